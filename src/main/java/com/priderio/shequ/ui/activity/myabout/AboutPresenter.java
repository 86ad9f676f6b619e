/*
 * Handles the About screen's requests. Three methods fetch a document and pass its text, with a
 * localized title, to the view; their failures are ignored, so a failed tap shows nothing.
 * checkVersion asks the server whether a newer build exists. For the duration of that request it
 * replaces the stored app token with one derived from the device and version ID. It shares a
 * counter with overlapping checks, so the original token comes back only after the last one ends.
 */
package com.priderio.shequ.ui.activity.myabout;

import android.text.TextUtils;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.AgreementInfoBean;
import com.priderio.shequ.bean.VersionBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.AppUtils;
import com.lv.baselibs.utils.ToastUtils;

public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    /**
     * The token in effect before the first of any overlapping version checks; it is restored when
     * they have all ended.
     */
    private String savedToken;
    /**
     * Number of version checks started but not yet finished.
     */
    private int pendingVersionChecks;

    @Override
    protected AboutContract.Model createModel() {
        return new AboutModel();
    }

    public void getAgreement(){
        getModel().getAgreement()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                      // A null parsed agreement skips navigation; the same rule holds in
                      // getPrivacyPolicy and getGuiFan, which differ only in request and title.
                      AgreementInfoBean agreement = GsonDataInfo.getAgreement(result.getData());
                      if (agreement!=null){
                          getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.agreement),agreement.getAgreement());
                      }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {

                    }
                });
    }
    public void getPrivacyPolicy(){
        getModel().getPrivacyPolicy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        AgreementInfoBean agreement = GsonDataInfo.getAgreement(result.getData());
                        if (agreement!=null){
                            getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.privacy_policy_info),agreement.getAgreement());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {

                    }
                });
    }
    public void getGuiFan(){
        getModel().getGuiFan()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {

                        AgreementInfoBean agreement = GsonDataInfo.getAgreement(result.getData());
                        if (agreement!=null){
                            getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.segf),agreement.getAgreement());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {

                    }
                });

    }
    //检查版本
    public void checkVersion(){
        // Only the first of overlapping checks saves the token. For example, two quick taps raise
        // the count to 2, while savedToken keeps the value from before the checks, not the first
        // derived token.
        if (pendingVersionChecks++ == 0) {
            savedToken = AppConfig.getToken();
        }
        //根据设备ID和版本ID生成新token
        String newToken = AppUtils.MD5(AppUtils.getUniquePsuedoID() + "_YOUR_API_SECRET_" + AppConfig.getVerID());
        // The global token stays replaced until doFinally restores it.
        AppConfig.setToken(newToken);
        getModel().checkVersion(AppConfig.getVerID())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .doFinally(() -> {
                    if (--pendingVersionChecks == 0) {
                        AppConfig.setToken(savedToken);
                    }
                })
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // A missing or empty data payload returns here with no toast and no
                        // dialog.
                        if (result.getData() == null || TextUtils.isEmpty(result.getData().toString())) {
                            //数据异常
                            return;
                        }
                       VersionBean info =  GsonDataInfo.getVersionInfo(result.getData());
                        // Reports the installed version name to the view before the numeric codes
                        // are compared.
                        getView().VersionCode(AppUtils.getVersionName(MyApp.getContext()));
                        int versionCode = AppUtils.getVersionCode(MyApp.getContext());
                        // A server version greater than the local versionCode, such as 12 against
                        // 11, opens the update dialog; an equal or lower version shows the
                        // up-to-date toast.
                        if (info.getVersion() > versionCode) {
                            getView().showUpdateDialog(info.getPackage_url(), info.getContent(), info.getApp_version());
                        } else {
                            ToastUtils.showLong("当前已是最新版本");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                    }
                });
    }
}
