/*
 * Pairs a list of HouseInfoBean records with an Integer check_house_id; the class does not check
 * that the id matches any record in the list.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class HousesListBean {
    private List<HouseInfoBean> data;
    private Integer check_house_id;

    public Integer getCheck_house_id() {
        return check_house_id;
    }

    public void setCheck_house_id(Integer check_house_id) {
        this.check_house_id = check_house_id;
    }

    public List<HouseInfoBean> getData() {
        return data;
    }

    public void setData(List<HouseInfoBean> data) {
        this.data = data;
    }

}
