/*
 * Holds two separate lists of id and name categories, one per handling party.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * Report categories: wgy for the grid, wy for the property management.
 */
public class NewsTypeBean {

    private List<WgyBean> wgy;
    private List<WyBean> wy;

    public List<WgyBean> getWgy() {
        return wgy;
    }

    public List<WyBean> getWy() {
        return wy;
    }

    /**
     * This nested type hides the top-level com.priderio.shequ.bean.WgyBean inside this class; the
     * two are unrelated types.
     */
    public static class WgyBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same shape as WgyBean but a separate type, so the two lists cannot share one element type.
     */
    public static class WyBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
