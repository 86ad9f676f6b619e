package com.priderio.shequ.bean;

/**
 * An entry the app opens through SkipNext (home and service page items): image is what shows;
 * type, rotation_id, subtype and is_login go to SkipNext.SkipData, which picks the screen to open.
 */
public class SkipItemBean {

    private String image;
    private Integer type;
    private String rotation_id;
    private String subtype;
    private String is_login;

    public String getImage() {
        return image;
    }

    public Integer getType() {
        return type;
    }

    public String getRotation_id() {
        return rotation_id;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getIs_login() {
        return is_login;
    }
}
