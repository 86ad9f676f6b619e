package com.priderio.shequ.bracelet.bean;

import java.util.List;

/**
 * SpO2 readings of a week, month or year (braceletCountGetList type 4): a page of readings and
 * the summary with its curve. Parsed by Gson, so the field names are the JSON keys.
 */
public class OxygensBean {

    private List<DataBean> data;
    private ListBean list;

    public List<DataBean> getData() {
        return data;
    }

    public ListBean getList() {
        return list;
    }

    public static class DataBean {
        /** Seconds. */
        private Integer timestamp;
        /** Percent. */
        private Integer content;

        public Integer getTimestamp() {
            return timestamp;
        }

        public Integer getContent() {
            return content;
        }
    }

    public static class ListBean {
        private ValueBean value;
        private CurveBean curve;

        public ValueBean getValue() {
            return value;
        }

        public CurveBean getCurve() {
            return curve;
        }
    }

    public static class ValueBean {
        /** Average percent. */
        private double num11;
        /** Lowest reading or range, as text. */
        private String num12;

        public double getNum11() {
            return num11;
        }

        public String getNum12() {
            return num12;
        }
    }

    /** One point per day (week, month) or per month (year). */
    public static class CurveBean {
        private List<PointBean> day;
        private List<PointBean> month;

        public List<PointBean> getDay() {
            return day;
        }

        public List<PointBean> getMonth() {
            return month;
        }
    }

    public static class PointBean {
        private VBean v;

        public VBean getV() {
            return v;
        }
    }

    public static class VBean {
        /** Average percent of the point, e.g. "97.5"; null when there is none. */
        private String flag3;

        public String getFlag3() {
            return flag3;
        }
    }
}
