/*
 * Connects SayModel to SayActivity. initList gives the view the model's empty starting list.
 * getSay fetches the list, stores the parsed result in the model and pushes the stored list to the
 * view. Because setSayList skips null, a parse that yields null pushes the previous list again.
 */
package com.priderio.shequ.ui.activity.say;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.SayBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

import java.util.List;

public class SayPresenter extends BasePresenter<SayContract.Model,SayContract.View> {

    @Override
    protected SayContract.Model createModel() {
        return new SayModel();
    }

    public void initList() {
        getView().initSayList(getModel().initListData());
    }
    public void getSay(){
        getModel().getSayList().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseHttpResult) {
                // A null data body skips both storing and updating the view.
                if(baseHttpResult.getData()!=null){
                    List<SayBean> data = GsonDataInfo.getSayList(baseHttpResult.getData());
                    getModel().setSayList(data);
                    getView().DateListSay(getModel().getListData());
                }

            }

            // Failures are not handled here, so the list keeps its last contents.
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {

            }
        });
    }
}
