/*
 * Drives scanning and binding for the device list screen. checkPermission captures the activity,
 * asks Dev.BTCheckOn_AskResult, registers for connection results, stores the view's handler and
 * requests permissions; once they are granted it starts a scan with mLeBTModScanCBs. Each scan
 * start resets the model and posts 0x66, and each found device is added to the model and posted as
 * 0x65. bindDevice connects to the device at a list position, and connection states from
 * BraceletConnectResultManager are turned into view calls until unRegist.
 */
package com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.BraceletCallBack;
import com.priderio.shequ.bracelet.common.BraceletConnectResultManager;
import com.priderio.shequ.utils.PermissionUtils;
import com.lv.baselibs.mvp.BasePresenter;
import com.tjdL4.tjdmain.Dev;

public class BSearchDeviceListPresenter extends BasePresenter<BSearchDeviceListConstract.Model, BSearchDeviceListConstract.View> implements BraceletCallBack {

    private Activity context;
    private Handler handler;
    private BraceletConnectResultManager braceletConnectResultManager;
    private String TAG = BSearchDeviceListPresenter.class.getSimpleName();

    @Override
    protected BSearchDeviceListConstract.Model createModel() {
        return new BSearchDeviceListModel();
    }

    @Override
    public void loadDataSuccess() {

    }

    public void checkPermission(PermissionUtils permissionUtils, Handler handler) {
        // The scan callbacks and bindDevice use this context, so checkPermission has to run before
        // either.
        context = getView().getActivity();
        Dev.BTCheckOn_AskResult(context);
        braceletConnectResultManager = BraceletConnectResultManager.getInstance();
        // From here inConnect, connectSuccess and connectFailed reach this presenter until
        // unRegist removes it.
        braceletConnectResultManager.registerListtener(this);
        this.handler = handler;
        if (permissionUtils != null) {
            permissionUtils.registerPermissionListener(new PermissionUtils.IPermissionFinish() {
                @Override
                public void permissionSuccess() {
                    // Scanning starts only from this grant callback.
                    BraceletAPI.scanDevice(context, true, mLeBTModScanCBs);
                }
            });
            permissionUtils.askActivityPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION}, PermissionUtils.REQUEST_CODE);
        }
    }

    /**
     * Counts every scan callback that arrives while a handler is set, null devices included.
     */
    public int deviceConnect = 0;
    public Dev.BTScanCB mLeBTModScanCBs = new Dev.BTScanCB() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord, String localName) {

            if (handler != null) {
                deviceConnect++;
                // stop scanning after 20 scan results
                if (deviceConnect >= 20) {
                    // Callbacks 1 to 19 each add and post their device; the 20th stops the scan
                    // instead, and its device is not added. The counter goes back to 0 for the
                    // next run.
                    Dev.StopScan();
                    deviceConnect = 0;
                } else if(device != null){
                    Message message = new Message();
                    message.obj = device;
                    message.what = 0x65;
                    // The model is updated before the message is sent, so the handler's getList
                    // already holds the device.
                    getModel().addDecive(device);
                    handler.sendMessage(message);
                }
            }
        }

        @Override
        public void onStartedScan() {
            if (handler != null) {
                Message message = new Message();
                // Gives the model a new empty list before 0x66 clears the adapter, so results from
                // an earlier scan are dropped.
                getModel().initList();
                message.what = 0x66;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onStoppedScan() {
            Log.i(TAG, "ModCB StoppedScan ");
            // Passes false where the permission listener passed true, with the same callbacks.
            BraceletAPI.scanDevice(context, false, mLeBTModScanCBs);
        }

        @Override
        public void onScanErr(int err) {

        }
    };

    public void initList() {
        // The view's adapter shares this list object until the next onStartedScan replaces it.
        getView().initList(getModel().initList());
    }

    public void bindDevice(Integer pos) {
        // Repeats the Bluetooth check before every bind attempt.
        Dev.BTCheckOn_AskResult(context);
        final BluetoothDevice bluetoothDevice = getModel().getData(pos);
        if (bluetoothDevice != null) {
            // The device's own address is passed alongside it.
            Dev.Try_Connect(bluetoothDevice, bluetoothDevice.getAddress(), new Dev.ConnectReslutCB() {
                @Override
                public void OnNewDev(String localName, String address) {
                }

                @Override
                public void OnConnectReslut(boolean success, BluetoothDevice device) {
                    // Called whatever the result. On success the device chosen from the list, not
                    // the callback's device, goes to Dev.Cache_Connect.
                    BraceletAPI.scanDevice(context, false, mLeBTModScanCBs);
                    if (success) {
                        BraceletAPI.scanDevice(context, false, mLeBTModScanCBs);
                        Dev.RemoteDev_CloseManual();
                        Dev.Cache_Connect(bluetoothDevice);
                    }
                }
            });
        }
    }

    @Override
    public void inConnect(String name, String address) {
        // Connection states from the manager map one-to-one onto view calls: in progress, success
        // and failure.
        getView().showBindLoadingView();
    }

    @Override
    public void connectSuccess(String name, String address) {
        getView().showBindSuccess();

    }

    @Override
    public void connectFailed(String name, String address) {
        getView().showFailedView();
    }

    public void unRegist() {
        // Uses the manager obtained in checkPermission.
        braceletConnectResultManager.unRegisterListener(this);
    }
}
