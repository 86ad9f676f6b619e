package com.priderio.shequ.bracelet.bean;

/**
 * One row of the alarm repeat picker: its title and whether it is checked.
 */
public class ClockRepatBean {

    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
