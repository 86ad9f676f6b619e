/*
 * Runs the chat read-marking requests for ChatFragment through ChatModel. setMsgRead posts a
 * message key and ignores the success body. getLastMsg asks the server for the key that matches a
 * message timestamp and, when one comes back, chains straight into setMsgRead. Failures in both go
 * to RetrafitErr.handleErrCode with the error code and message.
 */
package com.priderio.shequ.ui.fragment.chat;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.LastMsgKeyBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class ChatPresenter extends BasePresenter<ChatContract.Model, ChatContract.View> {

    @Override
    protected ChatContract.Model createModel() {
        return new ChatModel();
    }
    public void setMsgRead(String msgKey ) {
        getModel()
                .setMsgRead(msgKey)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onFailure(String msg, int errorcode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errorcode, msg);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult result) {

                    }
                });
    }

    public void getLastMsg(final String chatId, long  time ) {
        getModel()
                .getMsgKey(chatId,time+"")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onFailure(String msg, int errorcode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errorcode, msg);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        if (result!=null){
                            // The data part of the response is parsed into LastMsgKeyBean; a null
                            // result or a null bean ends the chain without marking anything read.
                            LastMsgKeyBean msgKeyBean= GsonDataInfo.getLastMsgKey(result.getData());
                            if (msgKeyBean!=null){
                                setMsgRead(msgKeyBean.getMsgKey());
                            }
                        }
                    }
                });
    }

}
