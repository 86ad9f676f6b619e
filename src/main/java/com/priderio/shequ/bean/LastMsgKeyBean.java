/*
 * Wraps one String, MsgKey, exposed through getMsgKey and setMsgKey.
 */
package com.priderio.shequ.bean;

public class LastMsgKeyBean {
    private String MsgKey;

    public String getMsgKey() {
        return MsgKey;
    }

    public void setMsgKey(String msgKey) {
        MsgKey = msgKey;
    }
}
