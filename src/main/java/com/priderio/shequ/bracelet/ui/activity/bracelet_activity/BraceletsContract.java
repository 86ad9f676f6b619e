/*
 * Defines the two halves of the bracelet screen's contract: network calls the model makes, each
 * returning an Observable of BaseHttpResult, and callbacks the activity offers to toggle the
 * update panel and supply user info and its Activity.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelet_activity;

import android.app.Activity;

import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface BraceletsContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> upLoadBraceletsData( String macAdress, String bt_mactype,String healthdata);//上传手环数据

        Observable<BaseHttpResult> activationBracelets(String phone);//激活手环
    }

    interface View extends IView {
        void showUpDateView();

        void hideDateView();

        MyMyBean getUserInfo();

        Activity getActivity();

    }

}
