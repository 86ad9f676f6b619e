/*
 * Sends the two sleep screen HTTP requests through RetrofitUtils and caches the most recently
 * parsed list, which the presenter passes to the view.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_sleep;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bracelet.bean.SleepBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SleepModel extends BaseModel implements SleepContarct.Model {

    /**
     * Null until setSleepList first receives a bean with data.
     */
    List<SleepBean.DataBean> list;
    @Override
    public Observable<BaseHttpResult> braceletCountGetList(int type, int start_time, int end_time, int unit, String device_id,int which_day) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(type,start_time,end_time,unit,device_id,which_day);
    }

    @Override
    public Observable<BaseHttpResult> braceletShare(String mac, int unit) {
        return RetrofitUtils.getHttpService().getbraceletShare(mac,unit);
    }

    @Override
    public void setSleepList(SleepBean bean) {
        // A null bean or null data keeps the previous list, so getListData may return an earlier
        // day's entries.
        if (bean != null) {
            if (bean.getData() != null) {
                list = bean.getData();
            }
        }
    }

    @Override
    public List<SleepBean.DataBean> getListData() {
        return list;
    }
}
