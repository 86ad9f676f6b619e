/*
 * A plain mutable holder of six String fields, each with a getter and setter and no validation,
 * conversion or other logic. Every field is null until its setter runs. All values are kept as
 * text, so a caller that needs a number from one of them must parse it and handle a null or
 * malformed value itself.
 */
package com.priderio.shequ.bean;

public class MjBean {

    private String id;
    private String name;
    private String full;
    private String reduction;
    private String type;
    private String store_id;


    public void setId(String id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setFull(String full) {
        this.full = full;
    }


    public void setReduction(String reduction) {
        this.reduction = reduction;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFull() {
        return full;
    }

    public String getReduction() {
        return reduction;
    }

    public String getType() {
        return type;
    }
    public String getStore_id() {
        return store_id;
    }
}
