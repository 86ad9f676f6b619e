/*
 * Loads one life entry for the view. The model's request runs on the schedulers from RxSchedulers,
 * bound to the view's lifecycle provider; failures go to RetrafitErr, and successful data is
 * converted and handed to DateLifeDetails.
 */
package com.priderio.shequ.ui.activity.lifedetails;

import com.google.gson.Gson;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.LifeBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class LifeDetailsPresenter extends BasePresenter<LifeDetailsContract.Model, LifeDetailsContract.View> {
    @Override
    protected LifeDetailsContract.Model createModel() {
        return new LifeDetailsModel();
    }

    public void getLifedata(int id) {
        getModel().getLifeDetailsListData(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onFailure(String errorMsg, int errorCode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult baseResponse) {
                        // A success with null data calls nothing on the view, so the screen is
                        // left unchanged.
                        if (baseResponse.getData() != null) {
                            Gson gson = new Gson();
                            // The data field is untyped; serializing it to JSON and parsing it
                            // back maps its keys onto LifeBean.DataBean fields.
                            getView().DateLifeDetails(gson.fromJson(gson.toJson(baseResponse.getData()), LifeBean.DataBean.class));
                        }
                    }
                });
    }
}
