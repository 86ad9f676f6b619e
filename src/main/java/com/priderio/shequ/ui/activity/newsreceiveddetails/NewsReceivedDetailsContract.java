/*
 * Defines the contract between the details screen and its presenter. The presenter subscribes to
 * the Model's observables for loading and cancelling a report, caches parsed details in the Model,
 * and reports back through View.DateListDetails for loaded details and View.success once a cancel
 * completes.
 */
package com.priderio.shequ.ui.activity.newsreceiveddetails;

import com.priderio.shequ.bean.NewsReceivedDetailsBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface NewsReceivedDetailsContract {

    interface View extends IView {
        void DateListDetails(NewsReceivedDetailsBean newsReceivedDetailsBean);

        void success();

    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getDetailsList(int id);

        Observable<BaseHttpResult> getCancelReport(int id);

        /**
         * setDetailsList and getDetailsData form a one-slot cache the presenter fills before
         * passing the details to the view.
         */
        void setDetailsList(NewsReceivedDetailsBean newsReceivedDetailsBean);

        NewsReceivedDetailsBean getDetailsData();
    }
}
