/*
 * Presenter for the goal screen. Each method takes an Observable from the model, applies
 * RxSchedulers tied to the lifecycle provider, and subscribes with a BaseObserver. On success it
 * calls the view's saveSuccess; on failure it passes the error code and message to RetrafitErr.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmygoal;

import com.priderio.shequ.api.RetrafitErr;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class BMyGoalPresenter extends BasePresenter<BMyGoalContract.Model, BMyGoalContract.View> {
    @Override
    protected BMyGoalContract.Model createModel() {
        return new BMyGoalModel();
    }

    /**
     * Called by BMyGoalActivity with the parsed step, consumption and mileage values.
     */
    public void saveData(Integer StepNum, Integer CalorieCount, Integer Mileage){
        getModel().saveGoalData(StepNum,CalorieCount,Mileage)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().saveSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int errorCode, boolean isNetWorkError) {
                        // Failures are not sent to the view, so showError stays unused and the
                        // screen stays open.
                        RetrafitErr.handleErrCode(errorCode,msg);
                    }
                });
    }

    /**
     * Success here also calls saveSuccess, so on the goal screen it would also return the result
     * and close the screen.
     */
    public void saveUserInfo(int Key, int Value){
        getModel().saveUserInfo(Key,Value)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().saveSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int errorCode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errorCode,msg);
                    }
                });
    }
}
