/*
 * Connects the sleep view to SleepModel. Each method runs one model request through RxSchedulers
 * bound to the view's lifecycle and routes the result back to the view. Statistics are parsed,
 * stored in the model and then read back for DateListSleep. Share results end in exactly one of
 * setImageShare or setImageShareflase.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_sleep;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.BraceletShareBean;
import com.priderio.shequ.bracelet.bean.SleepBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

public class SleepPresenter extends BasePresenter<SleepContarct.Model, SleepContarct.View> {
    @Override
    protected SleepContarct.Model createModel() {
        return new SleepModel();
    }

    public void getBraceletCountGetList(int type, int start_time, int end_time, int unit, String device_id,int which_day) {
        getModel().braceletCountGetList(type, start_time, end_time, unit,device_id,which_day)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // When parsing yields null, the view is not called, and the figures the
                        // fragment reset to "00" remain.
                        SleepBean braceletCountGetList = GsonDataInfo.getBraceletCountGetList(result.getData());
                        if (braceletCountGetList != null) {
                            getModel().setSleepList(braceletCountGetList);
                            // The data is read back from the model rather than from the bean, so a
                            // bean with null data re-shows the previously stored list.
                            getView().DateListSleep(getModel().getListData());
                        }
                    }

                    // Failures are ignored here; the view keeps its reset values.
                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                    }
                });
    }
    public void getbraceletShare(String mac, int unit) {
        getModel().braceletShare(mac,unit)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // With null data or an unparsable bean, the wait dialog is closed without
                        // an image.
                        if (result.getData() != null) {
                            BraceletShareBean braceletShare = GsonDataInfo.getBraceletShare(result.getData());
                            if (braceletShare != null) {
                                getView().setImageShare(braceletShare.getShare_path());
                                return;
                            }
                        }
                        getView().setImageShareflase();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        ToastUtils.showLong("未绑定设备");
                        getView().setImageShareflase();
                    }
                });
    }


}
