/*
 * Declares the model and view contracts for the report list. The model fetches one page for a
 * state, category and page number, and keeps the most recent list. The view receives the initial
 * empty list, each loaded page, or a failure callback.
 */
package com.priderio.shequ.ui.activity.newsreceived;

import com.priderio.shequ.bean.ReportListBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface NewsReceivedContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getReportListList(int state,int category_id, int page);

        void setReportListList(ReportListBean reportListBean);

        List<ReportListBean.DataBean> initListData();

        List<ReportListBean.DataBean> getListData();
    }

    interface View extends IView {
        void initDateReportList(List<ReportListBean.DataBean> data);

        void DateReportListList(List<ReportListBean.DataBean> list);

        void Fail();
    }

}
