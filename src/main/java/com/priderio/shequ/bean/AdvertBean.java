package com.priderio.shequ.bean;

/**
 * The start-up advert (bootImg). type 99 makes the image a link: subtype 1 opens the mall page
 * at url, otherwise url opens in a web page, after login when is_login is "1".
 */
public class AdvertBean {

    private String image_oss;
    private int type;
    private int subtype;
    private String is_login;
    private String url;

    public String getImage_oss() {
        return image_oss;
    }

    public int getType() {
        return type;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getUrl() {
        return url;
    }
}
