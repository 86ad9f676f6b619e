package com.priderio.shequ.bean;

/**
 * A day choice of the wished service time (today, tomorrow, as soon as possible).
 */
public class HopeTimeLeftBean {

    private int id;
    private String name;

    public HopeTimeLeftBean(int id, String name) {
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
