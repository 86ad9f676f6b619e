package com.priderio.shequ.bean;

/**
 * An image a web page asks to share to WeChat.
 */
public class WxImageShareBean {

    private String img;

    public String getImg() {
        return img;
    }
}
