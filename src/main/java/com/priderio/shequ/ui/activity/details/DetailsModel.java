/*
 * Fetches a notice by id through the Retrofit service and keeps the last stored DetailsBean in
 * memory for the presenter to read back.
 */
package com.priderio.shequ.ui.activity.details;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.DetailsBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class DetailsModel extends BaseModel implements DetailsContract.Model {
    /**
     * Null until the first non-null bean is stored.
     */
    DetailsBean detailsBean;
    @Override
    public Observable<BaseHttpResult> getdetailsList(int id) {
        return RetrofitUtils.getHttpService().getDetails(id);
    }
    @Override
    public void setdetailsList(DetailsBean detailsBean) {
        // A null bean is ignored, so the previously stored bean, if any, stays in place.
        if (detailsBean != null && detailsBean!=null) {
            this.detailsBean = detailsBean;
        }
    }

    @Override
    public DetailsBean getdetailsData() {
        return detailsBean;
    }



}
