/*
 * Holds six applet-related strings (description, id, path, thumb, title, URL) and two int values,
 * show and type, as a plain mutable bean with no logic. Each value is read and written only
 * through its own getter and setter.
 */
package com.priderio.shequ.bean;

public class ShareWechatAppletBean {

    private String appletDescription;
    private String appletId;
    private String appletPath;
    private String appletThumb;
    private String appletTitle;
    /**
     * Primitive int, unlike the String fields, so show and type default to 0 rather than null. A
     * caller cannot tell an unset value from a stored 0.
     */
    private int show;
    private String appletUrl;

    public String getAppletUrl() {
        return appletUrl;
    }

    public void setAppletUrl(String appletUrl) {
        this.appletUrl = appletUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared below its accessors, which is allowed because Java field order does not affect
     * them.
     */
    private int type;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getAppletDescription() {
        return appletDescription;
    }

    public void setAppletDescription(String appletDescription) {
        this.appletDescription = appletDescription;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getAppletPath() {
        return appletPath;
    }

    public void setAppletPath(String appletPath) {
        this.appletPath = appletPath;
    }

    public String getAppletThumb() {
        return appletThumb;
    }

    public void setAppletThumb(String appletThumb) {
        this.appletThumb = appletThumb;
    }

    public String getAppletTitle() {
        return appletTitle;
    }

    public void setAppletTitle(String appletTitle) {
        this.appletTitle = appletTitle;
    }
}
