/*
 * Holds one article with its list of options, each option reduced to an id.
 */
package com.priderio.shequ.bean;

import java.util.List;

/**
 * A neighbourhood-talk article; content is HTML. Signing up uses the id of the first option.
 */
public class SeedSayBean {

    /**
     * Primitive, so an absent id reads as 0.
     */
    private int id;
    private String image;
    private String create_time;
    private String title;
    private String content;
    /**
     * May be null or empty, so check its size before taking element 0 for a sign-up.
     */
    private List<OptionsBean> options;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
