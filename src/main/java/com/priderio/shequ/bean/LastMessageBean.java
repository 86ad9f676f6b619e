/*
 * Holds a summary of one message made of a time, a sequence, a sender account, display text and a
 * type, all stored and returned unchanged.
 */
package com.priderio.shequ.bean;

public class LastMessageBean {

    /**
     * lastTime is an Integer, so it reads null when unset and holds at most 2147483647, while
     * lastSequence is kept as a String and is never compared numerically here.
     */
    private Integer lastTime;
    private String lastSequence;
    private String fromAccount;
    private String messageForShow;
    private String type;


    public Integer getLastTime() {
        return lastTime;
    }

    public void setLastTime(Integer lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastSequence() {
        return lastSequence;
    }

    public void setLastSequence(String lastSequence) {
        this.lastSequence = lastSequence;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getMessageForShow() {
        return messageForShow;
    }

    public void setMessageForShow(String messageForShow) {
        this.messageForShow = messageForShow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
