package com.priderio.shequ.bean;

/**
 * An image with a title.
 */
public class DataBean {

    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
