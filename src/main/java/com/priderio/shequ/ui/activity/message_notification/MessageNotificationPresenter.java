/*
 * Drives the message notification screen: it fills the conversation list, loads the doctor and wgy
 * shown in the header, and turns taps into chat or call navigation. initList must run before
 * getList so the view and model share one list. getList and getManagerInfo each send a request on
 * schedulers bound to the view's lifecycle and push the parsed result into the model, then the
 * view. getLastMsg chains two requests, fetching a message key and then marking it read, after
 * which the list is fetched again. Failures in these requests go to RetrafitErr.handleErrCode with
 * their code and message.
 */
package com.priderio.shequ.ui.activity.message_notification;

import android.text.TextUtils;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.ConversationListBean;
import com.priderio.shequ.bean.DoctorBean;
import com.priderio.shequ.bean.LastMsgKeyBean;
import com.priderio.shequ.bean.ManagerBean;
import com.priderio.shequ.bean.ThirdPartyBean;
import com.priderio.shequ.bean.WgyBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class MessageNotificationPresenter extends BasePresenter<MessageNotificationContract.Model, MessageNotificationContract.View> {

    @Override
    protected MessageNotificationContract.Model createModel() {
        return new MessageNotificationModel();
    }

    /**
     * Lets the model create the list and gives that same instance to the view's adapter; getList
     * later changes it in place.
     */
    public void initList(){
        getView().initList(getModel().initList());
    }
    /**
     * On success with a non-null parsed list, replaces the model's rows and asks the view to
     * redraw. A null result or a null parsed list leaves the rows already shown.
     */
    public void getList(){
        getModel().getConversationList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        if (result != null) {
                            List<ConversationListBean> newList = GsonDataInfo.getConversationList(result.getData());
                            if (newList!=null){
                                getModel().addList(newList);
                                getView().adapterNotify();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code,msg);
                    }
                });
    }

    /**
     * Opens a chat only when the model could build a ChatInfo for the row, so taps on rows without
     * a user ID do nothing.
     */
    public void toChatActivity(Integer position){
        ChatInfo chatInfo = getModel().getChatBean(position);
        if (chatInfo!=null){
            getView().toChatActivity(chatInfo);
        }
    }

    /**
     * One response carries both contacts. Each contact that is present sets its name, sets its
     * avatar only when third-party data exists, and is cached in the model so callWgy and
     * callDoctor can use it. A missing contact leaves its header fields and cached bean unchanged.
     */
    public void getManagerInfo(){
        getModel().getManagerInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        if (result != null) {
                            ManagerBean managerBean = GsonDataInfo.getManagerInfo(result.getData());
                            if (managerBean!=null){
                                DoctorBean doctor = managerBean.getDoctor();
                                WgyBean wgy = managerBean.getWgy();
                                if (wgy!=null){
                                    String name = wgy.getName();
                                    getView().setWgyName(name);
                                    ThirdPartyBean thirdParty = wgy.getThirdParty();
                                    if (thirdParty!=null){
                                        getView().setWgyImg(thirdParty.getAvatar());
                                    }
                                    getModel().setWgy(wgy);
                                }
                                if (doctor!=null){

                                    String name = doctor.getName();
                                    ThirdPartyBean thirdParty = doctor.getThirdParty();
                                    getView().setDoctorName(name);
                                    if (thirdParty!=null){
                                        getView().setDoctorImg(thirdParty.getAvatar());
                                    }
                                    getModel().setDoctor(doctor);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);
                    }
                });
    }

    /**
     * Does nothing until getManagerInfo has cached a wgy with a non-empty account. The account
     * becomes the call target's ID, and the avatar, if any, is set on the ChatInfo and also passed
     * separately as the icon with call mode 1.
     */
    public void callWgy(){
        WgyBean wgyInfo = getModel().getWgyInfo();
        if (wgyInfo!=null){
            ChatInfo chatInfo = new ChatInfo();
            String account = wgyInfo.getAccount();
            if(TextUtils.isEmpty(account))return;
            chatInfo.setId(account);
            chatInfo.setType(1);
            chatInfo.setChatName(wgyInfo.getName());
            ThirdPartyBean thirdParty = wgyInfo.getThirdParty();
            if (thirdParty!=null){
                chatInfo.setAvatar(thirdParty.getAvatar());
            }
            getView().toCall(1, chatInfo,thirdParty != null ? thirdParty.getAvatar() : null);
        }
    }

    /**
     * Follows the same steps as callWgy for the cached doctor, but passes call mode 2 so the view
     * can tell the two calls apart.
     */
    public void callDoctor(){
        DoctorBean doctorInfo = getModel().getDoctorInfo();
        if (doctorInfo!=null){
            ChatInfo chatInfo = new ChatInfo();
            String account = doctorInfo.getAccount();
            if(TextUtils.isEmpty(account))return;
            chatInfo.setId(account);
            chatInfo.setType(1);
            chatInfo.setChatName(doctorInfo.getName());
            ThirdPartyBean thirdParty = doctorInfo.getThirdParty();
            if (thirdParty!=null){
                chatInfo.setAvatar(thirdParty.getAvatar());
            }
            getView().toCall(2, chatInfo,thirdParty != null ? thirdParty.getAvatar() : null);
        }
    }

    /**
     * Passes account and the decimal string of msgKey as the two request parameters; for example,
     * 42 is sent as "42". A non-null parsed key is then marked read.
     */
    public void getLastMsg(String account,long msgKey){
        getModel().getLastMsgKey(account,msgKey+"")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        if (result != null) {
                            LastMsgKeyBean lastMsgKey = GsonDataInfo.getLastMsgKey(result.getData());
                            if (lastMsgKey!=null){
                                setMsgRead(lastMsgKey.getMsgKey());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);
                    }
                });
    }

    /**
     * Private because only getLastMsg calls it. Any successful response, whatever its body,
     * triggers getList to reload the rows.
     */
    private void setMsgRead(String msgKey){
        getModel().setMsgRead(msgKey)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                       getList();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);
                    }
                });
    }
}
