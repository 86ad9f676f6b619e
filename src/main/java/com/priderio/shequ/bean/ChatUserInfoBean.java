/*
 * Two name strings with getters only; nothing here sets them, so each stays null until something
 * outside the class fills it.
 */
package com.priderio.shequ.bean;

/**
 * Names of a chat partner.
 */
public class ChatUserInfoBean {

    private String real_name;
    private String nick_name;

    public String getReal_name() {
        return real_name;
    }

    public String getNick_name() {
        return nick_name;
    }
}
