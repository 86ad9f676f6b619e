package com.priderio.shequ.bean;

/**
 * One choice of an address level (community, quarter, building, unit or room).
 */
public class AreaBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
