/*
 * Models one page of results as nested plain data: the outer object holds paging counts and a list
 * of DataBean entries, and each DataBean links to one BelongActivityBean through belongActivity.
 * No method computes anything. Each setter and getter stores or returns the reference as is, so
 * the list passed to setData is the same list getData returns, and changes to it are shared. All
 * numeric fields are boxed Integer and start null, so unboxing one that was never set throws
 * NullPointerException.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class MyExerciseBean {

    private Integer total;
    private Integer per_page;
    /**
     * current_page is a String while total, per_page and last_page are Integer. Comparing it with
     * last_page therefore needs a parse, e.g. Integer.parseInt("2") < 3.
     */
    private String current_page;
    private Integer last_page;
    /**
     * Starts as null, not as an empty list, so code that loops over getData() must check for null
     * first.
     */
    private List<DataBean> data;

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A static nested class, so entries can be created without an outer MyExerciseBean instance.
     * activity_id is stored separately, and nothing here checks that it matches belongActivity's
     * own id.
     */
    public static class DataBean {

        private Integer id;
        private Integer activity_id;
        private Integer status;
        private Integer receive_status;
        /**
         * Null until setBelongActivity runs, so a chained call such as
         * getBelongActivity().getTitle() needs a null check first.
         */
        private BelongActivityBean belongActivity;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setActivity_id(Integer activity_id) {
            this.activity_id = activity_id;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setReceive_status(Integer receive_status) {
            this.receive_status = receive_status;
        }

        public void setBelongActivity(BelongActivityBean belongActivity) {
            this.belongActivity = belongActivity;
        }

        public Integer getId() {
            return id;
        }

        public Integer getActivity_id() {
            return activity_id;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getReceive_status() {
            return receive_status;
        }

        public BelongActivityBean getBelongActivity() {
            return belongActivity;
        }

        /**
         * A nested activity record whose times are held as Strings. Nothing here parses start_time
         * or orders it against end_time, and start_time_week is stored on its own rather than
         * derived from start_time.
         */
        public static class BelongActivityBean {

            private Integer id;
            private String title;
            private String image;
            private String address;
            private String start_time;
            private String end_time;
            /**
             * Boxed like the other counters, so a missing value reads as null rather than 0.
             */
            private Integer is_matter;
            private String start_time_week;

            public void setId(Integer id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setIs_matter(Integer is_matter) {
                this.is_matter = is_matter;
            }

            public void setStart_time_week(String start_time_week) {
                this.start_time_week = start_time_week;
            }

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getAddress() {
                return address;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public Integer getIs_matter() {
                return is_matter;
            }

            public String getStart_time_week() { return start_time_week;
            }
        }
    }
}
