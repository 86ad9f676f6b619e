package com.priderio.shequ.bracelet.bean;

import java.util.List;

/**
 * Heart-rate readings of a week, month or year (braceletCountGetList type 2): a page of readings
 * and the summary with its curve. Parsed by Gson, so the field names are the JSON keys.
 */
public class HeartsBean {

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
        /** bpm. */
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
        /** Highest and lowest bpm. */
        private Integer num5;
        private Integer num6;
        /** Average bpm (week and year). */
        private double num8;
        /** Normal range, as text. */
        private String num9;
        /** Average bpm (month). */
        private double num11;

        public Integer getNum5() {
            return num5;
        }

        public Integer getNum6() {
            return num6;
        }

        public double getNum8() {
            return num8;
        }

        public String getNum9() {
            return num9;
        }

        public double getNum11() {
            return num11;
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
        /** Average bpm of the point, e.g. "72.5"; null when there is none. */
        private String flag2;

        public String getFlag2() {
            return flag2;
        }
    }
}
