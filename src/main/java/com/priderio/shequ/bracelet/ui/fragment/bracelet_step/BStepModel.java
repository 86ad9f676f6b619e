/*
 * Implements the step page model by passing the share request to the Retrofit service and
 * returning the Observable for the presenter to subscribe to.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_step;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BStepModel  extends BaseModel implements BStepContract.Model{

    @Override
    public Observable<BaseHttpResult> braceletShare(String mac, int type) {
        return RetrofitUtils.getHttpService().getbraceletShare(mac, type);
    }

}
