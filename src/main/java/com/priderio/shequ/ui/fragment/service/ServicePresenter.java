/*
 * Runs the service screen's flow between the model and the fragment. The init methods pass each
 * section's empty list from the model to the view. getService loads the sections and hands them
 * out, and getListInfo loads the user data that the view reads back through getUserInfo. Both
 * requests pass through RxSchedulers with the lifecycle provider and report back through
 * BaseObserver.
 */
package com.priderio.shequ.ui.fragment.service;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.ServiceListBean;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

import java.util.List;

public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {

    /**
     * Stays null until getListInfo succeeds with data that parses, so any view refresh before then
     * passes null user info.
     */
    private MyMyBean myMyBean;

    @Override
    protected ServiceContract.Model createModel() {
        return new ServiceModel();
    }

    /**
     * getView is used without a null check, so the init methods need the view attached.
     */
    public void initbanner(){
        ServiceContract.View view = getView();
        List<ServiceListBean.SectionBean.BannerBean.DataBean> list = getModel().initbanner();
        view.initbanner(list);
    }

    public void initHotService(){
        ServiceContract.View view = getView();
        List<ServiceListBean.SectionBean.HotServiceBean.DataBean> list = getModel().initHotService();
        view.initHotService(list);
    }

    public void initList(){
        ServiceContract.View view = getView();
        List<ServiceListBean.SectionBean.ListBean.DataBean> list = getModel().initList();
        view.initListr(list);
    }

    public void initMiaoDaoJia(){
        ServiceContract.View view = getView();
        List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> list = getModel().initMiaoDaoJia();
        view.initMiaoDaoJia(list);
    }

    public void getService(){
        getModel().getServiceList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        // If parsing yields null, nothing reaches the view. The sections are
                        // stored in the model and then read back through its getters. The value is
                        // set first, so the four Date calls, each of which resends every section,
                        // carry the current ids.
                        ServiceListBean bean = GsonDataInfo.getServiceList(response.getData());
                        if (bean != null) {
                            getModel().setServiceList(bean);
                            getView().show_notopen_service(bean.getShow_notopen_service());
                            getView().Datebanner(getModel().getbanner());
                            getView().DateHotService(getModel().getHotService());
                            getView().DateList(getModel().getList());
                            getView().DateMiaoDaoJia(getModel().getMiaoDaoJia());
                        }
                    }

                    @Override
                    public void onFailure(String e, int code, boolean isNetWorkError) {
                        // Errors go to RetrafitErr by code, and the view keeps the lists it
                        // already shows.
                        RetrafitErr.handleErrCode(code, e);
                    }
                });
    }

    public void getListInfo() {
        getModel().getMyMy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        // Empty data and failures are ignored, which leaves the previous user info
                        // in place.
                        if (response.getData() != null){
                            myMyBean = GsonDataInfo.getUserList(response.getData());
                            if (myMyBean!=null){
                                getModel().setMyMyBean(myMyBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e, int code, boolean isNetWorkError) {

                    }
                });
    }

    public MyMyBean getUserInfo(){
        return myMyBean;
    }
}
