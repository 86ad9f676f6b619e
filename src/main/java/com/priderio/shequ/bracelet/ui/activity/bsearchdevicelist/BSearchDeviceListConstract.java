/*
 * Defines the two roles the presenter sits between: the view shows the device list and the binding
 * state and supplies its Activity, and the model holds the devices found by a scan.
 */
package com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;

import java.util.List;

public interface BSearchDeviceListConstract {
    interface View extends IView {
        void initList(List<BluetoothDevice> bluetoothDeviceList);

        void showBindSuccess();

        void showBindLoadingView();

        void showFailedView();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * Returns the new list so the view can hand it to its adapter.
         */
        List<BluetoothDevice> initList();

        void addDecive(BluetoothDevice bluetoothDevice);

        BluetoothDevice getData(Integer pos);

        List<BluetoothDevice> getList();
    }

}
