/*
 * Connects the details screen to the network calls. getDetails fetches a report, parses the
 * response data into a NewsReceivedDetailsBean, stores it in the model and hands the stored bean
 * to the view. getCancelReport sends a cancel request and, on success, shows a toast and calls the
 * view's success. Both apply the shared schedulers with this presenter's lifecycle provider before
 * subscribing, and both report only through the View interface.
 */
package com.priderio.shequ.ui.activity.newsreceiveddetails;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.NewsReceivedDetailsBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class NewsReceivedDetailsPresenter extends BasePresenter<NewsReceivedDetailsContract.Model,NewsReceivedDetailsContract.View> {
    @Override
    protected NewsReceivedDetailsContract.Model createModel() {
        return new NewsReceivedDetailsModel();
    }

    /**
     * A null data field or a bean that fails to parse leaves the screen unchanged, since the view
     * is called only after both checks pass.
     */
    public void getDetails(int id){
        getModel().getDetailsList(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        if(baseHttpResult.getData()!=null){
                            NewsReceivedDetailsBean newsReceivedDetailsBean= GsonDataInfo.getReceivedDetails(baseHttpResult.getData());
                            if(newsReceivedDetailsBean!=null){
                                getModel().setDetailsList(newsReceivedDetailsBean);
                                getView().DateListDetails(getModel().getDetailsData());
                                }
                        }
                        
                    }
                    // Load failures are ignored here, so the screen keeps its layout defaults.
                    @Override
                    public void onFailure(String msg, int code, boolean isNetError) {
                    }
                });

    }
    public void getCancelReport(int id){
        getModel().getCancelReport(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    // Success requires non-null data: a response without data neither toasts nor
                    // closes the screen.
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                         if(baseHttpResult.getData()!=null){
                              ToastUtil.toastLongMessage("取消成功");
                             getView().success();
                           }
                    }
                    // The failure message is shown to the user as a long toast, and the screen
                    // stays open.
                    @Override
                    public void onFailure(String msg, int code, boolean isNetError) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });

    }
}
