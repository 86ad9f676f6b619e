/*
 * Each method returns the HTTP service's Observable for the matching request unchanged, so
 * scheduling, errors and result parsing are left to whoever subscribes. The details request takes
 * the activity id; the two payment requests pass their id and the pay type (1 WeChat, 2 Alipay)
 * straight through.
 */
package com.priderio.shequ.ui.activity.detailpay;

import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;
import com.priderio.shequ.api.RetrofitUtils;

import io.reactivex.Observable;

/**
 * Pass-through to the HTTP service: activity details, sign-up with payment, payment of a sign-up.
 */
public class DetailPayModel extends BaseModel implements DetailPayContract.Model {

    @Override
    public Observable<BaseHttpResult> getExercise(int id) {
        return RetrofitUtils.getHttpService().getActivityDetail(id);
    }

    @Override
    public Observable<BaseHttpResult> getPay(int id, int type) {
        return RetrofitUtils.getHttpService().getAppSignNow(id, type);
    }

    @Override
    public Observable<BaseHttpResult> getPayinfo(int id, int type) {
        return RetrofitUtils.getHttpService().getAppPayNow(id, type);
    }
}
