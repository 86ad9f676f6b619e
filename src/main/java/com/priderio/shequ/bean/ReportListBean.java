/*
 * Holds one page of report rows, each a nested DataBean with read-only fields.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * One page of the user's reports. status: 0 pending, 1 processed, 2 cancelled.
 */
public class ReportListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Hides the top-level com.priderio.shequ.bean.DataBean inside this class; code elsewhere
     * refers to it as ReportListBean.DataBean.
     */
    public static class DataBean {

        private int id;
        private String category_name;
        private String reason;
        private String create_time;
        private String order_no;
        /**
         * A primitive int, so a missing status reads as 0 and looks the same as pending.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getReason() {
            return reason;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getStatus() {
            return status;
        }
    }
}
