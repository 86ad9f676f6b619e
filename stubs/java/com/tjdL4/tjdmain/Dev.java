/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. Dev scans for and connects to the simulated bracelet (SimulatedBracelet): a
 * scan finds it as a real BluetoothDevice from BluetoothAdapter.getRemoteDevice(MAC), and a
 * connection to it goes through "Connecting" to "BT_BLE_Connected". Scan and connect callbacks run
 * on the main thread.
 */
package com.tjdL4.tjdmain;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dev {

    private static final String TAG = "Dev";
    /** Time from the start of a scan until the bracelet's advertisement is heard. */
    private static final int FOUND_MS = 300;

    private static List<String> nameFilter;
    private static String recordFilter;
    private static BTScanCB scanCallBack;
    private static final Map<String, UpdateUiListenerImpl> uiListeners = new HashMap<>();

    private static final Runnable FOUND = Dev::found;
    private static final Runnable SCAN_TIMEOUT = Dev::StopScan;
    private static final Runnable CONNECTED = Dev::connected;

    /** Asks the user to switch Bluetooth on when it is off. */
    public static void BTCheckOn_AskResult(Activity activity) {
        SimulatedBracelet.attach(activity);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (activity != null && adapter != null && !adapter.isEnabled()) {
            try {
                activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot ask to enable Bluetooth", e);
            }
        }
    }

    /** Only devices whose name is one of these are reported (kind 0: device name). */
    public static void SetScanFilterLi(int kind, String[] names) {
        nameFilter = names == null ? null : Arrays.asList(names);
    }

    /** Only devices whose advertisement carries this tag are reported. */
    public static void SetScanFilter(int kind, String tag) {
        recordFilter = tag;
    }

    /**
     * Scans for timeoutMs: onStartedScan now, onLeScan when the bracelet is heard, onStoppedScan at
     * the end or on StopScan. A scan still running is stopped first.
     */
    public static void StartScan(Activity activity, BTScanCB callBack, int timeoutMs) {
        SimulatedBracelet.attach(activity);
        StopScan();
        scanCallBack = callBack;
        callBack.onStartedScan();
        SimulatedBracelet.main().postDelayed(FOUND, FOUND_MS);
        SimulatedBracelet.main().postDelayed(SCAN_TIMEOUT, timeoutMs);
    }

    /** Stops a running scan and reports onStoppedScan once; does nothing when none runs. */
    public static void StopScan() {
        BTScanCB cb = scanCallBack;
        if (cb == null) {
            return;
        }
        scanCallBack = null;
        SimulatedBracelet.main().removeCallbacks(FOUND);
        SimulatedBracelet.main().removeCallbacks(SCAN_TIMEOUT);
        cb.onStoppedScan();
    }

    /** Checks that the device answers: succ is true for the simulated bracelet. */
    public static void Try_Connect(BluetoothDevice device, String mac, ConnectReslutCB callBack) {
        boolean reachable = SimulatedBracelet.MAC.equalsIgnoreCase(mac);
        SimulatedBracelet.main().postDelayed(() -> callBack.OnConnectReslut(reachable, device),
                SimulatedBracelet.LINK_MS);
    }

    /**
     * Connects: the state goes to 1 ("Connecting") at once and to 2 ("BT_BLE_Connected") when the
     * simulated bracelet answers; any other device ends in "close".
     */
    public static void Cache_Connect(BluetoothDevice device) {
        SimulatedBracelet.main().removeCallbacks(CONNECTED);
        String deviceName = device.getName();
        L4M.name = deviceName != null ? deviceName : "";
        L4M.mac = device.getAddress();
        L4M.state(1, "Connecting");
        SimulatedBracelet.main().postDelayed(CONNECTED, SimulatedBracelet.CONNECT_MS);
    }

    /** Disconnects a connected bracelet ("close"); does nothing when none is connected. */
    public static void RemoteDev_CloseManual() {
        if (L4M.flag == 2) {
            L4M.state(0, "close");
        }
    }

    public static void SetUpdateUiListener(String page, UpdateUiListenerImpl listener) {
        uiListeners.put(page, listener);
    }

    public static void SetUpdateUiListener(String page, UpdateUiListenerImpl listener, int key) {
        uiListeners.put(page + key, listener);
    }

    private static void found() {
        BTScanCB cb = scanCallBack;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (cb == null) {
            return;
        }
        if (adapter == null) {
            cb.onScanErr(1);
            return;
        }
        // advertisement: complete local name, then manufacturer data carrying the tag
        byte[] name = SimulatedBracelet.NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] tag = "TJDR".getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[name.length + tag.length + 4];
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09;
        System.arraycopy(name, 0, record, 2, name.length);
        record[name.length + 2] = (byte) (tag.length + 1);
        record[name.length + 3] = (byte) 0xFF;
        System.arraycopy(tag, 0, record, name.length + 4, tag.length);
        boolean nameOk = nameFilter == null || nameFilter.isEmpty() || nameFilter.contains(SimulatedBracelet.NAME);
        boolean tagOk = recordFilter == null || new String(record, StandardCharsets.US_ASCII).contains(recordFilter);
        if (nameOk && tagOk) {
            BluetoothDevice device = adapter.getRemoteDevice(SimulatedBracelet.MAC);
            giveName(device);
            cb.onLeScan(device, -60, record, SimulatedBracelet.NAME);
        }
    }

    private static void connected() {
        if (SimulatedBracelet.MAC.equalsIgnoreCase(L4M.mac)) {
            L4M.name = SimulatedBracelet.NAME;
            L4M.state(2, "BT_BLE_Connected");
        } else {
            L4M.state(0, "close");
        }
    }

    /**
     * A phone learns a device's name from its advertisement. Under Robolectric the name lives in
     * the device's shadow, so the simulated bracelet's name is put there.
     */
    private static void giveName(BluetoothDevice device) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, SimulatedBracelet.NAME);
        } catch (ReflectiveOperationException | LinkageError notRobolectric) {
            // on a phone the name comes with the advertisement
        }
    }

    static void reset() {
        scanCallBack = null;
        nameFilter = null;
        recordFilter = null;
        SimulatedBracelet.main().removeCallbacks(FOUND);
        SimulatedBracelet.main().removeCallbacks(SCAN_TIMEOUT);
        SimulatedBracelet.main().removeCallbacks(CONNECTED);
    }

    /** Scan results, on the main thread. */
    public interface BTScanCB {
        void onStartedScan();

        void onStoppedScan();

        void onScanErr(int errCode);

        void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord, String name);
    }

    /** Result of Try_Connect, on the main thread. */
    public interface ConnectReslutCB {
        void OnNewDev(String name, String mac);

        void OnConnectReslut(boolean succ, BluetoothDevice btDev);
    }

    /** Listener of the SDK's page updates; it declares no callbacks. */
    public interface UpdateUiListenerImpl {
    }
}
