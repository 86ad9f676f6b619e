/*
 * Runs the list, sign and delete requests through the model and applies the shared RxSchedulers
 * transformer tied to the lifecycle provider. Results go to the view or are shown as toasts. A
 * list load parses the response, stores it in the model and pushes the stored list to the view. A
 * successful delete triggers another load of page 1.
 */
package com.priderio.shequ.ui.activity.myexercise;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.MyExerciseBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class MyExercisePresenter extends BasePresenter<MyExerciseContract.Model, MyExerciseContract.View> {
    @Override
    protected MyExerciseContract.Model createModel() {
        return new MyExerciseModel();
    }

    /**
     * Must run before any successful getExercise reaches DateListNotice, because the view's
     * adapter is created from the list this returns.
     */
    public void initList() {
        getView().initNoticeList(getModel().initListData());
    }

    /**
     * The argument goes to the model as the page number; every caller shown passes 1.
     */
    public void getExercise(int id) {
        getModel().getmyActivityList(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseHttpResult) {
                MyExerciseBean listienl = GsonDataInfo.getMyExerciseInfo(baseHttpResult.getData());
                // A null parse result skips both the store and the view update, so the previous
                // list stays on screen.
                if (listienl != null) {
                    getModel().setnoticeList(listienl);
                    getView().DateListNotice(getModel().getListData());
                }

            }

            @Override
            public void onFailure(String Message, int code, boolean IsNetworkError) {
                // Failures go to the shared error-code handler, not to the view.
                RetrafitErr.handleErrCode(code, Message);
            }
        });
    }
public void getSignfo(int id){
    getModel().getSignfor(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
        @Override
        public void onSuccess(BaseHttpResult baseHttpResult) {
            ToastUtils.showLong("已签收");
        }

        @Override
        public void onFailure(String Message, int code, boolean IsNetworkError) {
            ToastUtils.showLong(Message);
        }


    });
}
public void getdelMyActivity(int id){
    getModel().getdelMyActivity(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
        @Override
        public void onSuccess(BaseHttpResult baseHttpResult) {
            // Success shows a toast and reloads the list now that the delete is done.
            ToastUtil.toastLongMessage("删除成功");
            getExercise(1);
        }

        @Override
        public void onFailure(String Message, int code, boolean IsNetworkError) {
            ToastUtil.toastLongMessage(Message);
        }
    });
}
}
