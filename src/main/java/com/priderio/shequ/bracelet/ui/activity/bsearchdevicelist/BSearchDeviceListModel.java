/*
 * Holds scan results in a list that initList replaces with a new empty one. addDecive ignores
 * devices before initList has run and ignores any device whose address is already listed.
 */
package com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist;

import android.bluetooth.BluetoothDevice;

import com.lv.baselibs.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BSearchDeviceListModel extends BaseModel implements BSearchDeviceListConstract.Model {
    /**
     * Stays null until initList runs; addDecive and getData check for that.
     */
    List<BluetoothDevice> list;
    @Override
    public List<BluetoothDevice> initList() {
        list = new ArrayList<>();
        return list;
    }

    @Override
    public void addDecive(BluetoothDevice bluetoothDevice) {
        if(list != null){
            if(!checkIsExist(bluetoothDevice)){
                list.add(bluetoothDevice);
            }
        }
    }

    private boolean checkIsExist(BluetoothDevice bluetoothDevice) {
        for(int i = 0; i < list.size(); i++){
            // Compares by address, so a device reported many times during one scan is stored once;
            // a second result with the same address leaves the size unchanged.
            if(list.get(i).getAddress().equals(bluetoothDevice.getAddress())){
                return true;
            }
        }
        return false;
    }

    @Override
    public BluetoothDevice getData(Integer pos) {
        // With 3 devices, pos 2 passes since 2 >= 2 and returns the last item, while pos 3 gives
        // null.
        return list != null && list.size() - 1 >= pos ? list.get(pos) : null;
    }

    @Override
    public List<BluetoothDevice> getList() {
        return list;
    }
}
