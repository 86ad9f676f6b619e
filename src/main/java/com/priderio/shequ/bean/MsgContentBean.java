/*
 * Holds five independent String fields with plain getters and setters. Nothing links them, so any
 * field may be null while others are set. MsgBodyBean carries one instance of this class as its
 * content.
 */
package com.priderio.shequ.bean;

public class MsgContentBean {

    private String Ext;
    private String Desc;
    private String Sound;
    private String Text;
    private String Data;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }
    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }
    public String getSound() {
        return Sound;
    }

    public void setSound(String Sound) {
        this.Sound = Sound;
    }
}
