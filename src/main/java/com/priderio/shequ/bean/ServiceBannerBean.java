/*
 * Pairs an int with a String, both set at construction and changeable later through setters.
 */
package com.priderio.shequ.bean;

public class ServiceBannerBean {
    private int images;
    private String text;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs
     * both values up front.
     */
    public ServiceBannerBean(int images, String text) {
        this.images = images;
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public String getText() {
        return text;
    }

    public int getImages() {
        return images;
    }

}
