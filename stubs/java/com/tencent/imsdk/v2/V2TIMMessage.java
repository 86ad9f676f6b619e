/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage (the served imsdk's core is Android native code
 * the JVM can't load): a one-to-one text or image message. Made by V2TIMMessageManager's
 * create*Message; as IMStore answers it once sent or received, it carries the IM server's id,
 * sender, receiver, time and the sender's profile.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    String msgID;
    String sender;
    String receiver;
    String nickName;
    String faceUrl;
    long timestamp;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMImageElem imageElem;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMImageElem imageElem) {
        this.textElem = textElem;
        this.imageElem = imageElem;
        elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT
                : imageElem != null ? V2TIM_ELEM_TYPE_IMAGE : V2TIM_ELEM_TYPE_NONE;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the chat, seen from the user logged in here. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /** Whether the user logged in here sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The sender's nickname when it was sent. */
    public String getNickName() {
        return nickName;
    }

    /** The sender's avatar URL when it was sent. */
    public String getFaceUrl() {
        return faceUrl;
    }

    /** Send time in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }
}
