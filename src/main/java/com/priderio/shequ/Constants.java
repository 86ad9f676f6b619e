/*
 * Holds app-wide values in one class: a few final codes for owner identity and house review
 * status, plus many non-final static strings, booleans and ints. Any class can read or reassign
 * the non-final fields, so they act as shared flags and ids for the whole process, and they keep
 * their values only while the process lives.
 */
package com.priderio.shequ;

public class Constants {
    public static final String AppVersion = "1.0.3";
    public static final String CHAT_INFO = "chatInfo";
    public static final Integer IDENTITY_OWNER = 1;//业主
    public static final Integer HOUSE_STATUS_PASS = 2;//审核成功
    //审核中
    public static final Integer HOUSE_STATUS_IN_REVIEW = IDENTITY_OWNER;
    public static String CHAT_ID = "";//聊天
    public static String WECHAT_CODE = "";
    public static int LoginErrCode = 4003;
    public static String WX_PAY = "";
    public static String LC_PAy = "";
    public static boolean LC_GOODS = false;
    public static int LC_ID = 0;
    public static boolean LC_DANGOODS = false;
    public static int LC_DANID = 0;
    public static boolean LC_ADVERT = false;
    public static boolean Login = false;
    public static boolean Home_Login = false;
    public static String LC_ADVERT_URL = "";
    public static boolean SHARE_POP = false;
    public static boolean SHARE_bracelet = false;
    public static boolean SHARE_Step = false;
    public static boolean SHARE_StepPOP = false;
    public static boolean SHARE_sleep = false;
    public static boolean SHARE_sleepPOP = false;
    public static boolean SHARE_SeedSay = false;
    public static boolean SHARE_SeedSayPOP = false;
    public static boolean SHARE_html = false;
    public static boolean SHARE_htmlPOP = false;
    public static String LC_false = "flase";
    public static boolean LC_renovate =  false;
    public static boolean PAy_html_true = false;
    public static boolean PAY_html= false;
}
