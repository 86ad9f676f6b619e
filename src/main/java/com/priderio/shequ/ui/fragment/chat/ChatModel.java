/*
 * Supplies the chat screen's two server calls by forwarding each to the HTTP service from
 * RetrofitUtils and returning its observable unsubscribed; ChatPresenter adds schedulers and
 * subscribes.
 */
package com.priderio.shequ.ui.fragment.chat;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ChatModel extends BaseModel implements ChatContract.Model {

    @Override
    public Observable<BaseHttpResult> setMsgRead(String msgKey) {
        return RetrofitUtils.getHttpService().setMsgRead(msgKey);
    }

    @Override
    public Observable<BaseHttpResult> getMsgKey(String chatId, String time) {
        return RetrofitUtils.getHttpService().getMsgKey(chatId,time);
    }
}
