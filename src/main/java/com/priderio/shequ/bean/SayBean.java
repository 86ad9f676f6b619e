/*
 * Pairs a category number with its name; a missing number reads as 0.
 */
package com.priderio.shequ.bean;

/**
 * One neighbourhood-talk category.
 */
public class SayBean {

    private int category;
    private String name;

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
