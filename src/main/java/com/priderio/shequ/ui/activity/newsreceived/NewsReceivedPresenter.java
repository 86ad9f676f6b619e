/*
 * Connects the activity to the model. initList hands the view the model's empty list, and
 * getNotice requests one page of reports. On success the data is parsed with GsonDataInfo, stored
 * in the model, and read back for DateReportListList. Any failure or null result ends in Fail
 * instead.
 */
package com.priderio.shequ.ui.activity.newsreceived;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.ReportListBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class NewsReceivedPresenter extends BasePresenter<NewsReceivedContract.Model, NewsReceivedContract.View> {
    @Override
    protected NewsReceivedContract.Model createModel() {
        return new NewsReceivedModel();
    }

    public void initList() {
        // Must run before getNotice, because the view only creates its adapter here.
        getView().initDateReportList(getModel().initListData());
    }

    public void getNotice(int state, int category_id, int page) {
        // applySchedulers is given the lifecycle provider; BaseObserver receives the view for its
        // own handling.
        getModel().getReportListList(state, category_id, page).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // When data is null or parsing yields null, Fail is called so that
                        // tabs disabled by a refresh are enabled again.
                        if (result.getData() != null) {
                            // Parses the raw data into a ReportListBean, stores it in the model,
                            // and then passes the model's current list to the view.
                            ReportListBean list = GsonDataInfo.getReportList(result.getData());
                            if (list != null) {
                                getModel().setReportListList(list);
                                getView().DateReportListList(getModel().getListData());
                            } else {
                                getView().Fail();
                            }
                        } else {
                            getView().Fail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode, boolean isNetWorkError) {
                        getView().Fail();
                    }
                });
    }

}
