/*
 * Drives the welcome screen. regist swaps in a device-derived token, registers the device,
 * restores the token and stores the returned ver id. It then schedules navigation three seconds
 * later, whatever the outcome. getAdvert caches the advert and passes it to the view, and
 * getTXToken stores the IM account and signature in AppConfig. Both run independently of
 * registration, so their results only affect navigation if they arrive before the delayed call.
 */
package com.priderio.shequ.ui.activity.welcome;

import android.content.Intent;
import android.os.Handler;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.AdvertBean;
import com.priderio.shequ.bean.IMUserSignBean;
import com.priderio.shequ.bean.RegistDeviceBean;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class WelcomePresenter extends BasePresenter<WelcomeContract.Model, WelcomeContract.View> {
    @Override
    protected WelcomeContract.Model createModel() {
        return new WelcomeModel();
    }

    public void regist() {
        //注册设备
        getModel().setEncryptionToken();
        // setEncryptionToken runs before the request is built, so the device-derived token is in
        // AppConfig while registration is in flight.
        getModel().registDevice().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                // Restores the saved token; onFailure restores it as well.
                getModel().setToken();
                if(result.getData() != null){
                    RegistDeviceBean bean = GsonDataInfo.getRegistDeviceInfo(result.getData());
                    if(bean != null){
                        Integer id = bean.getId();
                        // The numeric id is stored as text; for example, id 42 becomes ver id
                        // "42". getVerId returns it for the next registration and token
                        // derivation.
                        getModel().setVerId(id+"");
                    }
                }
                // Navigation is scheduled whether or not registration returns a parseable bean, as
                // on failure.
                getIMToken();
            }
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkErr) {
                getModel().setToken();
                RetrafitErr.handleErrCode(code, msg);
                getIMToken();
            }
        });
    }

    private void getIMToken(){
        toNext(getView().getMyIntent());
    }

    private void toNext(Intent intent){
        // new Handler() binds to the looper of the thread running this callback. After 3000 ms the
        // view picks the advert or main screen from whatever image it holds then.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                getView().toMainActivity();
            }
        }, 3000);
    }


    public void getAdvert(){
        getModel().getAdvertList().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                // A response that yields no bean leaves the view's image unset, so navigation
                // later goes to MainActivity.
                AdvertBean bean = GsonDataInfo.getAdver(result.getData());
                if(bean != null){
                    //如果拿到数据了
                    getModel().setadvertList(bean);
                    getView().DateListbean(getModel().getadvertListData());
                }

            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkErr) {
                // The application context is used here, so FLAG_ACTIVITY_NEW_TASK is needed to
                // start an activity. This opens MainActivity at once, separately from the delayed
                // navigation.
                Intent intent = new Intent(MyApp.getContext(),MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(intent);
            }
        });
    }

    public void getTXToken(int userId){
        getModel().getIMUserSign().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                if(result != null){
                    IMUserSignBean regist = GsonDataInfo.getIMUserSign(result.getData());
                    if(regist != null){
                        // A failed or unparseable response leaves any previously stored account
                        // and signature untouched.
                        AppConfig.setIMUserID(regist.getAccount());
                        AppConfig.setIMUserSign(regist.getUserSig());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkErr) {

            }
        });
    }
}
