/*
 * Has the same fields as NoticeBean, but the ids are boxed Integer, so each one can be null.
 * Values move only through plain accessors with no logic.
 */
package com.priderio.shequ.bean;

public class NoticesDataBean {

    /**
     * Comparing two of these ids with == compares Integer references. It only matches reliably
     * inside the Integer cache range of -128 to 127, so use equals instead.
     */
    private Integer id;
    private Integer street_id;
    private Integer community_id;
    private String title;
    private String create_time;
    /**
     * Null until setBelongStreet runs, and nothing here creates a default. Callers reading through
     * getBelongStreet() therefore need a null check.
     */
    private BelongStreetBean belongStreet;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStreet_id(Integer street_id) {
        this.street_id = street_id;
    }

    public void setCommunity_id(Integer community_id) {
        this.community_id = community_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setBelongStreet(BelongStreetBean belongStreet) {
        this.belongStreet = belongStreet;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStreet_id() {
        return street_id;
    }

    public Integer getCommunity_id() {
        return community_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public BelongStreetBean getBelongStreet() {
        return belongStreet;
    }

}
