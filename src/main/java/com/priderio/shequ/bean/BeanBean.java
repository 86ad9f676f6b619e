package com.priderio.shequ.bean;

/**
 * The image URL of one slot of the home bottom banner.
 */
public class BeanBean {

    private String images;

    public BeanBean(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }
}
