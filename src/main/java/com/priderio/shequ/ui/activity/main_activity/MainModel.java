/*
 * Supplies MainContract's network calls by passing each one straight to the shared Retrofit
 * service, and keeps the MyMyBean that it is given.
 */
package com.priderio.shequ.ui.activity.main_activity;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Only set through setMyMyBean; nothing shown here reads it.
     */
    private MyMyBean myBean;

    @Override
    public Observable<BaseHttpResult> checkVersion(String mVersionCode) {
        return RetrofitUtils.getHttpService().checkVersion(mVersionCode);
    }

    @Override
    public Observable<BaseHttpResult> getMyMy() {
        return RetrofitUtils.getHttpService().getuser();
    }

    @Override
    public void setMyMyBean(MyMyBean myBean) {
        this.myBean = myBean;
    }

    /**
     * Uses the same getuser service call as getMyMy, so both return the same request.
     */
    @Override
    public Observable<BaseHttpResult> getUserInfo() {
        return RetrofitUtils.getHttpService().getuser();
    }


}
