/*
 * Holds the latest heart-rate, blood and oxygen results for the month screen and builds their
 * network requests. Each reading kind has the same shape: a data list and a list bean kept in
 * fields, an init method that swaps in a fresh empty list, and a setter that copies in the
 * non-null parts of a parsed response. Getters then return whatever was stored last.
 */
package com.priderio.shequ.bracelet.ui.fragment.month;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bracelet.bean.BloodsBean;
import com.priderio.shequ.bracelet.bean.HeartsBean;
import com.priderio.shequ.bracelet.bean.OxygensBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MonthModel extends BaseModel implements MonthContarct.Model {
    /**
     * The current heart data list; null until initListDataheart or a response with data sets it.
     */
    List<HeartsBean.DataBean> HeartsList;
    /**
     * The heart list bean from the last response that had one; null until then.
     */
    HeartsBean.ListBean HeartsListbean;

    public MonthModel() {

    }





    @Override
    public Observable<BaseHttpResult> heart(int user_id, int device_id, int cateID, int page, String created_at, int limit) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(user_id, device_id, cateID, page, created_at, limit);
    }
    @Override
    public Observable<BaseHttpResult> blood(int user_id, int device_id, int cateID, int page, String created_at, int limit) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(user_id, device_id, cateID, page, created_at, limit);
    }
    @Override
    public Observable<BaseHttpResult> oxygen(int user_id, int device_id, int cateID, int page, String created_at, int limit) {
        return RetrofitUtils.getHttpService().getbraceletCountGetList(user_id, device_id, cateID, page, created_at, limit);
    }

    @Override
    public void setheartList(HeartsBean bean) {
        // A null bean, or a null part of it, leaves the earlier stored value in place, so a
        // response without data keeps the previous list.
        if (bean != null) {
            if (bean.getData() != null) {
                HeartsList = bean.getData();
            }
            if (bean.getList()!=null){
                HeartsListbean=bean.getList();
            }
        }
    }

    @Override
    public List<HeartsBean.DataBean> initListDataheart() {
        // Replaces the field with a new list and returns that same instance. A later setheartList
        // points the field at the response's list rather than filling this one.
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


    List<BloodsBean.DataBean> BloodsList;
    BloodsBean.ListBean  BloodsListbean;

    @Override
    public void setBloodsList(BloodsBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                BloodsList = bean.getData();
            }
            if (bean.getList()!=null){
                BloodsListbean=bean.getList();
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



    List<OxygensBean.DataBean> OxygensList;
    OxygensBean.ListBean  OxygensListbean;
    @Override
    public void setOxygensList(OxygensBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                OxygensList = bean.getData();
            }
            if (bean.getList()!=null){
                OxygensListbean=bean.getList();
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
