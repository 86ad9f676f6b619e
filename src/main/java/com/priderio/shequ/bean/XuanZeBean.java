package com.priderio.shequ.bean;

/**
 * One choice of a picker (sex, education, marital status): the id sent and the name shown.
 */
public class XuanZeBean {

    private int id;
    private String name;

    public XuanZeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
