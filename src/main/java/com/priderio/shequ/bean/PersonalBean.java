package com.priderio.shequ.bean;

import java.util.List;

/**
 * One page of the articles of a neighbourhood-talk category.
 */
public class PersonalBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
