/*
 * Fetches the time-slot list from the HTTP service and caches the parsed list for the presenter.
 * The cache starts as null. setHopeTimeList ignores null, so a previously stored list stays in
 * place, and getHopeTimeData returns whatever list was last stored.
 */
package com.priderio.shequ.ui.activity.newshopetime;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.HopeTimeRightBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HopeTimeModel extends BaseModel implements HopeTimeContract.Model {
    /**
     * Null until the first non-null list is stored.
     */
    List<HopeTimeRightBean> list;

    @Override
    public Observable<BaseHttpResult> getHopeTimeList() {
        // Returns the service's Observable; this method does not subscribe to it.
        return RetrofitUtils.getHttpService().getHopeTime();
    }


    @Override
    public void setHopeTimeList(List<HopeTimeRightBean> list) {
        if(list!=null){
            if(list!=null){
                this.list=list;
            }
        }

    }
    @Override
    public  List<HopeTimeRightBean> getHopeTimeData(){
        return list;
    }

}
