/*
 * Callbacks for connection-state changes, each given device name and MAC, plus data-load
 * completion.
 */
package com.priderio.shequ.bracelet.common;

public interface BraceletCallBack {

    void connectSuccess(String name, String mac);

    void connectFailed(String name, String mac);

    void inConnect(String name, String mac);

    void loadDataSuccess();
}
