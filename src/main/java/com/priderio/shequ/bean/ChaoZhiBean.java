/*
 * Holds one record made of a numeric code, a group of pintuan display settings and text,
 * full-reduction settings, and two nested lists of ListBean and CopyTextArrBean entries. Every
 * accessor stores or returns its field directly with no validation. The list getters hand back the
 * same List object that was set, so changes made through a returned list show up in the bean.
 * toString covers every top-level field and, through List.toString, calls ListBean.toString for
 * each entry, so the whole tree prints as one line.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class ChaoZhiBean {

    /**
     * code is a primitive int, so a code that was never set reads 0 rather than null, and callers
     * cannot tell an unset code from an explicit 0.
     */
    private int code;
    private String pintuan_model_buy;
    private String pintuan_index_show;
    private String pintuan_index_coming_img;
    private int cur_time;
    /**
     * full_reducemoney and full_money are typed Object, so any value can be stored in them;
     * readers must check the runtime type with instanceof before casting, or a ClassCastException
     * follows.
     */
    private Object full_reducemoney;
    private Object full_money;
    private int is_open_fullreduction;
    /**
     * is_show_list_timer is a String while is_open_fullreduction and pintuan_index_show_listtop
     * are ints. The String flag must be compared with equals, with the literal on the left so an
     * unset null field does not throw NullPointerException, while the int flags read 0 when unset.
     */
    private String is_show_list_timer;
    private int pintuan_index_show_listtop;
    private String pintuan_show_type;
    /**
     * Holds the nested entry type declared below, so a List of the top-level ListBean cannot be
     * passed to setList.
     */
    private List<ListBean> list;
    private List<CopyTextArrBean> copy_text_arr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPintuan_model_buy() {
        return pintuan_model_buy;
    }

    public void setPintuan_model_buy(String pintuan_model_buy) {
        this.pintuan_model_buy = pintuan_model_buy;
    }

    public String getPintuan_index_show() {
        return pintuan_index_show;
    }

    public void setPintuan_index_show(String pintuan_index_show) {
        this.pintuan_index_show = pintuan_index_show;
    }

    public String getPintuan_index_coming_img() {
        return pintuan_index_coming_img;
    }

    public void setPintuan_index_coming_img(String pintuan_index_coming_img) {
        this.pintuan_index_coming_img = pintuan_index_coming_img;
    }

    public int getCur_time() {
        return cur_time;
    }

    public void setCur_time(int cur_time) {
        this.cur_time = cur_time;
    }

    public Object getFull_reducemoney() {
        return full_reducemoney;
    }

    public void setFull_reducemoney(Object full_reducemoney) {
        this.full_reducemoney = full_reducemoney;
    }

    public Object getFull_money() {
        return full_money;
    }

    public void setFull_money(Object full_money) {
        this.full_money = full_money;
    }

    public int getIs_open_fullreduction() {
        return is_open_fullreduction;
    }

    public void setIs_open_fullreduction(int is_open_fullreduction) {
        this.is_open_fullreduction = is_open_fullreduction;
    }

    public String getIs_show_list_timer() {
        return is_show_list_timer;
    }

    public void setIs_show_list_timer(String is_show_list_timer) {
        this.is_show_list_timer = is_show_list_timer;
    }

    public int getPintuan_index_show_listtop() {
        return pintuan_index_show_listtop;
    }

    public void setPintuan_index_show_listtop(int pintuan_index_show_listtop) {
        this.pintuan_index_show_listtop = pintuan_index_show_listtop;
    }

    public String getPintuan_show_type() {
        return pintuan_show_type;
    }

    public void setPintuan_show_type(String pintuan_show_type) {
        this.pintuan_show_type = pintuan_show_type;
    }

    /**
     * Returns the stored List itself, or null if setList was never called; iterating the result
     * without a null check then throws NullPointerException.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<CopyTextArrBean> getCopy_text_arr() {
        return copy_text_arr;
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * are visible through getCopy_text_arr.
     */
    public void setCopy_text_arr(List<CopyTextArrBean> copy_text_arr) {
        this.copy_text_arr = copy_text_arr;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, which turns nulls into the word null. With only code
        // set to 1, the output starts ChaoZhiBean{code=1, pintuan_model_buy='null' and the int
        // fields show 0. String fields are wrapped in single quotes and Object and List fields are
        // not, so a null list prints as list=null.
        return "ChaoZhiBean{" +
                "code=" + code +
                ", pintuan_model_buy='" + pintuan_model_buy + '\'' +
                ", pintuan_index_show='" + pintuan_index_show + '\'' +
                ", pintuan_index_coming_img='" + pintuan_index_coming_img + '\'' +
                ", cur_time=" + cur_time +
                ", full_reducemoney=" + full_reducemoney +
                ", full_money=" + full_money +
                ", is_open_fullreduction=" + is_open_fullreduction +
                ", is_show_list_timer='" + is_show_list_timer + '\'' +
                ", pintuan_index_show_listtop=" + pintuan_index_show_listtop +
                ", pintuan_show_type='" + pintuan_show_type + '\'' +
                ", list=" + list +
                ", copy_text_arr=" + copy_text_arr +
                '}';
    }

    /**
     * This nested ListBean shadows the top-level com.priderio.shequ.bean.ListBean inside
     * ChaoZhiBean. The two share nothing, so code outside must qualify which one it means.
     */
    public static class ListBean {

        private String actId;
        private String spuName;
        private String type;
        /**
         * All price and count fields except soldNum and car_count are Strings, so arithmetic on
         * danPrice or spuCanBuyNum needs parsing first, which fails on null or non-numeric text.
         */
        private String spuCanBuyNum;
        private String spuDescribe;
        private String end_time;
        /**
         * soldNum and car_count are primitive ints and read 0 when unset, unlike the String
         * fields, which read null.
         */
        private int soldNum;
        private String bigImg;
        private String skuImage;
        private String danPrice;
        private int car_count;
        private int is_take_fullreduction;
        /**
         * The boolean is_video gets the accessor name isIs_video, following the is-prefix
         * convention for boolean getters, and it reads false when unset.
         */
        private boolean is_video;
        private String pin_count;
        private String pin_hour;
        private String pin_begin_time;
        private String pin_end_time;
        /**
         * marketPrice and actPrice are lists of Strings rather than single values, and nothing in
         * this class ties their sizes or order to each other.
         */
        private List<String> marketPrice;
        private List<String> actPrice;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSpuCanBuyNum() {
            return spuCanBuyNum;
        }

        public void setSpuCanBuyNum(String spuCanBuyNum) {
            this.spuCanBuyNum = spuCanBuyNum;
        }

        public String getSpuDescribe() {
            return spuDescribe;
        }

        public void setSpuDescribe(String spuDescribe) {
            this.spuDescribe = spuDescribe;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public void setSkuImage(String skuImage) {
            this.skuImage = skuImage;
        }

        public String getDanPrice() {
            return danPrice;
        }

        public void setDanPrice(String danPrice) {
            this.danPrice = danPrice;
        }

        public int getCar_count() {
            return car_count;
        }

        public void setCar_count(int car_count) {
            this.car_count = car_count;
        }

        public int getIs_take_fullreduction() {
            return is_take_fullreduction;
        }

        public void setIs_take_fullreduction(int is_take_fullreduction) {
            this.is_take_fullreduction = is_take_fullreduction;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        public String getPin_count() {
            return pin_count;
        }

        public void setPin_count(String pin_count) {
            this.pin_count = pin_count;
        }

        public String getPin_hour() {
            return pin_hour;
        }

        public void setPin_hour(String pin_hour) {
            this.pin_hour = pin_hour;
        }

        public String getPin_begin_time() {
            return pin_begin_time;
        }

        public void setPin_begin_time(String pin_begin_time) {
            this.pin_begin_time = pin_begin_time;
        }

        public String getPin_end_time() {
            return pin_end_time;
        }

        public void setPin_end_time(String pin_end_time) {
            this.pin_end_time = pin_end_time;
        }

        public List<String> getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(List<String> marketPrice) {
            this.marketPrice = marketPrice;
        }

        public List<String> getActPrice() {
            return actPrice;
        }

        public void setActPrice(List<String> actPrice) {
            this.actPrice = actPrice;
        }

        @Override
        public String toString() {
            // Formats every field of the entry in declaration order, with String values quoted and
            // the ints, the boolean and the two lists unquoted; ChaoZhiBean.toString calls this
            // once for each element of list.
            return "ListBean{" +
                    "actId='" + actId + '\'' +
                    ", spuName='" + spuName + '\'' +
                    ", type='" + type + '\'' +
                    ", spuCanBuyNum='" + spuCanBuyNum + '\'' +
                    ", spuDescribe='" + spuDescribe + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", soldNum=" + soldNum +
                    ", bigImg='" + bigImg + '\'' +
                    ", skuImage='" + skuImage + '\'' +
                    ", danPrice='" + danPrice + '\'' +
                    ", car_count=" + car_count +
                    ", is_take_fullreduction=" + is_take_fullreduction +
                    ", is_video=" + is_video +
                    ", pin_count='" + pin_count + '\'' +
                    ", pin_hour='" + pin_hour + '\'' +
                    ", pin_begin_time='" + pin_begin_time + '\'' +
                    ", pin_end_time='" + pin_end_time + '\'' +
                    ", marketPrice=" + marketPrice +
                    ", actPrice=" + actPrice +
                    '}';
        }
    }

    /**
     * Pairs a goods_name with a price, both Strings stored unchanged. It does not override
     * toString, so entries inside copy_text_arr appear in ChaoZhiBean.toString in Object's default
     * class-name-and-hash form.
     */
    public static class CopyTextArrBean {
        private String goods_name;
        private String price;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
