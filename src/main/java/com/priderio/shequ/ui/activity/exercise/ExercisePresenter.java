/*
 * Connects ExerciseModel's network call to ExerciseContract.View. getExercise subscribes with the
 * schedulers and lifecycle provider from RxSchedulers. On success it parses the response data into
 * an ExerciseBean and pushes its fields to the view. On failure it flags a refetch for the login
 * error code and hands every error to RetrafitErr.
 */
package com.priderio.shequ.ui.activity.exercise;

import com.priderio.shequ.Constants;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.ExerciseBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class ExercisePresenter extends BasePresenter<ExerciseContract.Model, ExerciseContract.View> {

    @Override
    protected ExerciseContract.Model createModel() {
        return new ExerciseModel();
    }

    public void getExercise(int Rotation_Id) {
        getModel()
                .getExercise(Rotation_Id)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult o) {
                        // If parsing yields null, no view callback runs, so the screen keeps its
                        // earlier state.
                        ExerciseBean bean = GsonDataInfo.getExerciseInfo(o.getData());
                        if (bean != null) {
                            getView().Activity_amount(bean.getActivity_amount());
                            getView().Activity_status(bean.getActivity_status());
                            getView().App_share_url(bean.getApp_share_url());
                            getView().Content_image(bean.getContent_image());
                            getView().Id(bean.getId());
                            getView().Share_image(bean.getShare_image());
                            getView().Share_title(bean.getShare_title());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // The refetch flag is set before the shared handler runs. For any other
                        // code only RetrafitErr.handleErrCode reacts.
                        if (code == Constants.LoginErrCode) {
                            getView().setReset(true);
                        }
                        RetrafitErr.handleErrCode(code, msg);
                    }
                });
    }
}
