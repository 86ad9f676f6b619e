/*
 * Holds a smaller record with an id, a content image, an amount, a share title and image, a status
 * and a share URL, each stored and returned unchanged.
 */
package com.priderio.shequ.bean;

public class ExerciseBean {

    private Integer id;
    private String content_image;
    /**
     * activity_amount is a String here, unlike the double in DetailBean, so copying a value
     * between the two needs parsing in one direction and formatting in the other.
     */
    private String activity_amount;
    private String share_title;
    private String share_image;
    /**
     * id and activity_status are Integer and read null until set.
     */
    private Integer activity_status;
    private String app_share_url;

    public Integer getId() {
        return id;
    }

    public String getContent_image() {
        return content_image;
    }

    public String getActivity_amount() {
        return activity_amount;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_image() {
        return share_image;
    }

    public Integer getActivity_status() {
        return activity_status;
    }

    public String getApp_share_url() {
        return app_share_url;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public void setContent_image(String content_image) {
        this.content_image = content_image;
    }

    public void setActivity_amount(String activity_amount) {
        this.activity_amount = activity_amount;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setActivity_status(Integer activity_status) {
        this.activity_status = activity_status;
    }

    public void setApp_share_url(String app_share_url) {
        this.app_share_url = app_share_url;
    }
}
