/*
 * Connects the life model and view. It fetches a page, parses it, puts the held items in front of
 * later pages, stores the result in the model and pushes it to the view; failures go to the app's
 * error-code handler.
 */
package com.priderio.shequ.ui.fragment.life;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.LifeBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class LifePresenter extends BasePresenter<LifeContract.Model, LifeContract.View> {

    @Override
    protected LifeContract.Model createModel() {
        return new LifeModel();
    }

    public void initList(){
        getView().initLifeList(getModel().initListData());
    }

    public void getLifedata(int lifeSize,int page){
        getModel().getLifeListData(lifeSize,page).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult data) {
                LifeBean listBean = GsonDataInfo.getLifeInfo(data.getData());
                if (listBean != null) {
                    // For page 2 and later, the held items go in front of the new page, so 20 held
                    // items plus 20 fetched items give 40 in order; page 1 replaces the list
                    // outright.
                    if (page > 1 && listBean.getData() != null) listBean.getData().addAll(0, getModel().getListData());
                    getModel().setLifeList(listBean);
                    getView().DateListLife(getModel().getListData());
                }
            }

            @Override
            public void onFailure(String message, int code, boolean useDefaultMsg) {
                RetrafitErr.handleErrCode(code,message);
            }
        });

    }
}
