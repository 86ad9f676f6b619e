/*
 * Static helpers that wrap bracelet SDK calls in L4M, Dev and Health_HeartBldPrs, and that persist
 * user choices through CacheManager. Connection status is read from the SDK's connect flag, where
 * 1 is treated as connecting, 2 as connected and anything else as not connected. That flag picks
 * the callback in UpdateUi_BtConInfo and gates UnBindDevice. Scanning, sync-progress listeners and
 * a blood-pressure result listener are registered on the SDK, while the device name, MAC and
 * several switch states are saved and read as strings under fixed cache keys.
 */
package com.priderio.shequ.bracelet.common;

import android.app.Activity;
import android.util.Log;

import com.lv.baselibs.utils.cache.CacheManager;
import com.tjdL4.tjdmain.Dev;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.Health_HeartBldPrs;

public class BraceletAPI {

    public static String TAG = "BraceletAPI";

    public static boolean IS_MEASURE = false;

    /**
     * These keys are public and non-final. Reassigning one at runtime makes later reads look under
     * a different cache entry, so values saved under the old key stop being found.
     */
    public static String CONNECT_NAME = "connectName";
    public static String CONNECT_MAC = "connectMac";

    public static String BLDPRESS_HISTORY = "BLDPRESS_HISTORY";
    public static String BLDOXY_HISTORY = "BLDOXY_HISTORY";
    public static String HEART_HISTORY = "HEART_HISTORY";
    public static String SLEEP_TIME_HISTORY = "SLEEP_TIME_HISTORY";
    public static String PEDO_TIME_HISTORY = "PEDO_TIME_HISTORY";

    public static String SYNCHRONIZATION = "synchronization";

    /**
     * 连接蓝牙
     * 1 连接中 2连接成功 else 连接失败
     */
    public static int UpdateUi_BtConInfo(BraceletCallBack back) {
        // Exactly one callback fires per call, chosen by the flag. The name and MAC are passed
        // even when not connected, taken straight from the SDK.
        if (L4M.Get_Connect_flag() == 1) {
            back.inConnect(L4M.GetConnecteddName(), L4M.GetConnectedMAC());
            Log.i(TAG, "Connecting");
        } else if (L4M.Get_Connect_flag() == 2) {
            back.connectSuccess(L4M.GetConnecteddName(), L4M.GetConnectedMAC());
            Log.i(TAG, "Connected");
        } else {
            back.connectFailed(L4M.GetConnecteddName(), L4M.GetConnectedMAC());
            Log.i(TAG, "not connected");
        }
        // The flag is read again here, so the returned code comes from a separate read than the
        // one that chose the callback.
        return L4M.Get_Connect_flag();
    }

    /**
     * 断开连接
     */
    public static void UnBindDevice() {
        // Only an established connection (flag 2) is closed; while connecting (flag 1) or
        // disconnected, this does nothing.
        if (L4M.Get_Connect_flag() == 2) {
            Dev.RemoteDev_CloseManual();
        }
    }

    /*******************************************************************************************************************
     【帮助说明】设置监听步数，睡眠，心率，血压数据是否同步完成的回调接口
     *******************************************************************************************************************/
    public static void synchronizationProgress(Dev.UpdateUiListenerImpl listener) {

        Dev.SetUpdateUiListener("Ui_PageData_Pedo", listener);
        Dev.SetUpdateUiListener("Ui_PageData_Pedo", listener);

        // The trailing number is passed to the SDK as the history-sync key. One listener therefore
        // receives pedometer updates under keys 0 and 1, sleep under 2, heart rate under 3 and
        // blood pressure under 4.
        Dev.SetUpdateUiListener("Ui_PageData_Pedo", listener, 1);//同步历史数据KEY = 1
        Dev.SetUpdateUiListener("Ui_PageData_Sleep", listener, 2);//同步历史数据KEY = 2
        Dev.SetUpdateUiListener("Ui_PageData_Heartrate", listener, 3);//同步历史数据KEY = 3
        Dev.SetUpdateUiListener("Ui_PageData_Bloodpress", listener, 4);//同步历史数据KEY = 4
        Dev.SetUpdateUiListener("Ui_PageData_Pedo", listener, 0);//同步历史数据KEY = 0
    }

    /*******************************************************************************************************************
     【帮助说明】血压测量结果处理
     *******************************************************************************************************************/
    public static void startBldPrs() {
        // Results are only logged; no value is parsed, stored or forwarded to
        // BraceletConnectResultManager.
        Health_HeartBldPrs.Get_BldPrsMeasureResult(new Health_HeartBldPrs.BldPrsResultListener() {//建立监听器监听返回
            @Override
            public void OnErr(String type, String mess) {
                // type and mess are compared by calling equals on the received string, so a null
                // type or mess from the SDK throws NullPointerException here.
                if (type.equals("Start")) {
                    if (mess.equals("NotSuppport")) {
                        Log.e(TAG, "手环不支持血压测量");
                    }
                } else if (type.equals("Connect")) {
                    switch (mess) {
                        case "WrongConnection":
                            Log.e(TAG, "蓝牙连接不正常");
                            break;
                        case "AreSynchronized":
                            Log.e(TAG, "正在同步数据,稍后再试!");
                            break;
                        // ConnectLater and any other Connect message are ignored without logging.
                        case "ConnectLater":
                            break;
                    }
                }
            }

            @Override
            public void OnOpen(String mess) {
                if (mess.equals("OpenStart")) {
                } else if (mess.equals("OpenOK")) {
                    // The measurement is force-closed as soon as the SDK reports OpenOK, so with
                    // this listener an opened measurement does not stay running.
                    Health_HeartBldPrs.ForceClose_BldPrsMeasure();
                }
            }

            @Override
            public void OnClose(String mess) {
                if (mess.equals("Close")) {
                } else if (mess.equals("End")) {
                }
            }

            @Override
            public void OnData(String type, String mess) {
                if (type.equals("ResultData")) {
                    Log.e(TAG, "血压测量成功,返回数据:" + mess);
                } else if (type.equals("Fail")) {
                    Log.e(TAG, "血压测量失败");
                }
            }
        });
    }

    /**
     * true 开始扫描  false 停止扫描
     */
    public static void scanDevice(Activity mActivity, boolean enable, Dev.BTScanCB callBack) {
        // Called on both the enable and disable paths, with mActivity passed whether or not it is
        // null.
        Dev.BTCheckOn_AskResult(mActivity);
        if (enable) {
            // The name filters are reapplied each time scanning is enabled, before StartScan is
            // called.
            Dev.SetScanFilterLi(0, new String[]{"Lefun", "F1", "W3"});  // 设备名
            Dev.SetScanFilter(1, "TJDR");
            Dev.StartScan(mActivity, callBack, 10000);                     //开始扫描
            Log.i(TAG, "Bt_scanLeDevice On ");
        } else {        // 停止扫描
            // Stopping is skipped when no activity is given, though the log line below is still
            // written.
            if (mActivity != null) {
                Dev.StopScan();
            }
            Log.i(TAG, "Bt_scanLeDevice off ");
        }
    }

    public static void setConnectName(String name) {
        CacheManager.putString(CONNECT_NAME, name);
    }

    public static void setConnectMac(String mac) {
        CacheManager.putString(CONNECT_MAC, mac);
    }

    public static String getConnectName() {
        return CacheManager.getString(CONNECT_NAME);
    }

    public static String getConnectMac() {
        return CacheManager.getString(CONNECT_MAC);
    }

    /**
     * The switch state is stored as a String, so callers must agree on the exact text they compare
     * against.
     */
    public static String getIsSwitchSynchronization() {
        return CacheManager.getString(SYNCHRONIZATION);
    }

    public static void setIsSwitchSynchronization(String is) {
        CacheManager.putString(SYNCHRONIZATION, is);
    }

    /***************************************************************************
     * 【帮助说明】
     *    微信、QQ、短信提醒开关状态的缓存
     ***************************************************************************/

    private static final String WECHAT = "wechat";
    private static final String SHORT_MESSAGE = "short_message";
    private static final String QQ = "qq";

    /**
     * Each notification switch state is kept as a String under its own private key.
     */
    public static String getWechat() {
        return CacheManager.getString(WECHAT);
    }

    public static void setWechat(String is) {
        CacheManager.putString(WECHAT, is);
    }

    public static String getQQ() {
        return CacheManager.getString(QQ);
    }

    public static void setQQ(String is) {
        CacheManager.putString(QQ, is);
    }

    public static String getShortMessage() {
        return CacheManager.getString(SHORT_MESSAGE);
    }

    public static void setShortMessage(String is) {
        CacheManager.putString(SHORT_MESSAGE, is);
    }
}
