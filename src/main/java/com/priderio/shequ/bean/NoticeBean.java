/*
 * A plain holder of three int identifiers, two Strings and a nested BelongStreetBean, read and
 * written through accessors with no logic.
 */
package com.priderio.shequ.bean;

public class NoticeBean {

    /**
     * The ids are primitive int, so an unset value reads as 0. In NoticesDataBean the same fields
     * are Integer and read as null instead, so code moving data between the two must treat 0 and
     * null as the same missing case.
     */
    private int id;
    private int street_id;
    private int community_id;
    private String title;
    private String create_time;
    private BelongStreetBean belongStreet;

    public void setId(int id) {
        this.id = id;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    public void setCommunity_id(int community_id) {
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

    public int getId() {
        return id;
    }

    public int getStreet_id() {
        return street_id;
    }

    public int getCommunity_id() {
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
