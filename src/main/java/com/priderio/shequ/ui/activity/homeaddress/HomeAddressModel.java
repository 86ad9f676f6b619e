/*
 * Holds the house list the screen shows and fetches houses over HTTP. initList creates the list
 * and returns that same instance for the view's adapter, setHousesList appends fetched houses to
 * it, and getListData returns it.
 */
package com.priderio.shequ.ui.activity.homeaddress;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeAddressModel extends BaseModel implements HomeAddressContract.Model {
    private List<HouseInfoBean> list;

    @Override
    public List<HouseInfoBean> initList() {
        return list = new ArrayList<>();
    }

    @Override
    public Observable<BaseHttpResult> getHouseList() {
        return RetrofitUtils.getHttpService().getHousesList();
    }

    @Override
    public void setHousesList(HousesListBean housesList) {
        // Creates the list if initList has not run yet, so appending works in either order.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (housesList.getData() != null && housesList.getData().size() > 0) {
            // Appends rather than replaces, so each fetch adds its houses after the ones already
            // held; null or empty data leaves the list unchanged.
            list.addAll(housesList.getData());
        }
    }

    @Override
    public List<HouseInfoBean> getListData() {
        return list;
    }
}
