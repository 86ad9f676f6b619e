/*
 * Declares both sides of the service screen. The presenter takes four section lists from the Model
 * (banner, hot service, miaodaojia, list) and gives them to the View, first empty through the init
 * methods. Once the service request has been parsed, it stores the sections with setServiceList
 * and gives the View the filled lists through the Date methods. Each Model init method replaces
 * its section with a new empty list, so the init methods must run before setServiceList, or they
 * throw away loaded data.
 */
package com.priderio.shequ.ui.fragment.service;

import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.ServiceListBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ServiceContract {

    interface View extends IView {
        void initbanner(List<ServiceListBean.SectionBean.BannerBean.DataBean> list);//init
        void Datebanner(List<ServiceListBean.SectionBean.BannerBean.DataBean> list);//banner信息，存在
        void initHotService(List<ServiceListBean.SectionBean.HotServiceBean.DataBean> list);//init
        void DateHotService(List<ServiceListBean.SectionBean.HotServiceBean.DataBean> list);//热门服务信息，存在
        void initMiaoDaoJia(List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> list);//init秒到家
        void DateMiaoDaoJia(List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> list);//秒到家类存在
        void initListr(List<ServiceListBean.SectionBean.ListBean.DataBean> list);//init列表
        void DateList(List<ServiceListBean.SectionBean.ListBean.DataBean> list);//列表信息存在
        /**
         * Receives the show_notopen_service value from the parsed service list. The presenter
         * calls it before the Date methods, so the value is in place when they refresh.
         */
        void show_notopen_service(String show_notopen_service);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getServiceList();
        Observable<BaseHttpResult> getMyMy();
        /**
         * Stores the user data parsed from the getMyMy result.
         */
        void setMyMyBean(MyMyBean bean);
        void setServiceList(ServiceListBean bean);
        List<ServiceListBean.SectionBean.BannerBean.DataBean> initbanner();
        List<ServiceListBean.SectionBean.BannerBean.DataBean> getbanner();
        List<ServiceListBean.SectionBean.HotServiceBean.DataBean> initHotService();
        List<ServiceListBean.SectionBean.HotServiceBean.DataBean> getHotService();
        List<ServiceListBean.SectionBean.ListBean.DataBean> initList();
        List<ServiceListBean.SectionBean.ListBean.DataBean> getList();
        List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> initMiaoDaoJia();
        List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> getMiaoDaoJia();
    }
}
