package com.priderio.shequ.bean;

/**
 * The street a notice belongs to.
 */
public class BelongStreetBean {

    private String name;

    public String getName() {
        return name;
    }
}
