/*
 * A read-only notice; nothing here assigns the fields, so absent ones stay null, or 0 for
 * read_number.
 */
package com.priderio.shequ.bean;

/**
 * A notice in full; content is HTML.
 */
public class DetailsBean {

    private String title;
    /**
     * Null when the notice has no street, so check it before calling getName.
     */
    private BelongStreetBean belongStreet;
    private String create_time;
    private int read_number;
    private String content;

    public String getTitle() {
        return title;
    }

    public BelongStreetBean getBelongStreet() {
        return belongStreet;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_number() {
        return read_number;
    }

    public String getContent() {
        return content;
    }
}
