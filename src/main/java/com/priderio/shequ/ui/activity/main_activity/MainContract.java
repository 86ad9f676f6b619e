/*
 * Declares the contract between the main screen and its data layer: the screen callbacks
 * MainActivity provides and the network calls MainModel provides.
 */
package com.priderio.shequ.ui.activity.main_activity;

import android.content.BroadcastReceiver;

import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MainContract {
    /**
     * Callbacks MainActivity implements: the update dialog, tab setup, device receiver
     * registration, unread watching and the bracelet opening.
     */
    interface View extends IView {
        void showUpdateDialog(String url,String content,String version);
        void init();

        //手环广播
        void startDeviceReceiver(BroadcastReceiver scanReceiver);
        void unRegistDeviceReceiver(BroadcastReceiver scanReceiver);
        void  registMsgReadState();
        void UserTrue();
    }

    /**
     * Network calls each return a single BaseHttpResult Observable.
     */
    interface Model extends IModel{
        void  setMyMyBean(MyMyBean myBean);
        Observable<BaseHttpResult> checkVersion(String version);
        Observable<BaseHttpResult> getUserInfo();
        Observable<BaseHttpResult> getMyMy();
    }

}
