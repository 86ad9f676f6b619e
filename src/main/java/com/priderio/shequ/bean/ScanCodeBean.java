/*
 * A plain holder in which type is an Integer and the other four fields are Strings, all set and
 * read through accessors without checks.
 */
package com.priderio.shequ.bean;

public class ScanCodeBean {

    private Integer type;
    private String sub_rotation_id;
    private String rotation_id;
    /**
     * is_login is text, not a boolean, so a test must compare it with equals against the expected
     * string. An unset value is null.
     */
    private String is_login;
    private String subtype;

    public String getSub_rotation_id() {
        return sub_rotation_id;
    }

    public void setSub_rotation_id(String sub_rotation_id) {
        this.sub_rotation_id = sub_rotation_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRotation_id() {
        return rotation_id;
    }

    public void setRotation_id(String rotation_id) {
        this.rotation_id = rotation_id;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }
}
