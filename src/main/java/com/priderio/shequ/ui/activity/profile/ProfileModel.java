/*
 * Forwards each of the three requests to the app's HTTP service with the given id, plus the type
 * for payment, and returns the Observable without subscribing to it; it keeps no state.
 */
package com.priderio.shequ.ui.activity.profile;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ProfileModel extends BaseModel implements ProfileContract.Model {

    @Override
    public Observable<BaseHttpResult> getExercise(int Id) {
        return RetrofitUtils.getHttpService().getprofilePay(Id);
    }

    @Override
    public Observable<BaseHttpResult> getPay(int Id, int type) {
        return RetrofitUtils.getHttpService().getAppPayNow(Id, type);
    }

    @Override
    public Observable<BaseHttpResult> getSignfor(int id) {
        return RetrofitUtils.getHttpService().getSignfor(id);
    }
}
