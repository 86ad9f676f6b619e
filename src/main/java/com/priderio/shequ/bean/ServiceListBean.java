/*
 * Holds the service page as one section with four blocks, each wrapping a data list. Three blocks
 * carry SkipItemBean entries; the community list carries its own plain entries instead.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * The service page (servicelistAndroidNew). show_notopen_service is text ("0" hides the section
 * of services not open yet). Each block of section holds its items in data.
 */
public class ServiceListBean {

    /**
     * Text, so compare it with "0".equals(...) rather than ==, which compares references.
     */
    private String show_notopen_service;
    /**
     * This nested SectionBean hides the top-level com.priderio.shequ.bean.SectionBean; the two are
     * unrelated types.
     */
    private SectionBean section;

    public String getShow_notopen_service() {
        return show_notopen_service;
    }

    public SectionBean getSection() {
        return section;
    }

    public static class SectionBean {

        /**
         * Any of the four blocks is null when absent, so check each one before calling getData.
         */
        private BannerBean banner;
        /**
         * Also hides the top-level com.priderio.shequ.bean.HotServiceBean, which extends
         * SkipItemBean directly rather than wrapping a list.
         */
        private HotServiceBean hot_service;
        private MiaodaojiaBean miaodaojia;
        private ListBean list;

        public BannerBean getBanner() {
            return banner;
        }

        public HotServiceBean getHot_service() {
            return hot_service;
        }

        public MiaodaojiaBean getMiaodaojia() {
            return miaodaojia;
        }

        public ListBean getList() {
            return list;
        }

        public static class BannerBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Adds nothing to SkipItemBean; each block's DataBean is a distinct type despite the
             * shared name, so a list of one cannot hold another.
             */
            public static class DataBean extends SkipItemBean {
            }
        }

        public static class HotServiceBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean extends SkipItemBean {
            }
        }

        public static class MiaodaojiaBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Adds a title on top of the SkipItemBean fields.
             */
            public static class DataBean extends SkipItemBean {

                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * The community list; here rotation_id holds the URL of the page to open.
         */
        public static class ListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Unlike the items of the other blocks, this one does not extend SkipItemBean and has
             * no type, subtype or is_login.
             */
            public static class DataBean {

                private String image;
                private String title;
                private String subtitle;
                private String rotation_id;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getRotation_id() {
                    return rotation_id;
                }
            }
        }
    }
}
