package com.priderio.shequ.bean;

/**
 * IM login data: the user id (account) and its signature.
 */
public class IMUserSignBean {

    private String account;
    private String userSig;

    public String getAccount() {
        return account;
    }

    public String getUserSig() {
        return userSig;
    }
}
