/*
 * Sends each document request to the shared user agreement endpoint with a type code, and forwards
 * version checks unchanged. The codes are "1" for getAgreement, "2" for getPrivacyPolicy and "3"
 * for getGuiFan; the presenter supplies the matching page title.
 */
package com.priderio.shequ.ui.activity.myabout;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AboutModel extends BaseModel implements AboutContract.Model {

    @Override
    public Observable<BaseHttpResult> getAgreement() {
       return RetrofitUtils.getHttpService().getUserAgreement("1");
    }

    @Override
    public Observable<BaseHttpResult> getPrivacyPolicy() {
        return RetrofitUtils.getHttpService().getUserAgreement("2");
    }

    @Override
    public Observable<BaseHttpResult> getGuiFan() {
        return RetrofitUtils.getHttpService().getUserAgreement("3");
    }

    @Override
    public Observable<BaseHttpResult> checkVersion(String version_id) {
        return RetrofitUtils.getHttpService().checkVersion(version_id);
    }
}
