/*
 * Wraps one page of NoticesDataBean entries together with paging counts. It only stores and
 * returns values: nothing checks that the data size fits per_page or that current_page stays
 * within last_page.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class NoticesBean {

    private Integer total;
    private Integer per_page;
    /**
     * Kept as a String, unlike the Integer counts, so it must be parsed before any numeric
     * comparison with last_page.
     */
    private String current_page;
    private Integer last_page;
    private List<NoticesDataBean> data;

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setData(List<NoticesDataBean> data) {
        this.data = data;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public List<NoticesDataBean> getData() {
        return data;
    }

}
