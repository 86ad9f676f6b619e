/*
 * Runs the two Model requests, switching threads and binding to the lifecycle through
 * RxSchedulers, and reports results to the View. getListInfo turns the user data into a MyMyBean
 * and passes its real name and phone to the View, while getPersonal submits the enrollment.
 */
package com.priderio.shequ.ui.activity.enroll;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class EnrollPresenter extends BasePresenter<EnrollContract.Model, EnrollContract.View> {
    @Override
    protected EnrollContract.Model createModel() {
        return new EnrollModel();
    }

    /**
     * Arguments pass straight through to the Model; the activity only calls this after its own
     * checks have passed.
     */
    public void getPersonal(int article_id,String enroll_time,int options,String m_id,int house_id) {
        getModel().getEnrollList(article_id,enroll_time,options,m_id,house_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {

                    }

                    @Override
                    public void onFailure(String message, int code, boolean isNetworkError) {
                        // On failure the server or network message is shown as a toast and
                        // success() is called, which closes the activity.
                        ToastUtil.toastLongMessage(message);
                        getView().success();
                    }

                });
    }

    public void getListInfo() {
        getModel().getMyMy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // Profile data is forwarded only when both the response data and the
                        // parsed bean are non-null; otherwise the form keeps its current text.
                        if (result.getData() != null) {
                            MyMyBean myMyBean = GsonDataInfo.getUserList(result.getData());
                            if (myMyBean != null) {
                                getView().Name(myMyBean.getReal_name());  //姓名
                                getView().Phone(myMyBean.getTel());       //电话

                            }

                        }
                    }

                    @Override
                    public void onFailure(String message, int code, boolean isNetworkError) {

                    }

                });
    }

}
