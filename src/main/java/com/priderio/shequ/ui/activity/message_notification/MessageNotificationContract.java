/*
 * Declares the MVP contract for the message notification screen. Model keeps the conversation list
 * and the cached doctor and wgy contacts, and wraps the HTTP calls. View receives list updates,
 * contact names and avatars, and requests to open a chat or start a call.
 */
package com.priderio.shequ.ui.activity.message_notification;

import com.priderio.shequ.bean.ConversationListBean;
import com.priderio.shequ.bean.DoctorBean;
import com.priderio.shequ.bean.WgyBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.Observable;

import java.util.List;

public class MessageNotificationContract {
    /**
     * Package-private, so only classes in this package can implement or call it. initList must run
     * before addList or getChatBean, because the implementation creates the list they use there.
     */
    interface Model extends IModel {
        List<ConversationListBean> initList ();
        Observable<BaseHttpResult> getConversationList ();
        void addList (List<ConversationListBean> newList);
        ChatInfo getChatBean (Integer position);
        Observable<BaseHttpResult>getManagerInfo();
        void setDoctor(DoctorBean doctorBean);
        void setWgy(WgyBean wgyBean);
        WgyBean  getWgyInfo();
        DoctorBean getDoctorInfo();
        Observable<BaseHttpResult>getLastMsgKey(String sender,String receiver);
        Observable<BaseHttpResult>setMsgRead(String msgKey);

    }

    public interface View extends IView{
        void initList (List<ConversationListBean> list);
        void adapterNotify ();
        void toChatActivity(ChatInfo chatInfo);
        void setDoctorName(String name);
        void setWgyName(String name);
        void setDoctorImg(String url);
        void setWgyImg(String url);
        /**
         * callMode is 1 when the presenter calls the wgy and 2 when it calls the doctor; icon is
         * null when the contact has no third-party data.
         */
        void toCall(int callMode,ChatInfo callInfo,String icon);
    }
}
