/*
 * Each method returns the matching request from RetrofitUtils' HTTP service unchanged, and
 * threading and subscription are left to the presenter. getVcode passes the phone before the id,
 * and bindPhone forwards its three arguments in the order given, so callers must match that order.
 * getUserInfo maps to the service's getuser request.
 */
package com.priderio.shequ.ui.activity.bindPhone;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {
    @Override
    public Observable<BaseHttpResult> getVcode(String phone,String id) {
        return RetrofitUtils.getHttpService().getVcode(phone,id);
    }

    @Override
    public Observable<BaseHttpResult> bindPhone(String id,String account_id, String vcode) {
        return RetrofitUtils.getHttpService().bindPhone(id,account_id,vcode);
    }

    @Override
    public Observable<BaseHttpResult> getIMUserSign() {
        return RetrofitUtils.getHttpService().getIMUserSign();
    }

    @Override
    public Observable<BaseHttpResult> getUserInfo() {
        return RetrofitUtils.getHttpService().getuser();
    }
}
