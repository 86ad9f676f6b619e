/*
 * Declares the two sides of the advert screen. The model supplies the advert, the IM user
 * signature and the user info as observables of BaseHttpResult, and it caches one parsed
 * AdvertBean. The view shows that advert and performs the two exits, toMainActivity and toLCView.
 */
package com.priderio.shequ.ui.activity.advert;

import com.priderio.shequ.bean.AdvertBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AdvertContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getAdvertList();
        void setadvertList(AdvertBean listBeans);
        AdvertBean getadvertListData();

        Observable<BaseHttpResult> getIMUserSign();

        Observable<BaseHttpResult> getUserInfo();

    }
    interface View extends IView {
        void DateListbean(AdvertBean listData);
        void toMainActivity();
        void toLCView();
    }

}
