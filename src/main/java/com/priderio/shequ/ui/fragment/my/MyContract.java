/*
 * Declares the contract between the profile screen's presenter, model and view: the model issues
 * the requests and holds the parsed user record, and the view receives each parsed field through
 * its own callback.
 */
package com.priderio.shequ.ui.fragment.my;

import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MyContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getMyMy();

        /**
         * The presenter passes View.getAddress() as the argument here.
         */
        Observable<BaseHttpResult> getMyHouseAddress(String access_token);
        void setMyMyBean(MyMyBean myBean);

        String getFaceImg();
    }

    interface View extends IView {
        String getAddress();

        void toFachActivity(String facePhoto);

        void Head(String head);

        void Name(String name);

        void DiZhi(String address);

        void Login(String login);

        void DiZhis(String address);

        void HousesId(String housesid);
    }
}
