/*
 * Holds shared constants: two int message-type codes and three String tags, each tag's value equal
 * to its own constant name.
 */
package com.priderio.shequ.bean;

public class MessageTypeBean {

    public static final int TEXT_MSG_TYPE = 1;
    public static final int IMG_MSG_TYPE = 3;

    public static final String TIMTextElem = "TIMTextElem";
    public static final String TIMImageElem = "TIMImageElem";
    public static final String TIMCustomElem = "TIMCustomElem";
}
