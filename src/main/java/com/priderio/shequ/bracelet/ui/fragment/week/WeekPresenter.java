/*
 * Drives the weekly screen. The init methods give the view fresh empty lists from the model. Each
 * get...List method fetches one kind of record, parses the response, caches it in the model and
 * pushes the cached rows and summary to the view. Requests are composed with RxSchedulers and the
 * lifecycle provider, and the view is touched only in onSuccess.
 */
package com.priderio.shequ.bracelet.ui.fragment.week;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class WeekPresenter extends BasePresenter<WeekContarct.Model, WeekContarct.View> {

    @Override
    protected WeekContarct.Model createModel() {
        // A new WeekModel starts with every cache null, so an init call or a successful fetch must
        // come before the lists are read.
        return new WeekModel();
    }

    /**
     * The view gets the model's new empty list here; call it during setup if the view needs a list
     * to bind before any response arrives.
     */
    public void initListheart() {
        getView().initheartList(getModel().initListDataheart());
    }

    public void initListbloods() {
        getView().initbloodList(getModel().initListDatabloods());
    }

    public void initListoxygen() {
        getView().initoxygenList(getModel().initListDataoxygens());
    }

    public void getheartList(int mode, int offset, int current, int size, String startTime, int round
    ) {
        // The six arguments pass through unchanged to the model. The stream is composed with
        // schedulers tied to getLifecycleProvider() and handled by a BaseObserver built around the
        // view.
        getModel().heart(mode, offset, current, size, startTime, round).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseData) {
                // baseData.getData() is converted into a HeartsBean; when that yields null, the
                // view is not called and keeps what it showed before.
                HeartsBean heartsBean = GsonDataInfo.getHearts(baseData.getData());
                if (heartsBean != null) {
                    getModel().setheartList(heartsBean);
                    // The rows are pushed before the summary, and both come from the model cache
                    // rather than from heartsBean. So a missing part of the response is filled by
                    // the earlier cached value, and the summary is null if none was ever received.
                    getView().DateListheart(getModel().getListDataheart());
                    getView().DateListheartbean(getModel().gethtealthListData());
                }
            }

            @Override
            public void onFailure(String msg, int errorType, boolean isNetWorkError) {

            }

        });
    }

    public void getbloodList(int mode, int offset, int current, int size, String startTime, int round
    ) {
        getModel().blood(mode, offset, current, size, startTime, round).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseData) {
                // Same flow as the heart-rate request, with the response parsed as BloodsBean and
                // cached through setBloodsList.
                BloodsBean bloodsBean = GsonDataInfo.getBloods(baseData.getData());
                if (bloodsBean != null) {
                    getModel().setBloodsList(bloodsBean);
                    getView().DateListblood(getModel().getListDataBloods());
                    getView().DateListbloodbean(getModel().getBloodListData());
                }
            }

            @Override
            public void onFailure(String msg, int errorType, boolean isNetWorkError) {

            }

        });
    }

    public void getoxygenList(int mode, int offset, int current, int size, String startTime, int round
    ) {
        getModel().oxygen(mode, offset, current, size, startTime, round).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver(getView()) {
            @Override
            public void onSuccess(BaseHttpResult baseData) {
                // Same flow again, with the response parsed as OxygensBean and cached through
                // setOxygensList.
                OxygensBean oxygensBean = GsonDataInfo.getOxygens(baseData.getData());
                if (oxygensBean != null) {
                    getModel().setOxygensList(oxygensBean);
                    getView().DateListoxygen(getModel().getListDataOxygens());
                    getView().DateListoxygenbean(getModel().getspoListData());
                }
            }

            @Override
            public void onFailure(String msg, int errorType, boolean isNetWorkError) {

            }

        });
    }
}
