/*
 * Wraps the pay-request fields one level down, under data.
 */
package com.priderio.shequ.bean;

/**
 * WeChat pay order: data holds the fields of the pay request.
 */
public class PayBean {

    /**
     * Null if absent, so check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as text, not a number, so no conversion happens here.
         */
        private String timestamp;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
