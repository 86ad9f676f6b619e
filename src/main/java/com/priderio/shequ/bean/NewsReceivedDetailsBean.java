/*
 * Holds one report's details, with its category and images as small nested types that each carry a
 * single string. All fields are read-only and stay null until something outside the class fills
 * them.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * Details of one report. status (0 pending, 1 processed, 2 cancelled) is null when absent.
 */
public class NewsReceivedDetailsBean {

    /**
     * Integer rather than int, so callers can tell a missing status from 0; unboxing a null status
     * into an int throws NullPointerException.
     */
    private Integer status;
    private String opinion;
    private String name;
    private String thing_address;
    private BelongCategoryBean belongCategory;
    private String service_time;
    private String reason;
    /**
     * Null or empty when the report has no images; each entry wraps one image string.
     */
    private List<ImagesBean> images;
    private String order_no;
    private String create_time;

    public Integer getStatus() {
        return status;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getName() {
        return name;
    }

    public String getThing_address() {
        return thing_address;
    }

    public BelongCategoryBean getBelongCategory() {
        return belongCategory;
    }

    public String getService_time() {
        return service_time;
    }

    public String getReason() {
        return reason;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public static class BelongCategoryBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ImagesBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
