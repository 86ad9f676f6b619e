package com.priderio.shequ.bean;

/**
 * One row of a popup menu: the text shown and its id.
 */
public class MyPopDatas {

    private String tv;
    private int id;

    public MyPopDatas(String tv, int id) {
        this.tv = tv;
        this.id = id;
    }

    public String getTv() {
        return tv;
    }

    public int getId() {
        return id;
    }
}
