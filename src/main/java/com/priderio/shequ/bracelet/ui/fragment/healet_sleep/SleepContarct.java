/*
 * Defines the sleep screen's view and model contracts. The model fetches daily sleep statistics
 * and a share image over HTTP and keeps the parsed list. The view receives that list, plus either
 * a share image path or a failure signal.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_sleep;

import com.priderio.shequ.bracelet.bean.SleepBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SleepContarct {

    interface View extends IView {
        void DateListSleep(List<SleepBean.DataBean> list);
        void setImageShare(String path);
        void setImageShareflase();
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> braceletCountGetList(int type, int start_time, int end_time, int unit, String device_id, int which_day);
        Observable<BaseHttpResult> braceletShare(String mac, int unit);
        void setSleepList(SleepBean bean);
        List<SleepBean.DataBean> getListData();
    }
}
