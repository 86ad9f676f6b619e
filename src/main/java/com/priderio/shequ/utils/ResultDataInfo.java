/*
 * Turns numeric codes into Chinese display text for house identity, verification status and user
 * type, and builds house addresses and weekday titles. Also checks whether a named service is
 * running. weekList and dataInfo share indexes 0 to 6, starting with Sunday, so a weekday index
 * means the same day in getWeekTitle and getWeekCount.
 */
package com.priderio.shequ.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.bean.HouseAddressBean;

import java.util.ArrayList;
import java.util.List;

public class ResultDataInfo {
    public static String[] weekList = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Each entry equals 2 to the power of its index, the same value getResult(2, i) gives. For
     * example, Wednesday at index 3 maps to 8, so a set of days can be stored as one bitmask.
     */
    public static int[] dataInfo = new int[]{1, 2, 4, 8, 16, 32, 64};

    /**
     * The switch unboxes userType, so null throws NullPointerException. Codes other than 1 to 3
     * give "未知".
     */
    public static String getHouseIdentity(Integer userType) {
        String identityText = "未知";
        switch (userType) {
            case 1:
                identityText = "业主";
                break;
            case 2:
                identityText = "家属";
                break;
            case 3:
                identityText = "租客";
                break;
            default:
                break;
        }
        return identityText;
    }

    /**
     * -1 and any unlisted code return an empty string.
     */
    public static String getHouseStatus(int type) {
        String text = "";
        switch (type) {
            case -1:
                break;
            case 1:
                text = "待认证";
                break;
            case 2:
                text = "认证通过";
                break;
            case 3:
                text = "认证失败";
                break;
        }
        return text;
    }

    public static String getAddress(HouseAddressBean houseAddressBean) {
        if (houseAddressBean == null)
            return "";
        String villageName = houseAddressBean.getV_name();
        String buildName = houseAddressBean.getB_name();
        String unitName = houseAddressBean.getU_name();
        String houseCode = houseAddressBean.getH_name();

        // If any of the four parts is empty, the result is "" and never a partial address. The
        // parts are joined with no separator.
        if (TextUtils.isEmpty(villageName) || TextUtils.isEmpty(buildName) || TextUtils.isEmpty(unitName) || TextUtils.isEmpty(houseCode)) {
            return "";
        } else {
            return villageName + buildName + unitName + houseCode;
        }
    }

    public static String getUserType(String type) {
        String typeText = "";
        if (TextUtils.isEmpty(type))
            return typeText;
        // Removing ".0" lets a number serialised as a double, such as "2.0", parse as 2.
        // Non-numeric text makes Integer.valueOf throw NumberFormatException, and codes outside 1
        // to 4 give "".
        String replace = type.replace(".0", "");

        int typeInt = Integer.valueOf(replace);
        switch (typeInt) {
            case 1:
                typeText = "居民";
                break;
            case 2:
                typeText = "网格员";
                break;
            case 3:
                typeText = "医生";
                break;
            case 4:
                typeText = "优邻客服";
                break;

        }

        return typeText;
    }

    /**
     * Computes num to the power count by recursion. For num 2 and count 3 it works out 2*2*2*1 =
     * 8, and any count of 0 or less returns 1. int overflow wraps without any error.
     */
    public static int getResult(int num, int count) {
        if (count > 0)
            return num * getResult(num, count - 1);
        else
            return 1;
    }

    public static String getWeekTitle(List<Integer> list) {
        String dataText = "";
        if (list != null) {
            // Walks the list from last to first, so [1, 3] gives " 周三 周一" with a leading space. A
            // value outside 0 to 6 throws ArrayIndexOutOfBoundsException.
            for (int i = list.size() - 1; i >= 0; i--) {
                dataText = dataText + " " + weekList[list.get(i).intValue()];
            }
        }
        dataText = TextUtils.isEmpty(dataText) ? "永不" : dataText;
        return dataText;
    }

    public static int getWeekCount(int index) {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return dataInfo[index];
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        if (("").equals(ServiceName) || ServiceName == null)
            return false;
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 30 running services are checked, and each class name is logged. A match needs
        // the fully qualified class name.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            Log.i("服务运行1：", runningService.get(i).service.getClassName().toString());
            if (runningService.get(i).service.getClassName().toString().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

}
