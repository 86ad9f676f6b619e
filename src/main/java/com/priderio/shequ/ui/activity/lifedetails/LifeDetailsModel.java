/*
 * Fetches the raw detail response for an id by delegating straight to the shared Retrofit service;
 * the presenter subscribes to it and parses it.
 */
package com.priderio.shequ.ui.activity.lifedetails;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class LifeDetailsModel extends BaseModel implements LifeDetailsContract.Model {

    @Override
    public Observable<BaseHttpResult> getLifeDetailsListData(int id) {
        return RetrofitUtils.getHttpService().getLifeDetailData(id);
    }
}
