/*
 * Declares the About screen's MVP contract. The view opens web documents and shows version
 * results; the model issues one request per document plus a version check keyed by a version ID.
 */
package com.priderio.shequ.ui.activity.myabout;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AboutContract {
    interface View extends IView {

        void toWebActivity(String title,String webString);

        void VersionCode(String versionName);

        void showUpdateDialog(String url, String content, String app_version);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult> getAgreement();
        Observable<BaseHttpResult> getPrivacyPolicy();
        Observable<BaseHttpResult> getGuiFan();
         Observable<BaseHttpResult>checkVersion(String version_id);
    }
}
