/*
 * Loads the time-slot list, parses it, stores it in the model and passes the model's copy to the
 * view. Threading and lifecycle binding come from RxSchedulers.applySchedulers. Nothing reaches
 * the view when the response data is null, the parsed list is null, or the request fails.
 */
package com.priderio.shequ.ui.activity.newshopetime;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.HopeTimeRightBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

import java.util.List;

public class HopeTimePresenter extends BasePresenter<HopeTimeContract.Model, HopeTimeContract.View> {


    @Override
    protected HopeTimeContract.Model createModel() {
        return new HopeTimeModel();
    }

    public void getHopeTime() {
        getModel().getHopeTimeList().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult data) {

                // Null data or a null parsed list ends the call without touching the view.
                if(data.getData()!=null){

                    List<HopeTimeRightBean> list= GsonDataInfo.getHopeTimeList(data.getData());
                    if(list!=null){
                        // The list goes through the model first, so the view gets the cached list
                        // that getHopeTimeData returns.
                        getModel().setHopeTimeList(list);
                        getView().DateListHopeTime( getModel().getHopeTimeData());

                    }


                }

            }

            // Failures are ignored here, so the view gets no callback and the right-hand list
            // stays empty.
            @Override
            public void onFailure(String msg, int code, boolean failed) {

            }
        });
    }


}
