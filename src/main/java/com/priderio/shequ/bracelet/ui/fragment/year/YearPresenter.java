/*
 * Drives the yearly health screen: it creates a YearModel, asks it for empty lists to seed the
 * view, and runs one request per measurement. Each request goes through the scheduler transformer
 * with the view's lifecycle provider. On success the raw data is parsed into a bean and stored in
 * the model. The model's current list and then its summary are passed to the view, in that order.
 */
package com.priderio.shequ.bracelet.ui.fragment.year;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class YearPresenter extends BasePresenter<YearContarct.Model, YearContarct.View> {
    @Override
    protected YearContarct.Model createModel() {
        return new YearModel();
    }
    /**
     * Seeds the view with the fresh empty list the model has just stored.
     */
    public void initListheart(){
        getView().initheartList(getModel().initListDataheart());
    }
    public void initListbloods(){
        getView().initbloodList(getModel().initListDatabloods());
    }
    public void initListoxygen(){
        getView().initoxygenList(getModel().initListDataoxygens());
    }
    public void getheartList(int type, int year, int month, int day, String deviceCode, int userId){
        getModel().heart(type,year,month,day,deviceCode,userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        // If parsing yields null, the callback ends with no view update, so the
                        // screen keeps whatever it showed before.
                        HeartsBean bean=GsonDataInfo.getHearts(t.getData());
                        if (bean!=null) {
                            // The view reads back from the model rather than from the bean. A
                            // response missing its data or list therefore shows the model's
                            // earlier value, such as the list from an earlier request or the empty
                            // list from initListheart.
                            getModel().setheartList(bean);
                            getView().DateListheart(getModel().getListDataheart());
                            getView().DateListheartbean(getModel().gethtealthListData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean needReLogin) {

                    }
                });

    }
    /**
     * Same flow as the heart request, parsing with getBloods and storing through setBloodsList.
     */
    public void getbloodList(int type, int year, int month, int day, String deviceCode, int userId){
        getModel().blood(type,year,month,day,deviceCode,userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        BloodsBean bean=GsonDataInfo.getBloods(t.getData());
                        if (bean!=null) {
                            getModel().setBloodsList(bean);
                            getView().DateListblood(getModel().getListDataBloods());
                            getView().DateListbloodbean(getModel().getBloodListData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean needReLogin) {

                    }
                });

    }
    /**
     * Same flow again for blood oxygen, parsing with getOxygens and storing through
     * setOxygensList.
     */
    public void getoxygenList(int type, int year, int month, int day, String deviceCode, int userId){
        getModel().oxygen(type,year,month,day,deviceCode,userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        OxygensBean bean=GsonDataInfo.getOxygens(t.getData());
                        if (bean!=null) {
                            getModel().setOxygensList(bean);
                            getView().DateListoxygen(getModel().getListDataOxygens());
                            getView().DateListoxygenbean(getModel().getspoListData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean needReLogin) {

                    }
                });

    }
}
