/*
 * Holds the fields of one invitation as a plain mutable bean with no logic: an inviter, an invite
 * ID, a list of invitees, a timeout, an action type and a business ID. Each is set and read
 * through its own accessor.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class VideoInvitationBean {

    /**
     * The boxed Boolean and Integer fields are null until set. Unboxing any of them, as in if
     * (getOnlineUserOnly()), then throws NullPointerException.
     */
    private Boolean onlineUserOnly;
    private Integer actionType;
    private String inviter;
    private Integer timeout;
    private String inviteID;
    private Integer businessID;
    /**
     * Kept by reference, so edits to the list that was passed in show through the getter.
     */
    private List<String> inviteeList;

    public Boolean getOnlineUserOnly() {
        return onlineUserOnly;
    }

    public void setOnlineUserOnly(Boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public Integer getBusinessID() {
        return businessID;
    }

    public void setBusinessID(Integer businessID) {
        this.businessID = businessID;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }
}
