/*
 * Holds an int images value, a text String and an int id, all set together through the only
 * constructor.
 */
package com.priderio.shequ.bean;

public class FamilyBean {
    private int images;
    private String text;
    private int ids;

    public FamilyBean(int images, String text, int ids) {
        this.images = images;
        this.text = text;
        this.ids = ids;
    }
    /**
     * The getter and setter are named getId and setId but read and write the field ids.
     */
    public int getId() {
        return ids;
    }

    public void setId(int ids) {
        this.ids = ids;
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
