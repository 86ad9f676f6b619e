/*
 * Drives the community-events screen. initList hands the view an empty list from the model.
 * getUserName fetches events of the given type, parses the response data into a
 * CommunityEventsBean and stores its list in the model. It then passes that list and the user's
 * event count to the view.
 */
package com.priderio.shequ.ui.activity.communityevents;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.CommunityEventsBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class CommunityEventsPresenter extends BasePresenter<CommunityEventsContract.Model, CommunityEventsContract.View> {

    @Override
    protected CommunityEventsContract.Model createModel() {
        return new CommunityEventsModel();
    }

    public void initList(){
        getView().initList(getModel().initListData());
    }

    public void getUserName(int type){
        getModel().getCommunityEvents(type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseResp) {
                        // Nothing reaches the view when the response has no data or parsing yields
                        // null; the count is only updated together with the list.
                        if (baseResp.getData()!=null){
                            CommunityEventsBean communityEvents=GsonDataInfo.getCommunityEvents(baseResp.getData());
                            if (communityEvents!=null){
                                getModel().setList(communityEvents);
                                getView().DateList(getModel().getListData());
                                getView().mun(communityEvents.getMy_activity_count());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkErr) {
                        // Failures go only to the shared error handler; the lists and the count
                        // keep what they showed before.
                        RetrafitErr.handleErrCode(code,msg);
                    }
                });
    }

}
