/*
 * Keeps the current house list and builds the server calls for it. Position-based calls find the
 * house id in that list, so they act on whatever the list held at that moment.
 */
package com.priderio.shequ.ui.activity.myhouses;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Model 主要提供数据仓库
 */
class HousesModel extends BaseModel implements HousesContract.Model {
    /**
     * Null until initListData or setHousesList runs; position-based calls before then would throw.
     */
    List<HouseInfoBean> list;

    @Override
    public List<HouseInfoBean> initListData() {
        // Assigns and returns the same new instance, so the view and the model begin by sharing
        // one list.
        return list = new ArrayList<>();
    }

    @Override
    public Observable<BaseHttpResult> getHouseList() {
        return RetrofitUtils.getHttpService().getHousesList();
    }

    @Override
    public void setHousesList(HousesListBean housesListBean) {
        // A null response or null data keeps the old list. Otherwise the reference is replaced,
        // not the contents, so the adapter's first list is no longer the model's.
        if (housesListBean != null && housesListBean.getData() != null) {
            list = housesListBean.getData();
        }
    }

    @Override
    public List<HouseInfoBean> getListData() {
        return list;
    }

    @Override
    public Observable<BaseHttpResult> setDefaultAddress(Integer position) {

        // The numeric id becomes a string by concatenation; a position outside the list makes get
        // throw IndexOutOfBoundsException.
        return RetrofitUtils.getHttpService().setDefaultAddress(list.get(position).getId() + "");
    }

    @Override
    public Observable<BaseHttpResult> delHouseInfo(int delPosition) {
        return RetrofitUtils.getHttpService().delHouseInfo(list.get(delPosition).getId() + "");
    }


}
