/*
 * Declares the two sides that SayPresenter connects. The View receives the initial list and later
 * updates. The Model fetches the list over the network and holds the current copy through set,
 * init and get calls.
 */
package com.priderio.shequ.ui.activity.say;

import com.priderio.shequ.bean.SayBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SayContract {
   interface View extends IView {
        void initSayList(List<SayBean> list);
        void DateListSay(List<SayBean> date);
    }

     interface Model extends IModel {
        Observable<BaseHttpResult> getSayList();
        /**
         * Stores a list that getListData returns afterwards.
         */
        void setSayList (List<SayBean> list);
        List<SayBean> initListData();
        List<SayBean> getListData();
    }
}
