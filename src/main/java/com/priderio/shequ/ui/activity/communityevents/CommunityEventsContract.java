/*
 * Pairs the community-events view, which receives the event list and the user's event count, with
 * a model that fetches events by type and also holds the current event list.
 */
package com.priderio.shequ.ui.activity.communityevents;

import com.priderio.shequ.bean.CommunityEventsBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityEventsContract {

    interface View  extends IView {

        void  initList(List<CommunityEventsBean.DataBean> data);

        void DateList(List<CommunityEventsBean.DataBean> data);

        void mun(int mun);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult> getCommunityEvents(int type);

        void setList(CommunityEventsBean communityEvents);

        /**
         * initListData resets the held list to a new empty one and returns it, while getListData
         * returns whatever list is held at the time.
         */
        List<CommunityEventsBean.DataBean> initListData();

        List<CommunityEventsBean.DataBean> getListData();
    }

    
}
