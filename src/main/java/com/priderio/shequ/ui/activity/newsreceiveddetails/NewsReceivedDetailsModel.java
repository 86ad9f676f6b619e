/*
 * Builds the load and cancel requests for a report through the shared Retrofit service and keeps
 * the last parsed details bean. Each request is returned as an Observable, so it runs only when
 * the presenter subscribes to it; the cached bean is read back by the presenter right after it
 * stores it.
 */
package com.priderio.shequ.ui.activity.newsreceiveddetails;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.NewsReceivedDetailsBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class NewsReceivedDetailsModel extends BaseModel implements NewsReceivedDetailsContract.Model {
    /**
     * Stays null until setDetailsList receives a non-null bean; a null argument keeps the previous
     * value.
     */
    NewsReceivedDetailsBean detailsBean;
    @Override
    public Observable<BaseHttpResult> getDetailsList(int id) {
        return RetrofitUtils.getHttpService().getReportDetail(id);
    }

    @Override
    public Observable<BaseHttpResult> getCancelReport(int id) {
        return RetrofitUtils.getHttpService().getCancelReport(id);
    }

    @Override
    public void setDetailsList(NewsReceivedDetailsBean newsReceivedDetailsBean) {
        if (newsReceivedDetailsBean!=null){
            if (newsReceivedDetailsBean!=null){
                this.detailsBean=newsReceivedDetailsBean;
            }
        }
    }

    @Override
    public NewsReceivedDetailsBean getDetailsData() {
        return detailsBean;
    }
}
