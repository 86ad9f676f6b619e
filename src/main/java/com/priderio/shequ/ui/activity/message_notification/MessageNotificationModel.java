/*
 * Holds the state behind the message notification screen and forwards each network request to the
 * shared HTTP service. initList creates one list instance and hands it to the view. addList later
 * copies responses into that same instance, so the view's adapter shows new rows after a notify
 * without receiving a new list. The presenter caches the doctor and wgy beans here after
 * getManagerInfo succeeds and reads them back when a call starts; they stay null until then.
 */
package com.priderio.shequ.ui.activity.message_notification;

import android.text.TextUtils;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.ConversationListBean;
import com.priderio.shequ.bean.DoctorBean;
import com.priderio.shequ.bean.UserProfileBean;
import com.priderio.shequ.bean.WgyBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationModel extends BaseModel implements MessageNotificationContract.Model {

    private List<ConversationListBean> list;
    private DoctorBean doctorBean;
    private WgyBean wgyBean;

    @Override
    public List<ConversationListBean> initList() {
        list = new ArrayList<>();
        return list;
    }

    @Override
    public Observable<BaseHttpResult> getConversationList() {
        return RetrofitUtils.getHttpService().getConversationList();
    }

    /**
     * Replaces the contents in place instead of reassigning, so the reference the view already
     * holds stays current. A null newList keeps the old rows. initList must have run first,
     * because list is null until then.
     */
    @Override
    public void addList(List<ConversationListBean> newList) {
        if (newList!=null){
            list.clear();
            list.addAll(newList);
        }
    }

    @Override
    public ChatInfo getChatBean(Integer position) {
        ChatInfo chatInfo = null;
        if (list!=null){
            ConversationListBean conversationListBean = list.get(position);
            if (conversationListBean!=null){
                UserProfileBean userProfile = conversationListBean.getUserProfile();
                if (userProfile!=null){
                    String userID = userProfile.getUserID();
                    if (!TextUtils.isEmpty(userID)){
                        chatInfo = new ChatInfo();
                        chatInfo.setId(userID);
                        chatInfo.setType(1);
                        chatInfo.setMsgKey(conversationListBean.getMsgKey());
                        // Prefers real_name and falls back to nick when real_name is empty; for
                        // example, real_name "" and nick "x" gives the chat name "x".
                        String name =TextUtils.isEmpty(userProfile.getReal_name())?userProfile.getNick():userProfile.getReal_name();
                        chatInfo.setChatName(name);
                    }
                }
            }
        }
        return chatInfo;
    }

    @Override
    public Observable<BaseHttpResult> getManagerInfo() {
        return RetrofitUtils.getHttpService().getManagerInfo();
    }

    @Override
    public void setDoctor(DoctorBean doctorBean) {
        this.doctorBean  = doctorBean;
    }

    @Override
    public void setWgy(WgyBean wgyBean) {
        this.wgyBean = wgyBean;
    }

    @Override
    public WgyBean getWgyInfo() {
        return wgyBean;
    }

    @Override
    public DoctorBean getDoctorInfo() {
        return doctorBean;
    }

    @Override
    public Observable<BaseHttpResult> getLastMsgKey(String sender, String receiver) {
        return RetrofitUtils.getHttpService().getMsgKey(sender,receiver);
    }


    @Override
    public Observable<BaseHttpResult> setMsgRead(String msgKey) {
        return RetrofitUtils.getHttpService().setMsgRead(msgKey);
    }
}
