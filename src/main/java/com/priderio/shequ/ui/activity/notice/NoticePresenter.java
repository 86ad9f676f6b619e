/*
 * initList hands the model's new empty list to the view to build its adapter. getNotice fetches
 * one page, stores the parsed bean in the model and gives the view the model's current list.
 */
package com.priderio.shequ.ui.activity.notice;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.NoticesBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class NoticePresenter extends BasePresenter<NoticeContract.Model, NoticeContract.View> {
    @Override
    protected NoticeContract.Model createModel() {
        return new NoticeModel();
    }

    public void initList() {
        getView().initNoticeList(getModel().initListData());
    }

    public void getNotice(int page) {
        getModel().getNoticeList(page)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        NoticesBean notice = GsonDataInfo.getNotice(result.getData());
                        // If parsing yields null, setnoticeList keeps the old list, so the view is
                        // given the previous page again; request failures are ignored.
                        getModel().setnoticeList(notice);
                        getView().DateListNotice(getModel().getListData());
                    }

                    @Override
                    public void onFailure(String errorMsg, int code, boolean isNetWorkError) {
                    }
                });
    }
}
