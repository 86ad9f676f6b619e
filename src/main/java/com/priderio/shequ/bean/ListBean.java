/*
 * Holds a String images value, a textx String and an int id, all set through the only constructor,
 * so the class has no no-argument constructor.
 */
package com.priderio.shequ.bean;

public class ListBean {
    private String images;
    private String textx;
    private int ids;

    public ListBean(String images, String textx, int ids) {
        this.images = images;
        this.textx = textx;
        this.ids = ids;
    }
    /**
     * getId and setId read and write the field ids.
     */
    public int getId() {
        return ids;
    }

    public void setId(int ids) {
        this.ids = ids;
    }

    public void setTextx(String textx) {
        this.textx = textx;
    }

    public String getTextx() {
        return textx;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

}
