/*
 * Broadcasts bracelet connection and data-load events to every registered BraceletCallBack through
 * one lazily created shared instance.
 */
package com.priderio.shequ.bracelet.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BraceletConnectResultManager {
    public static BraceletConnectResultManager resultManager;

    /**
     * Copy-on-write list: each loop iterates a snapshot, so a listener may unregister during
     * dispatch without ConcurrentModificationException. Changes made then take effect from the
     * next notification.
     */
    private List<BraceletCallBack> iListenerList = new CopyOnWriteArrayList<BraceletCallBack>();

    public static BraceletConnectResultManager getInstance() {
        if (resultManager == null) {
            resultManager = new BraceletConnectResultManager();
        }
        return resultManager;
    }

    // 注册
    public void registerListtener(BraceletCallBack listener) {
        // Duplicates are allowed. Registering the same listener twice makes it called twice per
        // event, and one unRegisterListener call removes only one occurrence.
        iListenerList.add(listener);
    }

    // 反注册：移除传入的监听
    public void unRegisterListener(BraceletCallBack listener) {
        if (iListenerList != null) {
            iListenerList.remove(listener);
        }
    }

    //通知接口 连接成功
    public void setConnectSuccess(String name, String mac) {
        for (BraceletCallBack listener : iListenerList) {
            listener.connectSuccess(name, mac);
        }
    }

    //连接失败
    public void setConnectFailed(String name, String mac) {
        for (BraceletCallBack listener : iListenerList) {
            listener.connectFailed(name, mac);
        }
    }

    //连接中
    public void inConnect(String name, String mac) {
        for (BraceletCallBack listener : iListenerList) {
            listener.inConnect(name, mac);
        }
    }

    //加载数据成功
    public void loadDataSuccess() {
        for (BraceletCallBack listener : iListenerList) {
            listener.loadDataSuccess();
        }
    }
}
