/*
 * Holds one shop record as a serializable, mutable bean with no logic. It has identity fields,
 * names and addresses with _en variants, contact and location strings, rating, distance and sales
 * numbers, flags and a nested LabelsBean. Values enter only by setters and leave only by getters,
 * and nothing is validated, so every field may be null. Both classes implement Serializable with
 * no declared serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field can therefore make earlier serialized copies fail to load with
 * InvalidClassException.
 */
package com.priderio.shequ.bean;

import java.io.Serializable;

public class WaiMaiBean implements Serializable {

    private Integer key;
    private String id;
    private String user_id;
    private String shopname;
    /**
     * Each _en field is separate from its base field, and nothing here falls back from one to the
     * other when one is null.
     */
    private String shopname_en;
    private String gps;
    private String pic;
    private String psTag;
    private String tese;
    private String tese_en;
    private String tel;
    private String address;
    private String address_en;
    private String deliveryFee;
    /**
     * The field is isWork but its accessors are getWork and setWork, so by bean naming the
     * property is work. A tool that binds by accessor name sees work, while one that binds by
     * field name sees isWork.
     */
    private Boolean isWork;
    /**
     * LabelsBean must itself be Serializable because this field is not transient. Otherwise,
     * writing a WaiMaiBean with labels set would throw NotSerializableException.
     */
    private LabelsBean labels;
    /**
     * rate is Integer and rate2 is String, two independent fields, so setting one does not update
     * the other.
     */
    private Integer rate;
    private String rate2;
    /**
     * Boxed, so null until set. Sorting shops by distance through int unboxing throws
     * NullPointerException on any unset entry.
     */
    private Integer distance;
    private String songda;
    private Integer sales;
    /**
     * bprice and renjun are Strings, so sums or comparisons need parsing first. Compared as
     * strings, "10" sorts before "9" because '1' sorts before '9'.
     */
    private String bprice;
    private String renjun;
    private String soldItem;
    private Boolean hasCoupon;
    private Boolean hasZhibo;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopname_en() {
        return shopname_en;
    }

    public void setShopname_en(String shopname_en) {
        this.shopname_en = shopname_en;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPsTag() {
        return psTag;
    }

    public void setPsTag(String psTag) {
        this.psTag = psTag;
    }

    public String getTese() {
        return tese;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public String getTese_en() {
        return tese_en;
    }

    public void setTese_en(String tese_en) {
        this.tese_en = tese_en;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_en() {
        return address_en;
    }

    public void setAddress_en(String address_en) {
        this.address_en = address_en;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Boolean getWork() {
        return isWork;
    }

    /**
     * Assigns without this. because the parameter name work differs from the field isWork.
     */
    public void setWork(Boolean work) {
        isWork = work;
    }

    public LabelsBean getLabels() {
        return labels;
    }

    public void setLabels(LabelsBean labels) {
        this.labels = labels;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getRate2() {
        return rate2;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getSongda() {
        return songda;
    }

    public void setSongda(String songda) {
        this.songda = songda;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public String getBprice() {
        return bprice;
    }

    public void setBprice(String bprice) {
        this.bprice = bprice;
    }

    public String getRenjun() {
        return renjun;
    }

    public void setRenjun(String renjun) {
        this.renjun = renjun;
    }

    public String getSoldItem() {
        return soldItem;
    }

    public void setSoldItem(String soldItem) {
        this.soldItem = soldItem;
    }

    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public Boolean getHasZhibo() {
        return hasZhibo;
    }

    public void setHasZhibo(Boolean hasZhibo) {
        this.hasZhibo = hasZhibo;
    }

    /**
     * Static nested and Serializable, so it is written along with its owning WaiMaiBean. Its five
     * String fields are independent, and any of them may be null.
     */
    public static class LabelsBean implements Serializable {

        private String manjian;
        private String gift;
        private String shoudan;
        private String zhekouquan;
        private String dazhe;

        public String getDazhe() {
            return dazhe;
        }

        public void setDazhe(String dazhe) {
            this.dazhe = dazhe;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public String getShoudan() {
            return shoudan;
        }

        public void setShoudan(String shoudan) {
            this.shoudan = shoudan;
        }

        public String getManjian() {
            return manjian;
        }

        public void setManjian(String manjian) {
            this.manjian = manjian;
        }

        public String getZhekouquan() {
            return zhekouquan;
        }

        public void setZhekouquan(String zhekouquan) {
            this.zhekouquan = zhekouquan;
        }

    }
}
