/*
 * Passes each contract call straight to the shared Retrofit service from RetrofitUtils, adding no
 * state, parsing or threading of its own; callers subscribe to the returned Observables.
 */
package com.priderio.shequ.ui.activity.myface;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class FaceModel extends BaseModel implements FaceContract.Model {

    @Override
    public Observable<BaseHttpResult> uploadImg(RequestBody body) {
        return RetrofitUtils.getHttpService().upLoadImg(body);
    }

    @Override
    public Observable<BaseHttpResult> delFaceImg() {
        return RetrofitUtils.getHttpService().delFaceImg();
    }

}
