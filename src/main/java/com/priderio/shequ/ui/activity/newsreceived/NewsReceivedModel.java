/*
 * Fetches report pages through RetrofitUtils and holds a single list reference for the presenter.
 * initListData creates the empty list that the adapter is first given. setReportListList then
 * replaces that reference with each parsed page, and getListData returns whichever list it holds
 * now.
 */
package com.priderio.shequ.ui.activity.newsreceived;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.ReportListBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NewsReceivedModel extends BaseModel implements NewsReceivedContract.Model {
    /**
     * Null until initListData runs; after that it is whichever list was set most recently.
     */
    List<ReportListBean.DataBean> list;
    @Override
    public Observable<BaseHttpResult> getReportListList(int state,int category_id, int page) {
        // The request is only built here; nothing is sent until the presenter subscribes.
        return RetrofitUtils.getHttpService().getReportList(state,category_id, page);
    }

    @Override
    public void setReportListList(ReportListBean list) {
        if (list != null) {
            if (list.getData() != null) {
                // Replaces the held reference with the new page's data instead of appending to it,
                // and keeps the old list when the bean or its data is null.
                this.list = list.getData();
            }
        }
    }

    @Override
    public List<ReportListBean.DataBean> initListData() {
        // Each call creates a new empty list and returns that same instance, so the adapter and
        // the model share it until the next setReportListList call.
        list =new ArrayList<>();
        return list;
    }

    @Override
    public List<ReportListBean.DataBean> getListData() {
        return list;
    }


}
