/*
 * Holds the app's fixed web endpoints and service keys, and persists the signed-in user's session
 * data through CacheManager string entries. Each getter/setter pair reads or writes one cache key
 * declared below, so values survive between calls wherever CacheManager stores them. checkIsLogin
 * treats a non-empty token as a signed-in user, and exit clears WebView cookies and blanks the
 * user entries so that check turns false.
 */
package com.lv.baselibs.app;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lv.baselibs.utils.cache.CacheManager;

public class AppConfig {

    /**
     * Not final, unlike the other keys here, so code can reassign it at runtime.
     */
    public static String VCODE_KEY = "YOUR_VCODE_KEY";
    public static final String BASE_HOME_CARD = "https://main.vendor.example/index/index/newcms?id=1";
    /**
     * A URL fragment ending in "activity_id=", so a caller must append the activity id to produce
     * a usable route.
     */
    public static final String BASE_Community = "#/pages/activity/stepOne?activity_id=";
    public static final String BASE_Community_H5 = "https://h5.vendor.example/";
    public static final String BASE_URL = "https://main.vendor.example/";

    /**
     * Starts with a dot: a domain suffix rather than a full URL.
     */
    public static final String BASE_PRIDERIO = ".vendor.example";
        public static final String BASE_SERVICE_property = "https://takeout.vendor.example/app/index.php?i=4&c=entry&do=home&m=xfeng_community";
        public static final String BASE_SERVICE_LCang = "https://mall.vendor.example/wxapp.php?controller=index.load_gps_goodslist&pageNum=1&gid=0&per_page=3&type=normal";
        public static final String BASE_LCang = "https://mallweb.vendor.example/#/";
        public static final String BASE_HOME_Lianmeng = "https://union.vendor.example/";
        public static final String BASE_HOME_takeout = "https://union.vendor.example/xshop/home/ajax.php?action=wgy_store_list";
        /**
         * Ends with "head_id=", so the id is appended by the caller; the query string is otherwise
         * sent as written.
         */
        public static final String BASE_HOME_Group = "https://mall.vendor.example/wxapp.php?i=undefined&t=undefined&v=undefined&from=wxapp&c=entry&a=wxapp&do=index&m=lionfish_comshop&sign=YOUR_SIGN&controller=group.get_pintuan_list&is_index=1&head_id=";
        /**
         * Unlike its neighbours this uses http; the product id is appended after "id=".
         */
        public static final String BASE_LCang_goods = "http://mallweb.vendor.example/?aa=1#/pages/index/details?id=";
        public static final String BASE_LCang_dangoods = "https://mallweb.vendor.example/#/pages/index/danDetails?id=";
        public static final String BASE_HOME_familymembers = "https://takeout.vendor.example/app/index.php?i=4&c=entry&op=family&do=member&m=xfeng_community";
        public static final String BASE_HOME_repair = "https://takeout.vendor.example/app/index.php?i=4&c=entry&do=repair&m=xfeng_community";
    public static final String KEY = "YOUR_KEY";
    public static final String WX_APPID = "YOUR_WX_APPID";//微信开放平台申请的appId
    public static final int IM_SDK_APPID = 0;

    /**
     * The constants from here down are CacheManager key names, not values; renaming a string makes
     * previously stored data unreachable under the new key.
     */
    public static final String Authorization = "Authorization";
    public static final String appverid = "appverid";
    /**
     * The stored key uses hyphens ("my-house-id") even though the field name uses underscores.
     */
    public static final String my_house_id = "my-house-id";
    public static final String residential_quarters = "residential_quarters";
    public static final String address = "address";
    public static final String real_name = "real_name";
    public static final String im_user_id = "im_user_id";
    public static final String im_user_sign = "im_user_sign";
    public static final String LcAuthorization = "LcAuthorization";

    // App 获取token
    public static String getToken() {
        return CacheManager.getString(Authorization);
    }
    // App 保存token
    public static void setToken(String userToken) {
        CacheManager.putString(Authorization, userToken);
    }
    // App 获取appverid
    public static String getVerID() {
        return CacheManager.getString(appverid);
    }
    // App 保存appverid
    public static void setVerID(String appverId) {
        CacheManager.putString(appverid, appverId);
    }
    // App 获取houserid
    public static String getHouseId() {
        return CacheManager.getString(my_house_id);
    }
    // App 保存houserid
    public static void setHouseId(String houseid) {
        CacheManager.putString(my_house_id, houseid);
    }
    // App 获取residential_quarters
    public static String getResidentialQuarters() {
        return CacheManager.getString(residential_quarters);
    }
    // App 保存residential_quarters
    public static void setResidentialQuarters(String quarters) {
        CacheManager.putString(residential_quarters, quarters);
    }
    // App 获取address
    public static String getAddressInfo() {
        return CacheManager.getString(address);
    }
    // App 保存address
    public static void setAddressInfo(String quarters) {
        CacheManager.putString(address, quarters);
    }
    // App 保存realname
    public static void setRealName(String name) {
        CacheManager.putString(real_name, name);
    }
    // App 获取realname
    public static String getRealName() {
        return CacheManager.getString(real_name);
    }
    // App 保存im_user_sign
    public static void setIMUserSign(String sign) {
        CacheManager.putString(im_user_sign, sign);
    }
    // App 获取im_user_sign
    public static String getIMUserSign() {
        return CacheManager.getString(im_user_sign);
    }

    /**
     * 退出:清除cookie和本地保存的用户信息
     */
    public static void exit(Context context) {
        // CookieSyncManager.getInstance throws unless createInstance has run first, so this call
        // must precede the sync below.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every WebView cookie, including those of the web pages loaded from the URLs
        // above.
        cookieManager.removeAllCookie();
        // Flushes the removal to persistent storage so cookies do not return on the next launch.
        CookieSyncManager.getInstance().sync();
        // Entries are overwritten with "" rather than removed; the appverid entry is not reset and
        // keeps its value after exit.
        setHouseId("");
        setToken("");
        setResidentialQuarters("");
        setAddressInfo("");
        setRealName("");
        setIMUserSign("");
        setIMUserID("");
        setLCangToken("");
    }

    /**
     * 判断用户是否登录
     */
    public static boolean checkIsLogin() {
        // TextUtils.isEmpty is true for null and for "", so both a never-set token and one blanked
        // by exit report logged out.
        return !TextUtils.isEmpty(AppConfig.getToken());
    }

    /**
     * 保存LCang token
     */
    public static void setLCangToken(String token) {
        // Stored under its own key, separate from the main Authorization token; exit blanks both.
        CacheManager.putString(LcAuthorization, token);
    }

    /**
     * 获取LCang token
     */
    public static String getLcAuthorization() {
        return CacheManager.getString(LcAuthorization);
    }

    // App 保存im_user_id
    public static void setIMUserID(String userid) {
        CacheManager.putString(im_user_id, userid);
    }
    // App 获取im_user_id
    public static String getIMUserId() {
        return CacheManager.getString(im_user_id);
    }
}
