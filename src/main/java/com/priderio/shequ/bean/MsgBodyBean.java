/*
 * Pairs a String type tag with a nested MsgContentBean. Both start null and pass through plain
 * accessors with no checks.
 */
package com.priderio.shequ.bean;

public class MsgBodyBean {

    private String MsgType;
    private MsgContentBean MsgContent;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public MsgContentBean getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(MsgContentBean MsgContent) {
        this.MsgContent = MsgContent;
    }


}
