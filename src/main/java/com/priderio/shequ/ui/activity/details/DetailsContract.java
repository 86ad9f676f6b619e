/*
 * Declares the two roles of the notice detail screen. The model fetches a record by id and keeps
 * one DetailsBean. The view supplies that id and renders the bean.
 */
package com.priderio.shequ.ui.activity.details;

import com.priderio.shequ.bean.DetailsBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface DetailsContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getdetailsList(int id);
        void setdetailsList(DetailsBean detailsBean);
        DetailsBean getdetailsData();
    }

    interface View extends IView {
        void DateListDetails(DetailsBean detailsBean);
        int  getDetailsid();    }
}
