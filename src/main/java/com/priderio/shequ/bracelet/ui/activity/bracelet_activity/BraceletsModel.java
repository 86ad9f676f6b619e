/*
 * Implements the bracelet model by passing each call's arguments unchanged to the matching method
 * of the shared HTTP service from RetrofitUtils, returning its Observable without subscribing or
 * transforming it.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelet_activity;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BraceletsModel extends BaseModel implements BraceletsContract.Model {


    @Override
    public Observable<BaseHttpResult> upLoadBraceletsData( String macAdress, String bt_mactype,String healthdata) {
        return RetrofitUtils.getHttpService().upLoadBraceletsData(macAdress,bt_mactype,healthdata);
    }

    @Override
    public Observable<BaseHttpResult> activationBracelets(String pphone) {
        return RetrofitUtils.getHttpService().activationBracelets(pphone);
    }
}
