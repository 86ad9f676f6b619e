/*
 * Supplies WelcomePresenter's data. It builds the device registration request from the stored ver
 * id, a device pseudo id, the app version code and the SDK version. It swaps the global token in
 * AppConfig around that request and keeps the last advert in memory. The HTTP methods only return
 * Observables from RetrofitUtils' service; the presenter subscribes to them.
 */
package com.priderio.shequ.ui.activity.welcome;

import android.util.Log;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.AdvertBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.utils.AppUtils;

import io.reactivex.Observable;

public class WelcomeModel extends BaseModel implements WelcomeContract.Model {

    /**
     * Token saved by setEncryptionToken. It is empty until that runs, so calling setToken first
     * would store an empty token.
     */
    private String token = "";
    AdvertBean advertBeans;
    @Override
    public Observable<BaseHttpResult> registDevice() {
        return RetrofitUtils.getHttpService().registDevice(getVerId(),getDeviceId(),getPushId(),"Android",
                "1", "3","2", getAppVersion(), getSysver());
    }

    @Override
    public void setToken() {
        AppConfig.setToken(token);
    }

    @Override
    public String getVerId() {
        return AppConfig.getVerID();
    }

    @Override
    public String getDeviceId() {
        Log.e("deviceId",AppUtils.getUniquePsuedoID());
        return AppUtils.getUniquePsuedoID();
    }

    @Override
    public String getAppVersion() {
        // Version code as decimal text; for example, 12 becomes "12".
        return "" + AppUtils.getVersionCode(MyApp.getContext());
    }

    @Override
    public String getSysver() {
        return AppUtils.getSdkVersion();
    }

    @Override
    public void setEncryptionToken() {
        // Saves the current token before replacing it with an MD5 of the device id, a fixed string
        // and the ver id, so setToken can restore it afterwards.
        token = AppConfig.getToken();
        AppConfig.setToken(AppUtils.MD5(getDeviceId()+"_TOKEN_SALT_PLACEHOLDER_"+getVerId()));
    }

    @Override
    public String getPushId() {
        return "";
    }

    @Override
    public void setVerId(String str) {
        AppConfig.setVerID(str);
    }

    @Override
    public Observable<BaseHttpResult> getIMUserSign() {
        return RetrofitUtils.getHttpService().getIMUserSign();
    }

    @Override
    public Observable<BaseHttpResult> getAdvertList() {
        return RetrofitUtils.getHttpService().getAdvertData();
    }

    @Override
    public void setadvertList(AdvertBean advertBean) {
        if(advertBean != null) {
            if (advertBean != null) {
                this.advertBeans = advertBean;
            }
        }
    }

    @Override
    public AdvertBean getadvertListData() {
        // Returns null until an advert has been stored.
        return advertBeans;
    }

    @Override
    public Observable<BaseHttpResult> getUserInfo() {
        return RetrofitUtils.getHttpService().getuser();
    }


}
