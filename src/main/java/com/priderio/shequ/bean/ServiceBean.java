/*
 * Holds a String setting and a list of SectionBean entries, both null until set. getSection
 * returns the stored list itself, so changes made through it are shared.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class ServiceBean {

    private String show_notopen_service;
    private List<SectionBean> section;

    public void setShow_notopen_service(String show_notopen_service) {
        this.show_notopen_service = show_notopen_service;
    }

    public void setSection(List<SectionBean> section) {
        this.section = section;
    }

    public String getShow_notopen_service() {
        return show_notopen_service;
    }

    public List<SectionBean> getSection() {
        return section;
    }

}
