package com.priderio.shequ.bean;

/**
 * An uploaded image: id (text, sent back as is) and its full URL.
 */
public class MyImageBean {

    private String id;
    private String long_url;

    public String getId() {
        return id;
    }

    public String getLong_url() {
        return long_url;
    }
}
