package com.priderio.shequ.ui.activity.main_activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.AppUtils;
import com.lv.baselibs.utils.LogUtils;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.VersionBean;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Presenter of the main screen: the update check, the IM login (after which the screen shows its
 * tabs through init()), the bracelet broadcast receiver and the user profile the bracelet entry
 * hands on.
 */
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    private static final String TAG = "MainPresenter";
    private MyMyBean myMyBean;
    private BroadcastReceiver deviceReceiver;
    /** The view the receiver was registered with; the view is detached before destroy() runs. */
    private MainContract.View receiverHost;
    /** The update check runs under a device token; the tabs (and their requests) wait for it. */
    private boolean checkingVersion;
    private boolean initWaiting;

    @Override
    protected MainContract.Model createModel() {
        return new MainModel();
    }

    /**
     * Offline pushes would need a phone maker's push SDK to hand its token to IM; the app bundles
     * none, so there is no token to prepare and IM's own delivery is used.
     */
    public void prepareThirdPushToken(Context context) {
    }

    /**
     * Asks the server for a newer version (api/updateDevice, with the device token installed
     * around the request as the About screen does) and offers it through showUpdateDialog; an
     * up-to-date app shows nothing.
     */
    public void checkVersion() {
        final String token = AppConfig.getToken();
        AppConfig.setToken(AppUtils.MD5(AppUtils.getUniquePsuedoID() + "_YOUR_API_SECRET_" + AppConfig.getVerID()));
        checkingVersion = true;
        getModel().checkVersion(AppConfig.getVerID())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                // Also when the screen ends before the answer: the user's token must come back.
                .doFinally(() -> restoreToken(token))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        restoreToken(token);
                        VersionBean info = GsonDataInfo.getVersionInfo(result.getData());
                        if (info != null && info.getVersion() > AppUtils.getVersionCode(MyApp.getContext())) {
                            getView().showUpdateDialog(info.getPackage_url(), info.getContent(), info.getApp_version());
                        }
                        releaseTabs();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        restoreToken(token);
                        releaseTabs();
                    }
                });
    }

    /** Puts the user's token back (once). */
    private void restoreToken(String token) {
        if (checkingVersion) {
            checkingVersion = false;
            AppConfig.setToken(token);
        }
    }

    /** Shows the tabs if the IM login finished while the update check was running. */
    private void releaseTabs() {
        if (initWaiting) {
            initWaiting = false;
            showTabs();
        }
    }

    private void showTabs() {
        if (getView() == null) {
            return;
        }
        if (checkingVersion) {
            initWaiting = true;
        } else {
            getView().init();
        }
    }

    /** Registers a receiver for the bracelet's state broadcasts with the screen. */
    public void initDeviceDataReceiver() {
        deviceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.i(TAG, "bracelet: " + intent.getExtras());
            }
        };
        receiverHost = getView();
        receiverHost.startDeviceReceiver(deviceReceiver);
    }

    /**
     * Logs in to IM with the stored IM account and loads the conversations. The tabs are shown
     * whatever the outcome (also when no IM account is stored).
     */
    public void loginIM() {
        String userId = AppConfig.getIMUserId();
        String userSig = AppConfig.getIMUserSign();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            showTabs();
            return;
        }
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                showTabs();
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.i(TAG, "loadConversation: " + errCode + " " + errMsg);
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i(TAG, "IM login: " + errCode + " " + errMsg);
                showTabs();
            }
        });
    }

    /** Fetches the user's profile (GET api/user), keeps it and opens the bracelet entry. */
    public void getListInfo() {
        getModel().getMyMy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        MyMyBean bean = GsonDataInfo.getUserList(result.getData());
                        if (bean != null) {
                            myMyBean = bean;
                            getModel().setMyMyBean(bean);
                        }
                        getView().UserTrue();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);
                    }
                });
    }

    /** The profile from the last getListInfo, null before one succeeded. */
    public MyMyBean getUserInfo() {
        return myMyBean;
    }

    /** Unregisters the bracelet receiver. */
    public void destroy() {
        if (deviceReceiver != null && receiverHost != null) {
            receiverHost.unRegistDeviceReceiver(deviceReceiver);
        }
        deviceReceiver = null;
        receiverHost = null;
    }
}
