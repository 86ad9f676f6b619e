package com.priderio.shequ.bean;

/**
 * Profile data of a service account (doctor or grid worker).
 */
public class ThirdPartyBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
