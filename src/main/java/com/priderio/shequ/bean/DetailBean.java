/*
 * Holds one record with street and community ids, a title, images, an address, run and sign-up
 * time windows, sign-up counts, an amount, share text and a status. Setters store values as given
 * and getters return them. Nothing checks related fields against each other, such as start and end
 * times or sign_up_num and total_sign_num.
 */
package com.priderio.shequ.bean;

public class DetailBean {
    /**
     * Ids, counts and flags are Integer, so they read null until set; unboxing one of them into an
     * int, as in int n = getSign_up_num(), then throws NullPointerException.
     */
    private Integer id;
    private Integer street_id;
    private Integer community_id;
    private String title;
    private String image;
    private String content_image;
    private String address;
    /**
     * All times are kept as Strings and the class neither parses nor compares them, so ordering
     * checks such as start_time before end_time must happen in the caller.
     */
    private String start_time;
    private String end_time;
    private String sign_start_time;
    private String sign_end_time;
    private Integer sign_up_num;
    private Integer total_sign_num;
    /**
     * activity_amount is the only primitive double here. It reads 0.0 when unset and cannot
     * express an absent value. Binary floating point stores a value such as 0.1 only
     * approximately, so sums of amounts may need rounding.
     */
    private double activity_amount;
    private Integer is_matter;
    private String share_title;
    private String share_image;
    private String create_time;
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

    /**
     * No relation to total_sign_num is enforced, so a caller can set sign_up_num higher than
     * total_sign_num.
     */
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
