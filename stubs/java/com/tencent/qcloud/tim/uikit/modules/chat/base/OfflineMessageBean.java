/*
 * Stand-in for TUIKit's OfflineMessageBean (TUIKit is not served by the registry): the chat an
 * offline push notification points to.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {
    /** The sender's IM id. */
    public String sender;
    public String nickname;
    /** 1: one-to-one chat. */
    public int chatType = 1;
}
