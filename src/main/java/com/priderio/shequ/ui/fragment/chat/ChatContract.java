/*
 * Declares the chat screen's MVP contract: an empty view interface and a model that exposes two
 * server calls as RxJava observables.
 */
package com.priderio.shequ.ui.fragment.chat;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

interface ChatContract {
    interface View extends IView {
    }

    interface Model extends IModel {

        Observable<BaseHttpResult> setMsgRead(String chatId);
        Observable<BaseHttpResult> getMsgKey(String chatId,String time);
    }
}
