/*
 * Holds one record that links an activity id, status values and a sign time to a nested
 * BelongActivityBean carrying the activity's full details. Both levels are plain data with getters
 * and setters only. No method derives, validates or reconciles values, so activity_id and
 * belongActivity's id can disagree. Boxed Integer fields start null, while the single double field
 * starts at 0.0.
 */
package com.priderio.shequ.bean;

public class ProfileBean {

    private Integer id;
    private Integer activity_id;
    private Integer status;
    /**
     * sign_time is stored as text. This class does no parsing, time-zone handling or format
     * checking on it.
     */
    private String sign_time;
    private Integer receive_status;
    /**
     * Null until setBelongActivity runs, so a chained read like getBelongActivity().getTitle()
     * needs a null check.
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

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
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

    public String getSign_time() {
        return sign_time;
    }

    public Integer getReceive_status() {
        return receive_status;
    }

    public BelongActivityBean getBelongActivity() {
        return belongActivity;
    }


    /**
     * A static nested class, separate from MyExerciseBean.DataBean.BelongActivityBean despite the
     * shared simple name, and it has more fields. Code that imports both must qualify each by its
     * outer class to avoid a name clash.
     */
    public static class BelongActivityBean {

        private Integer id;
        private Integer street_id;
        private Integer community_id;
        private String title;
        private String image;
        private String content_image;
        private String address;
        /**
         * All six time fields are Strings. Nothing here orders sign_start_time before
         * sign_end_time or start_time before end_time. Comparing them as text gives the right
         * order only if they all share one fixed-width format.
         */
        private String start_time;
        private String end_time;
        private String sign_start_time;
        private String sign_end_time;
        /**
         * No relation between these two counters is enforced. For example, sign_up_num 12 and
         * total_sign_num 10 are stored exactly as given.
         */
        private Integer sign_up_num;
        private Integer total_sign_num;
        /**
         * The only primitive field, so an unset value reads as 0.0 rather than null, and a missing
         * amount looks the same as a real zero. As a double it holds binary fractions, e.g. 0.1 +
         * 0.2 gives 0.30000000000000004, so sums should be rounded before display.
         */
        private double activity_amount;
        private Integer is_matter;
        private String share_title;
        private String share_image;
        private String create_time;
        /**
         * activity_status is a separate Integer from the outer status field. The two are set
         * independently, and nothing keeps them consistent.
         */
        private Integer activity_status;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setStreet_id(Integer street_id) {
            this.street_id = street_id;
        }

        public void setCommunity_id(Integer community_id) {
            this.community_id = community_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setContent_image(String content_image) {
            this.content_image = content_image;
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

        public void setSign_start_time(String sign_start_time) {
            this.sign_start_time = sign_start_time;
        }

        public void setSign_end_time(String sign_end_time) {
            this.sign_end_time = sign_end_time;
        }

        public void setSign_up_num(Integer sign_up_num) {
            this.sign_up_num = sign_up_num;
        }

        public void setTotal_sign_num(Integer total_sign_num) {
            this.total_sign_num = total_sign_num;
        }

        public void setActivity_amount(double activity_amount) {
            this.activity_amount = activity_amount;
        }

        public void setIs_matter(Integer is_matter) {
            this.is_matter = is_matter;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setActivity_status(Integer activity_status) {
            this.activity_status = activity_status;
        }

        public Integer getId() {
            return id;
        }

        public Integer getStreet_id() {
            return street_id;
        }

        public Integer getCommunity_id() {
            return community_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContent_image() {
            return content_image;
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

        public String getSign_start_time() {
            return sign_start_time;
        }

        public String getSign_end_time() {
            return sign_end_time;
        }

        public Integer getSign_up_num() {
            return sign_up_num;
        }

        public Integer getTotal_sign_num() {
            return total_sign_num;
        }

        /**
         * Returns a primitive, so unlike the Integer getters it carries no unboxing risk.
         */
        public double getActivity_amount() {
            return activity_amount;
        }

        public Integer getIs_matter() {
            return is_matter;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public Integer getActivity_status() {
            return activity_status;
        }
    }
}
