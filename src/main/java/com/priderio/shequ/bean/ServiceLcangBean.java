/*
 * Holds a payload of top-level values as a plain mutable bean with no logic: codes, two Integer
 * time values, flags, a list of ListBean items that may each carry a LabelInfoBean, and a list of
 * CopyTextArrBean name-and-price pairs. Values enter only through setters and leave only through
 * getters. Nothing is validated, so any field may be null until set. Lists are stored and returned
 * by reference, so a caller that changes a list it got from a getter also changes the bean. No
 * call order is required.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class ServiceLcangBean {

    /**
     * Boxed Integer, so it is null until set. Unboxing it, as in int c = getCode(), then throws
     * NullPointerException.
     */
    private Integer code;
    /**
     * now_time and cur_time are two separate Integer fields. Nothing here links them or keeps them
     * equal, so each holds only what its own setter stored.
     */
    private Integer now_time;
    /**
     * Declared as Object, so a value of any type can be stored. A reader must check the runtime
     * type with instanceof before casting, or a ClassCastException follows.
     */
    private Object is_show_cate_tabbar;
    private Integer is_vip_card_member;
    private Integer is_member_level_buy;
    private Integer cur_time;
    /**
     * full_reducemoney and full_money are also Object, unlike the Integer is_open_fullreduction
     * flag, so the same type check applies before any arithmetic on them.
     */
    private Object full_reducemoney;
    private Object full_money;
    private Integer is_open_vipcard_buy;
    private Integer is_open_fullreduction;
    /**
     * A flag held as String while its neighbours are Integer. Compare it with equals, not ==,
     * because two equal strings need not be the same object.
     */
    private String is_show_list_timer;
    private String cate_info;
    /**
     * Stored by reference and null until set, so check for null before iterating.
     */
    private List<ListBean> list;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getNow_time() {
        return now_time;
    }

    public void setNow_time(Integer now_time) {
        this.now_time = now_time;
    }

    public Object getIs_show_cate_tabbar() {
        return is_show_cate_tabbar;
    }

    public void setIs_show_cate_tabbar(Object is_show_cate_tabbar) {
        this.is_show_cate_tabbar = is_show_cate_tabbar;
    }

    public Integer getIs_vip_card_member() {
        return is_vip_card_member;
    }

    public void setIs_vip_card_member(Integer is_vip_card_member) {
        this.is_vip_card_member = is_vip_card_member;
    }

    public Integer getIs_member_level_buy() {
        return is_member_level_buy;
    }

    public void setIs_member_level_buy(Integer is_member_level_buy) {
        this.is_member_level_buy = is_member_level_buy;
    }

    public Integer getCur_time() {
        return cur_time;
    }

    public void setCur_time(Integer cur_time) {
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

    public Integer getIs_open_vipcard_buy() {
        return is_open_vipcard_buy;
    }

    public void setIs_open_vipcard_buy(Integer is_open_vipcard_buy) {
        this.is_open_vipcard_buy = is_open_vipcard_buy;
    }

    public Integer getIs_open_fullreduction() {
        return is_open_fullreduction;
    }

    public void setIs_open_fullreduction(Integer is_open_fullreduction) {
        this.is_open_fullreduction = is_open_fullreduction;
    }

    public String getIs_show_list_timer() {
        return is_show_list_timer;
    }

    public void setIs_show_list_timer(String is_show_list_timer) {
        this.is_show_list_timer = is_show_list_timer;
    }

    public String getCate_info() {
        return cate_info;
    }

    public void setCate_info(String cate_info) {
        this.cate_info = cate_info;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without an outer ServiceLcangBean instance. Each
     * element of list is one of these.
     */
    public static class ListBean {

        private String actId;
        private String spuName;
        private String spuDescribe;
        /**
         * This count and the limit counts below are held as String, so they must be parsed before
         * any comparison. Integer.parseInt("3") gives 3, while null or "2.5" throws
         * NumberFormatException.
         */
        private String goods_start_count;
        /**
         * begin_time and end_time are Strings, unlike the outer class's Integer time fields, so
         * any arithmetic between them needs a parse first.
         */
        private String begin_time;
        private String oneday_limit_count;
        private String total_limit_count;
        private String one_limit_count;
        private String end_time;
        private String is_take_vipcard;
        private String pick_up_modify;
        private String type;
        /**
         * soldNum is the only count here held as Integer. The others are String, so a sort or sum
         * that mixes them needs a conversion on each side.
         */
        private Integer soldNum;
        private String spuCanBuyNum;
        private String bigImg;
        private String skuImage;
        private String card_price;
        /**
         * Object, like the outer class's full_money fields, so its runtime type must be checked
         * before use.
         */
        private Object levelprice;
        private Integer is_mb_level_buy;
        private Integer car_count;
        private Integer is_take_fullreduction;
        /**
         * Null when no label was set, so check it before calling its getters.
         */
        private LabelInfoBean label_info;
        /**
         * Boxed Boolean with three states: true, false and null. if (getIs_video()) throws
         * NullPointerException when the value is null.
         */
        private Boolean is_video;
        /**
         * marketPrice and actPrice are separate lists of String, and nothing keeps their sizes
         * equal, so index i of one may have no match in the other. Each entry needs parsing;
         * Double.parseDouble("9.90") gives 9.9.
         */
        private List<String> marketPrice;
        private List<String> actPrice;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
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

        public String getIs_take_vipcard() {
            return is_take_vipcard;
        }

        public void setIs_take_vipcard(String is_take_vipcard) {
            this.is_take_vipcard = is_take_vipcard;
        }

        public Integer getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(Integer soldNum) {
            this.soldNum = soldNum;
        }

        public String getOneday_limit_count() {
            return oneday_limit_count;
        }

        public void setOneday_limit_count(String oneday_limit_count) {
            this.oneday_limit_count = oneday_limit_count;
        }

        public String getTotal_limit_count() {
            return total_limit_count;
        }

        public void setTotal_limit_count(String total_limit_count) {
            this.total_limit_count = total_limit_count;
        }

        public String getOne_limit_count() {
            return one_limit_count;
        }

        public void setOne_limit_count(String one_limit_count) {
            this.one_limit_count = one_limit_count;
        }

        public String getGoods_start_count() {
            return goods_start_count;
        }

        public void setGoods_start_count(String goods_start_count) {
            this.goods_start_count = goods_start_count;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getPick_up_modify() {
            return pick_up_modify;
        }

        public void setPick_up_modify(String pick_up_modify) {
            this.pick_up_modify = pick_up_modify;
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

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public Object getLevelprice() {
            return levelprice;
        }

        public void setLevelprice(Object levelprice) {
            this.levelprice = levelprice;
        }

        public Integer getIs_mb_level_buy() {
            return is_mb_level_buy;
        }

        public void setIs_mb_level_buy(Integer is_mb_level_buy) {
            this.is_mb_level_buy = is_mb_level_buy;
        }

        public Integer getCar_count() {
            return car_count;
        }

        public void setCar_count(Integer car_count) {
            this.car_count = car_count;
        }

        public Integer getIs_take_fullreduction() {
            return is_take_fullreduction;
        }

        public void setIs_take_fullreduction(Integer is_take_fullreduction) {
            this.is_take_fullreduction = is_take_fullreduction;
        }

        public LabelInfoBean getLabel_info() {
            return label_info;
        }

        public void setLabel_info(LabelInfoBean label_info) {
            this.label_info = label_info;
        }

        public Boolean getIs_video() {
            return is_video;
        }

        public void setIs_video(Boolean is_video) {
            this.is_video = is_video;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by this item.
         */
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

        /**
         * Static nested class referenced by ListBean.label_info. It holds no link back to the item
         * that owns it.
         */
        public static class LabelInfoBean {

            private String id;
            private String tagname;
            /**
             * Separate from ListBean's own type field, so setting one leaves the other untouched.
             */
            private String type;
            private String tagcontent;
            /**
             * The only numeric field of the label. It is boxed, so it may be null, and nothing
             * checks it against any of the String fields here.
             */
            private Integer len;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTagcontent() {
                return tagcontent;
            }

            public void setTagcontent(String tagcontent) {
                this.tagcontent = tagcontent;
            }

            public Integer getLen() {
                return len;
            }

            public void setLen(Integer len) {
                this.len = len;
            }
        }

    }
    /**
     * Belongs to the outer ServiceLcangBean, not to ListBean. The ListBean body closes just above,
     * so this field sits after the nested classes but is a member of the outer class.
     */
    private List<CopyTextArrBean> copy_text_arr;

    /**
     * Returns the stored list by reference, or null until setCopy_text_arr is called.
     */
    public List<CopyTextArrBean> getCopy_text_arr() {
        return copy_text_arr;
    }

    public void setCopy_text_arr(List<CopyTextArrBean> copy_text_arr) {
        this.copy_text_arr = copy_text_arr;
    }

    /**
     * Static nested element type of copy_text_arr. goods_name and price are both String, so price
     * needs parsing before any sum.
     */
    public static class CopyTextArrBean {

        private String goods_name;
        /**
         * Kept as String, so a value like "12.50" keeps its trailing zero. new BigDecimal("12.50")
         * preserves scale 2, whereas Double.parseDouble gives 12.5.
         */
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
