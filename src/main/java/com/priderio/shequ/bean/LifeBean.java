package com.priderio.shequ.bean;

import java.util.List;

/**
 * One page of the life list (newestList).
 */
public class LifeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String create_time;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImage() {
            return image;
        }
    }
}
