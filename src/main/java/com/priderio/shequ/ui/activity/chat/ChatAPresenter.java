/*
 * Loads a chat partner's display name and pushes it to the chat view as its title. The request
 * runs through the model and is scheduled by RxSchedulers with the presenter's lifecycle provider.
 * The raw response data is then parsed into a ChatUserInfoBean before a name is chosen.
 */
package com.priderio.shequ.ui.activity.chat;

import android.text.TextUtils;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.ChatUserInfoBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class ChatAPresenter extends BasePresenter<ChatAContract.Model, ChatAContract.View> {

    @Override
    protected ChatAContract.Model createModel() {
        return new ChatAModel();
    }

    public void getUserName(String user_id){
        getModel().getChatName(user_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseResp) {
                        // A response without data, or data that parses to no user, leaves the
                        // title unchanged.
                        if (baseResp.getData()!=null){
                            ChatUserInfoBean user=GsonDataInfo.getChatUserInfo(baseResp.getData());
                            if (user!=null){
                                String real_name = user.getReal_name();
                                // The real name wins when it is present. A null or empty real name
                                // falls back to the nickname, which is passed on without any check
                                // of its own.
                                if (!TextUtils.isEmpty(real_name)){
                                    getView().setTitleInfo(real_name);
                                }else {
                                    getView().setTitleInfo(user.getNick_name());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkErr) {
                        // Failures go only to the shared error handler; the view is not told and
                        // its title stays as it was.
                        RetrafitErr.handleErrCode(code,msg);
                    }
                });
    }

}
