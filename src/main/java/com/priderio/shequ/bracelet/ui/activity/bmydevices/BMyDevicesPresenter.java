/*
 * Listens for bracelet connection events, turns them into the bound or unbound view, and binds or
 * unbinds on request. getDeviceInfo registers with the shared BraceletConnectResultManager and
 * unReceiver removes that registration, so getDeviceInfo must be called first.
 */
package com.priderio.shequ.bracelet.ui.activity.bmydevices;

import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.BraceletCallBack;
import com.priderio.shequ.bracelet.common.BraceletConnectResultManager;
import com.lv.baselibs.mvp.BasePresenter;
import com.tjdL4.tjdmain.L4M;

public class BMyDevicesPresenter extends BasePresenter<BMyDevicesContract.Model, BMyDevicesContract.View> implements BraceletCallBack {
    private BraceletConnectResultManager braceletConnectResultManager;

    @Override
    protected BMyDevicesContract.Model createModel() {
        return new BMyDevicesModel();
    }

    public void getDeviceInfo() {
        BraceletAPI.UpdateUi_BtConInfo(this);
        braceletConnectResultManager = BraceletConnectResultManager.getInstance();
        braceletConnectResultManager.registerListtener(this);
    }

    /**
     * 连接成功
     */
    @Override
    public void connectSuccess(String name, String mac) {
        getView().showUnbundlingView(mac);
    }

    /**
     * 断开连接
     */
    @Override
    public void connectFailed(String name, String mac) {
        getView().showBindView();
        // On disconnect, the stored MAC and name are cleared along with the view.
        BraceletAPI.setConnectMac("");
        BraceletAPI.setConnectName("");
    }

    @Override
    public void inConnect(String name, String mac) {

    }

    @Override
    public void loadDataSuccess() {

    }

    public void setBindState() {
        // Any flag other than 2 opens the device search; flag 2 unbinds the current bracelet.
        if (L4M.Get_Connect_flag() != 2) {
            getView().toBindListView();
        } else {
            BraceletAPI.UnBindDevice();
        }
    }

    public void unReceiver() {
        // Throws a NullPointerException if getDeviceInfo never ran, because the manager field is
        // set there.
        braceletConnectResultManager.unRegisterListener(this);
    }
}
