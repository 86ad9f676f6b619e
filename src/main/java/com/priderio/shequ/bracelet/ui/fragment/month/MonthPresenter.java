/*
 * Drives the month screen's three readings by linking MonthModel to the view. Each init method
 * gives the view an empty list from the model. Each get method sends the model's request, parses
 * the raw data on success and stores it in the model, then reads both parts back out of the model
 * into the view. The three kinds share no state, and the onFailure callbacks here are empty.
 */
package com.priderio.shequ.bracelet.ui.fragment.month;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class MonthPresenter extends BasePresenter<MonthContarct.Model, MonthContarct.View> {





    @Override
    protected MonthContarct.Model createModel() {
        return new MonthModel();
    }



    /**
     * Should run before the first request, so the view holds a list before any data arrives.
     * Calling it again makes the model drop its current heart list.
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



    /**
     * The arguments go to the model in this order and from there to the request unchanged. The
     * result is delivered through the base library's scheduler and lifecycle transformer.
     */
    public void getheartList(int user_id, int device_id, int page, int limit, String created_at, int type) {
        getModel().heart(user_id, device_id, page, limit, created_at,type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult bean) {
                        // Turns the untyped response data into a HeartsBean; a null result skips
                        // the update, so the view keeps its last heart values.
                        HeartsBean heartsBean = GsonDataInfo.getHearts(bean.getData());
                        if (heartsBean != null) {
                            getModel().setheartList(heartsBean);
                            // Reads back from the model rather than from heartsBean, so a response
                            // missing a part still shows the part stored earlier.
                            getView().DateListheart(getModel().getListDataheart());
                            getView().DateListheartbean(getModel().gethtealthListData());
                        }
                    }

                    // Left empty: a failed request changes neither the model nor the view here.
                    @Override
                    public void onFailure(String e, int status, boolean falg) {

                    }
                });

    }

    /**
     * Same flow as getheartList, for blood readings, using BloodsBean and the model's blood
     * fields.
     */
    public void getbloodList(int user_id, int device_id, int page, int limit, String created_at, int type) {
        getModel().blood(user_id, device_id, page, limit, created_at,type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult bean) {
                        BloodsBean bloodsBean = GsonDataInfo.getBloods(bean.getData());
                        if (bloodsBean!= null) {
                            getModel().setBloodsList(bloodsBean);
                            getView().DateListblood(getModel().getListDataBloods());
                            getView().DateListbloodbean(getModel().getBloodListData());

                        }
                    }

                    @Override
                    public void onFailure(String e, int status, boolean falg) {

                    }
                });

    }


    /**
     * Same flow again, for oxygen readings, using OxygensBean.
     */
    public void getoxygenList(int user_id, int device_id, int page, int limit, String created_at, int type) {
        getModel().oxygen(user_id, device_id, page, limit, created_at,type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult bean) {
                        OxygensBean oxygensBean = GsonDataInfo.getOxygens(bean.getData());
                        if (oxygensBean!= null) {
                            getModel().setOxygensList(oxygensBean);
                            getView().DateListoxygen(getModel().getListDataOxygens());
                            getView().DateListoxygenbean(getModel().getspoListData());
                        }
                    }

                    @Override
                    public void onFailure(String e, int status, boolean falg) {

                    }
                });

    }




}
