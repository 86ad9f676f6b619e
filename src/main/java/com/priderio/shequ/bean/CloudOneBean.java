package com.priderio.shequ.bean;

/**
 * One cloud entry of the home page (appIndex).
 */
public class CloudOneBean extends SkipItemBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
