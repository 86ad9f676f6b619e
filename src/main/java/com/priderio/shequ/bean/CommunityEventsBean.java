/*
 * Holds one page of activity items plus the user's joined count, each item a nested DataBean. The
 * fields have getters only, so they keep Java defaults (0 or null) unless something outside the
 * class fills them.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * Community activities and the number the user has joined. activity_status: 0, 1 or 2.
 */
public class CommunityEventsBean {

    private int my_activity_count;
    /**
     * Inside this class DataBean means the nested type below, not the top-level
     * com.priderio.shequ.bean.DataBean; code elsewhere names it CommunityEventsBean.DataBean or
     * imports it.
     */
    private List<DataBean> data;

    public int getMy_activity_count() {
        return my_activity_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String address;
        private String start_time;
        /**
         * A primitive int, so an absent status reads as 0.
         */
        private int activity_status;
        private String app_trans_image;
        private String app_square_image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getActivity_status() {
            return activity_status;
        }

        public String getApp_trans_image() {
            return app_trans_image;
        }

        public String getApp_square_image() {
            return app_square_image;
        }
    }
}
