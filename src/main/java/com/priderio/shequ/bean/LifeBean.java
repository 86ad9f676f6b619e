package com.priderio.shequ.bean;

import java.util.List;

/**
 * One page of the life list (newestList); a DataBean is also one article (newestDetail).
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
        private String content;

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

        /** The article's HTML (newestDetail only). */
        public String getContent() {
            return content;
        }
    }
}
