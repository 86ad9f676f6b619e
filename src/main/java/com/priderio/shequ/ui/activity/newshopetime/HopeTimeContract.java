/*
 * Contract for the time-slot screen. The model fetches the slot list, caches the parsed list and
 * returns that cache. The view receives the list to display.
 */
package com.priderio.shequ.ui.activity.newshopetime;

import com.priderio.shequ.bean.HopeTimeRightBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HopeTimeContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getHopeTimeList();
        void setHopeTimeList(List<HopeTimeRightBean> list);
        public List<HopeTimeRightBean> getHopeTimeData();

    }

    interface View extends IView {
        void DateListHopeTime(List<HopeTimeRightBean> list);

    }
}
