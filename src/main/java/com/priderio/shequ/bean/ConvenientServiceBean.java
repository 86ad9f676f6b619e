package com.priderio.shequ.bean;

/**
 * One convenient service entry of the home page (appIndex).
 */
public class ConvenientServiceBean extends SkipItemBean {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
