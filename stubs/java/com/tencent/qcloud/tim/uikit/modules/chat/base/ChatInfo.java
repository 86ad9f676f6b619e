/*
 * Stand-in for TUIKit's ChatInfo (TUIKit is not served by the registry): the chat a ChatLayout
 * shows, passed between screens as a Serializable extra. msgKey is the app's own addition (the
 * backend's key for marking the chat read).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    /** 1: one-to-one chat. */
    private int type;
    private String avatar;
    private String msgKey;

    /** The other user's IM id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The other user's avatar URL. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }
}
