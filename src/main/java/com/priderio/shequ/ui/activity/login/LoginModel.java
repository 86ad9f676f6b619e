/*
 * Implements the login model as thin wrappers. Each method returns the shared Retrofit service's
 * Observable unchanged, with no caching, retry or threading, so callers choose the schedulers and
 * subscribe.
 */
package com.priderio.shequ.ui.activity.login;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public Observable<BaseHttpResult> getAgreement() {
        // The user agreement and the privacy policy share one endpoint and differ only in the type
        // argument: "1" here and "2" in getPrivacyPolicy.
        return RetrofitUtils.getHttpService().getUserAgreement("1");
    }

    @Override
    public Observable<BaseHttpResult> getPrivacyPolicy() {
        return RetrofitUtils.getHttpService().getUserAgreement("2");
    }

    @Override
    public Observable<BaseHttpResult> login(String code) {
        return RetrofitUtils.getHttpService().login(code);
    }

    @Override
    public Observable<BaseHttpResult> getIMUserSign() {
        return RetrofitUtils.getHttpService().getIMUserSign();
    }

    @Override
    public Observable<BaseHttpResult> getUserInfo() {
        return RetrofitUtils.getHttpService().getuser();
    }


    @Override
    public Observable<BaseHttpResult> getVcode(String phoneNumber,String common_code,String type) {
        // Forwards the phone number, common_code and type in that order; nothing is checked here,
        // so empty strings reach the server as they are.
        return RetrofitUtils.getHttpService().getLoginVcode(phoneNumber,common_code,type);
    }
    @Override
    public Observable<BaseHttpResult> accountLogin(String phoneNumber, String password) {
        return RetrofitUtils.getHttpService().accountLogin(phoneNumber,password);
    }
    @Override
    public Observable<BaseHttpResult> pwLogin(String phoneNumber, String password) {
        return RetrofitUtils.getHttpService().pwLogin(phoneNumber,password);
    }
}
