/*
 * A plain holder with setters, so an instance is built field by field; each getter hands back
 * exactly what its setter stored.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * One conversation of the message list, filled by hand in GsonDataInfo.getConversationList.
 * MsgTime is in seconds; only the first message body is kept.
 */
public class ConversationListBean {

    private int message_id;
    private int unread;
    private long MsgTime;
    private String MsgKey;
    private UserProfileBean userProfile;
    private List<MsgBodyBean> MsgBody;

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    /**
     * Boxes the primitive field, so this never returns null; an unset count reads as 0.
     */
    public Integer getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getMsgTime() {
        return MsgTime;
    }

    /**
     * Stored as given, in seconds; multiply by 1000 before passing it to millisecond APIs such as
     * java.util.Date, e.g. 1000 s becomes 1,000,000 ms.
     */
    public void setMsgTime(long msgTime) {
        MsgTime = msgTime;
    }

    public String getMsgKey() {
        return MsgKey;
    }

    public void setMsgKey(String msgKey) {
        MsgKey = msgKey;
    }

    public UserProfileBean getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileBean userProfile) {
        this.userProfile = userProfile;
    }

    public List<MsgBodyBean> getMsgBody() {
        return MsgBody;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getMsgBody.
     */
    public void setMsgBody(List<MsgBodyBean> msgBody) {
        MsgBody = msgBody;
    }
}
