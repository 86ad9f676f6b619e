package com.priderio.shequ.bracelet.bean;

import java.util.List;

/**
 * Blood-pressure readings of a week, month or year (braceletCountGetList type 3): a page of
 * readings and the summary with its curve. Parsed by Gson, so the field names are the JSON keys.
 */
public class BloodsBean {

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
        private Integer maxContent;
        private Integer minContent;

        public Integer getTimestamp() {
            return timestamp;
        }

        public Integer getMaxContent() {
            return maxContent;
        }

        public Integer getMinContent() {
            return minContent;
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
        /** Highest systolic and average diastolic readings, each as high/low. */
        private PressureBean num13;
        private PressureBean num14;
        /** Normal range, as text. */
        private String num19;

        public PressureBean getNum13() {
            return num13;
        }

        public PressureBean getNum14() {
            return num14;
        }

        public String getNum19() {
            return num19;
        }
    }

    /** A high/low pair; also the flag4 of a curve point. */
    public static class PressureBean {
        private String maxContent;
        private String minContent;

        public String getMaxContent() {
            return maxContent;
        }

        public String getMinContent() {
            return minContent;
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
        /** Average high/low of the point; null when there is none. */
        private PressureBean flag4;

        public PressureBean getFlag4() {
            return flag4;
        }
    }
}
