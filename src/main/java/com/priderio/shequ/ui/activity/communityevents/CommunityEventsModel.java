/*
 * Fetches events by type from the shared HTTP service and holds the latest event list. The
 * presenter stores a parsed response here and then reads the list back.
 */
package com.priderio.shequ.ui.activity.communityevents;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.CommunityEventsBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommunityEventsModel extends BaseModel implements CommunityEventsContract.Model {
    List<CommunityEventsBean.DataBean> list;

    @Override
    public Observable<BaseHttpResult> getCommunityEvents(int type) {
        return RetrofitUtils.getHttpService().getCommunityEvents(type);
    }

    @Override
    public void setList(CommunityEventsBean communityEvents) {
        // A null bean or null data keeps the previous list. getListData may then still return the
        // empty list made by initListData, or null if neither method has stored a list.
        if (communityEvents!=null&&communityEvents.getData()!=null){
            list=communityEvents.getData();
        }
    }

    @Override
    public List<CommunityEventsBean.DataBean> initListData() {
        list=new ArrayList<>();
        return list;
    }
    @Override
    public List<CommunityEventsBean.DataBean> getListData() {
        return list;
    }
}
