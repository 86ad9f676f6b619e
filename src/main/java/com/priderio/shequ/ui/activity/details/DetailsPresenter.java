/*
 * Loads a notice for the view. It reads the id from the view and requests the record through the
 * model. It parses the response and stores it in the model, then hands the stored bean to the
 * view.
 */
package com.priderio.shequ.ui.activity.details;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.DetailsBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class DetailsPresenter extends BasePresenter<DetailsContract.Model, DetailsContract.View> {

    @Override
    protected DetailsContract.Model createModel() {
        return new DetailsModel();
    }


public void getDetails(){
    // getDetailsid is read when this line runs, before subscribing, so the activity's id must
    // already be set.
    getModel().getdetailsList(getView().getDetailsid()).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
        @Override
        public void onSuccess(BaseHttpResult response) {
            if (response.getData()!=null){
                DetailsBean detailsBean = GsonDataInfo.getdetailsInfo(response.getData());
                // setdetailsList skips null, so if parsing fails the view gets the previous bean,
                // or null on the first load.
                getModel().setdetailsList(detailsBean);
                getView().DateListDetails(getModel().getdetailsData());
            }


        }

        // Failures are ignored and the view keeps its current content.
        @Override
        public void onFailure(String error, int code, boolean isNetWorkError) {

        }
    });

}
}
