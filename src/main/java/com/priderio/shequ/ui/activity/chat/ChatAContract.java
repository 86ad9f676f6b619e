/*
 * Pairs the chat screen's view, which receives a title string, with a model that returns an
 * observable server result for a user id.
 */
package com.priderio.shequ.ui.activity.chat;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ChatAContract {

    interface View extends IView {

        void setTitleInfo(String info);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult> getChatName(String user_id);
    }
}
