/*
 * Holds one person's profile data and a set of activity totals as Integer and String fields behind
 * plain accessors with no checks, validation or derived values. Every boxed field starts null.
 * Reading a numeric getter into an int, or doing arithmetic on it, throws NullPointerException
 * until the matching setter has run.
 */
package com.priderio.shequ.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java object serialization, and every field
 * type here (Integer, String) is itself Serializable. No serialVersionUID is declared, so the JVM
 * derives one from the class structure. Adding, removing or retyping a field therefore makes
 * instances serialized before the change fail to deserialize.
 */
public class MyMyBean implements Serializable {

    private Integer id;
    private Integer user_id;
    private String tel;
    private String alternate_phone;
    /**
     * is_bind is an Integer, not a boolean, so callers compare its value rather than test it
     * directly. Null means it was never set.
     */
    private Integer is_bind;
    private String real_name;
    private String nick_name;
    private String avatar;
    private Integer gender;
    /**
     * birthday and join_time are kept as raw text. No date parsing or format check happens here.
     */
    private String birthday;
    private String nation;
    private String card_no;
    /**
     * is_party is a String while is_bind is an Integer, so is_party must be compared with equals.
     * Using == on Strings checks reference identity, not content.
     */
    private String is_party;
    private String join_time;
    private String education;
    private String service_unit;
    private String position;
    private String face_photo;
    private Integer structure;
    private Integer marriage;

    /**
     * These four counters start null like every boxed field. An expression such as getStep() + 100
     * throws NullPointerException until setStep has run.
     */
    private Integer step;
    private Integer consume;
    private Integer mileage;
    private Integer bracelet_act;

    private Integer height;   //身高
    private Integer weight;   //体重

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getConsume() {
        return consume;
    }

    public void setConsume(Integer consume) {
        this.consume = consume;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public Integer getBracelet_act() {
        return bracelet_act;
    }

    public void setBracelet_act(Integer bracelet_act) {
        this.bracelet_act = bracelet_act;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAlternate_phone(String alternate_phone) {
        this.alternate_phone = alternate_phone;
    }

    public void setIs_bind(Integer is_bind) {
        this.is_bind = is_bind;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setIs_party(String is_party) {
        this.is_party = is_party;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setService_unit(String service_unit) {
        this.service_unit = service_unit;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setFace_photo(String face_photo) {
        this.face_photo = face_photo;
    }

    public void setStructure(Integer structure) {
        this.structure = structure;
    }

    public void setMarriage(Integer marriage) {
        this.marriage = marriage;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getTel() {
        return tel;
    }

    public String getAlternate_phone() {
        return alternate_phone;
    }

    public Integer getIs_bind() {
        return is_bind;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public Integer getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNation() {
        return nation;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getIs_party() {
        return is_party;
    }

    public String getJoin_time() {
        return join_time;
    }

    public String getEducation() {
        return education;
    }

    public String getService_unit() {
        return service_unit;
    }

    public String getPosition() {
        return position;
    }

    public String getFace_photo() {
        return face_photo;
    }

    public Integer getStructure() {
        return structure;
    }

    public Integer getMarriage() {
        return marriage;
    }
}
