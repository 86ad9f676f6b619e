/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. L4M holds the connection state of the simulated bracelet (SimulatedBracelet)
 * and the app's listeners. Connection states are broadcast with the action "tjdsmart.ToUi" and
 * reach a BTStReceiver on the main thread; command replies and history records reach the
 * listeners from the SDK's background link thread.
 */
package com.tjdL4.tjdmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class L4M {

    static final String ACTION_TO_UI = "tjdsmart.ToUi";
    static final String EXTRA_TYPE = "TypeInfo";
    static final String EXTRA_DATA = "DatStr";

    /** 0 not connected, 1 connecting, 2 connected. */
    static volatile int flag;
    static volatile String name = "";
    static volatile String mac = "";
    static volatile BTResultListenr resultListener;
    static volatile BTResultToDBListenr dbListener;

    /** Connection state: 1 connecting, 2 connected, anything else not connected. */
    public static int Get_Connect_flag() {
        return flag;
    }

    /** Name of the connected (or last) bracelet. */
    public static String GetConnecteddName() {
        return name;
    }

    /** MAC of the connected (or last) bracelet, "" before the first connection. */
    public static String GetConnectedMAC() {
        return mac;
    }

    /** Connection states reach the receiver as broadcasts, on the main thread. */
    public static void registerBTStReceiver(Context context, BTStReceiver receiver) {
        SimulatedBracelet.attach(context);
        IntentFilter filter = new IntentFilter(ACTION_TO_UI);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterBTStReceiver(Context context, BTStReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // nothing to undo
        }
    }

    /** Receives the replies of the commands that take no listener of their own. */
    public static void SetResultListener(BTResultListenr listener) {
        resultListener = listener;
    }

    /** Receives the history records. */
    public static void SetResultToDBListener(BTResultToDBListenr listener) {
        dbListener = listener;
    }

    /** Sets the state first, then broadcasts it, so a receiver reading the flag sees it. */
    static void state(int newFlag, String state) {
        flag = newFlag;
        SimulatedBracelet.broadcast(state);
    }

    static void reset() {
        flag = 0;
        name = "";
        mac = "";
        resultListener = null;
        dbListener = null;
    }

    /** Connection states; DatStr contains "Connecting", "BT_BLE_Connected" or "close". */
    public abstract static class BTStReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            OnRec(intent.getStringExtra(EXTRA_TYPE), intent.getStringExtra(EXTRA_DATA));
        }

        public abstract void OnRec(String TypeInfo, String DatStr);
    }

    /** Command replies, e.g. ("SetLanguage","OK"), ("GetBatLevel","Data",level), ("ERROR","TIMEOUT"). */
    public interface BTResultListenr {
        void On_Result(String TypeInfo, String StrData, Object DatObj);
    }

    /** History: one On_ProgressResult per record, Index 1..Total; Total 0 when there is none. */
    public interface BTResultToDBListenr {
        void On_Result(String TypeInfo, String StrData, Object StrDataEx);

        void On_ProgressResult(String TypeInfo, int Total, int Index, String StrData, Object StrDataEx);
    }
}
