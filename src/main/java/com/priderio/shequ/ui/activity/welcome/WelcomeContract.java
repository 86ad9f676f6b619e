/*
 * Declares the welcome screen's MVP contract. The View navigates and receives the advert. The
 * Model registers the device, swaps the request token, stores the ver id and caches the advert.
 */
package com.priderio.shequ.ui.activity.welcome;

import android.content.Intent;

import com.priderio.shequ.bean.AdvertBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface WelcomeContract {
    interface  View extends IView {
        void toLCView();
        void toMainActivity();
        void finishView();
        /**
         * WelComeActivity satisfies this with the inherited Activity.getIntent(), not with its
         * protected getIntent(Intent) hook.
         */
        Intent getIntent();
        Intent getMyIntent();
        void DateListbean(AdvertBean bean);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> registDevice();
        String getDeviceId();
        String getAppVersion();
        String getSysver();
        String getVerId();
        /**
         * setEncryptionToken saves the current token, and setToken writes it back, so they must be
         * called in that order.
         */
        void setEncryptionToken();
        void setVerId(String str);
        void setToken();
        String getPushId();
        Observable<BaseHttpResult> getIMUserSign();
        Observable<BaseHttpResult> getAdvertList();
        void setadvertList(AdvertBean advertBean);
        AdvertBean getadvertListData();
        Observable<BaseHttpResult> getUserInfo();
    }

}
