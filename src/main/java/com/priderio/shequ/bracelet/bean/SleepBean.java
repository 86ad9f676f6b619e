package com.priderio.shequ.bracelet.bean;

import java.util.List;

/**
 * Sleep summaries of a day (braceletCountGetList type 5). Parsed by Gson, so the field names are
 * the JSON keys.
 */
public class SleepBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Primitive, so a missing key reads as 0. */
        private int wake;
        private int light;
        private int deep;
        /** 1, 2 or 3; see the sleep_y, sleep_l and sleep_yx texts. */
        private int sleepQuality;

        public int getWake() {
            return wake;
        }

        public int getLight() {
            return light;
        }

        public int getDeep() {
            return deep;
        }

        public int getSleepQuality() {
            return sleepQuality;
        }
    }
}
