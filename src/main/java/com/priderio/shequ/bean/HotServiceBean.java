package com.priderio.shequ.bean;

/**
 * One hot service entry of the home page (appIndex).
 */
public class HotServiceBean extends SkipItemBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
