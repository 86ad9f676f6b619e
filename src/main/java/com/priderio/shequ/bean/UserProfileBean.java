package com.priderio.shequ.bean;

/**
 * The other side of a conversation. userID is the IM user id; the real name is shown before the
 * nick when present.
 */
public class UserProfileBean {

    private String nick;
    private String real_name;
    private String avatar;
    private String userType;
    private String userID;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
