/*
 * Fetches yearly heart, blood pressure and blood oxygen readings from the HTTP service and keeps
 * the latest parsed result of each in memory. The fetch methods only build requests. The presenter
 * parses each response, stores it through a set method, then reads it back through the get
 * methods. Per measurement, an init method replaces the stored list with an empty one, and the
 * stored summary bean stays null until a response supplies one.
 */
package com.priderio.shequ.bracelet.ui.fragment.year;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class YearModel extends BaseModel implements YearContarct.Model {
    /**
     * One data list and one summary bean per measurement; each is null until its init or set
     * method assigns it.
     */
    List<HeartsBean.DataBean> HeartsList;
    HeartsBean.ListBean HeartsListbean;
    List<BloodsBean.DataBean> BloodsList;
    BloodsBean.ListBean BloodsListbean;
    List<OxygensBean.DataBean> OxygensList;
    OxygensBean.ListBean OxygensListbean;


    @Override
    public Observable<BaseHttpResult> heart(int type, int year, int month, int day, String deviceCode, int userId) {
        // All three fetch methods call the same service method with unchanged arguments; only the
        // bean the presenter parses the result into differs.
        return RetrofitUtils.getHttpService().getbraceletCountGetList(type,year,month,day,deviceCode,userId);
    }

    @Override
    public Observable<BaseHttpResult> blood(int type, int year, int month, int day, String deviceCode, int userId) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(type,year,month,day,deviceCode,userId);
    }

    @Override
    public Observable<BaseHttpResult> oxygen(int type, int year, int month, int day, String deviceCode, int userId) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(type,year,month,day,deviceCode,userId);
    }

    @Override
    public void setheartList(HeartsBean heartsBean) {
        // A null bean, data list or summary leaves the earlier stored value in place, so a
        // response lacking one part still returns the previous part from the getters.
        if(heartsBean!=null){
            if(heartsBean.getData()!=null){
                HeartsList=heartsBean.getData();
            }
            if(heartsBean.getList()!=null){
                HeartsListbean=heartsBean.getList();
            }
        }
    }

    @Override
    public List<HeartsBean.DataBean> initListDataheart() {
        // Replaces rather than clears: a list handed out earlier keeps its items, and a later set
        // call swaps in the response's own list instead of filling this one.
        HeartsList = new ArrayList<>();
        return HeartsList;
    }

    @Override
    public List<HeartsBean.DataBean> getListDataheart() {
        return HeartsList;
    }

    @Override
    public HeartsBean.ListBean gethtealthListData() {
        return HeartsListbean;
    }

    @Override
    public void setBloodsList(BloodsBean bloodsBean) {
        if(bloodsBean!=null){
            if(bloodsBean.getData()!=null){
                BloodsList=bloodsBean.getData();
            }
            if(bloodsBean.getList()!=null){
                BloodsListbean=bloodsBean.getList();
            }
        }
    }

    @Override
    public List<BloodsBean.DataBean> initListDatabloods() {
        BloodsList = new ArrayList<>();
        return BloodsList;
    }

    @Override
    public List<BloodsBean.DataBean> getListDataBloods() {
        return BloodsList;
    }

    @Override
    public BloodsBean.ListBean getBloodListData() {
        return BloodsListbean;
    }

    @Override
    public void setOxygensList(OxygensBean oxygensBean) {
        if(oxygensBean!=null){
            if(oxygensBean.getData()!=null){
                OxygensList=oxygensBean.getData();
            }
            if(oxygensBean.getList()!=null){
                OxygensListbean=oxygensBean.getList();
            }
        }
    }

    @Override
    public List<OxygensBean.DataBean> initListDataoxygens() {
        OxygensList = new ArrayList<>();
        return OxygensList;
    }

    @Override
    public List<OxygensBean.DataBean> getListDataOxygens() {
        return OxygensList;
    }

    @Override
    public OxygensBean.ListBean getspoListData() {
        return OxygensListbean;
    }
}
