/*
 * Pairs the view operations the presenter needs (reading both inputs, starting the countdown and
 * closing) with the four network requests it makes, each returning a stream of BaseHttpResult.
 */
package com.priderio.shequ.ui.activity.bindPhone;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface BindPhoneContract {
    interface View extends IView {

        String getPhone();

        String getVcode();

        void startTime();

        void finishView();
    }

    interface Model extends IModel {

        Observable<BaseHttpResult> getVcode(String phone,String id);

        Observable<BaseHttpResult> bindPhone(String id,String account_id,String vcode);

        Observable<BaseHttpResult> getIMUserSign();

        Observable<BaseHttpResult> getUserInfo();

    }
}
