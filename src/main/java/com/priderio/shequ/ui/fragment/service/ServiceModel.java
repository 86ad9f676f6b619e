/*
 * Creates the Retrofit requests and holds the latest parsed service sections and user data for the
 * presenter. Each init method replaces its section with a new empty list and returns it.
 * setServiceList later replaces the field with the parsed list rather than filling the returned
 * one, so the view sees loaded data only through the get methods. A section missing from a
 * response keeps its previous value.
 */
package com.priderio.shequ.ui.fragment.service;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.ServiceListBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ServiceModel extends BaseModel implements ServiceContract.Model {
    private MyMyBean myBean;
    /**
     * Each section stays null until its init method or setServiceList runs, and the get methods
     * return whatever is held, including null.
     */
    List<ServiceListBean.SectionBean.BannerBean.DataBean> banner;
    List<ServiceListBean.SectionBean.HotServiceBean.DataBean> hotService;
    List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> miaodaojia;
    List<ServiceListBean.SectionBean.ListBean.DataBean> list;
    @Override
    public Observable<BaseHttpResult> getServiceList() {
        return RetrofitUtils.getHttpService().getServiceNew();
    }

    @Override
    public Observable<BaseHttpResult> getMyMy() {
        return RetrofitUtils.getHttpService().getuser();
    }

    @Override
    public void setMyMyBean(MyMyBean myBean) {
        this.myBean = myBean;
    }

    @Override
    public void setServiceList(ServiceListBean list) {
        // A null bean changes nothing. A section is taken only when the section, its holder and
        // its data are all non-null. For example, a response with banner data but no list data
        // replaces banner and leaves list as it was, the empty list from initList.
        if (list!=null){
            if ( list.getSection()!=null&&list.getSection().getBanner()!=null&&list.getSection().getBanner().getData()!= null){
                banner = list.getSection().getBanner().getData();
            }
            if ( list.getSection()!=null&&list.getSection().getHot_service()!=null&&list.getSection().getHot_service().getData()!= null){
                hotService = list.getSection().getHot_service().getData();
            }
            if ( list.getSection()!=null&&list.getSection().getMiaodaojia()!=null&&list.getSection().getMiaodaojia().getData()!= null){
                miaodaojia = list.getSection().getMiaodaojia().getData();
            }
            if ( list.getSection()!=null&&list.getSection().getList()!=null&&list.getSection().getList().getData()!= null){
                this.list = list.getSection().getList().getData();
            }
        }
    }

    @Override
    public List<ServiceListBean.SectionBean.BannerBean.DataBean> initbanner() {
        // Makes a new list on every call, so any loaded banner data is dropped.
        banner = new ArrayList<>();
        return banner;
    }

    @Override
    public List<ServiceListBean.SectionBean.BannerBean.DataBean> getbanner() {
        return banner;
    }

    @Override
    public List<ServiceListBean.SectionBean.HotServiceBean.DataBean> initHotService() {
        hotService = new ArrayList<>();
        return hotService;
    }

    @Override
    public List<ServiceListBean.SectionBean.HotServiceBean.DataBean> getHotService() {
        return hotService;
    }

    @Override
    public List<ServiceListBean.SectionBean.ListBean.DataBean> initList() {
        list = new ArrayList<>();
        return list;
    }

    @Override
    public List<ServiceListBean.SectionBean.ListBean.DataBean> getList() {
        return list;
    }

    @Override
    public List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> initMiaoDaoJia() {
        miaodaojia = new ArrayList<>();
        return miaodaojia;
    }

    @Override
    public List<ServiceListBean.SectionBean.MiaodaojiaBean.DataBean> getMiaoDaoJia() {
        return miaodaojia;
    }
}
