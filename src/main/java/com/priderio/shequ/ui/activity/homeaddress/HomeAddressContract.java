/*
 * Defines the two sides of the house-list screen. The view receives a list to build its adapter
 * over, later list updates, and refresh and close requests. The model owns that list, fetches
 * houses over HTTP, and appends the parsed result to it.
 */
package com.priderio.shequ.ui.activity.homeaddress;

import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeAddressContract {
    interface View extends IView{
        void initList(List<HouseInfoBean> data);

        void upDateList(List<HouseInfoBean> data);

        void notifyData();

        void closeView();
    }

    interface Model extends IModel{
        List<HouseInfoBean> initList();

        Observable<BaseHttpResult> getHouseList();

        void setHousesList(HousesListBean housesList);

        List<HouseInfoBean> getListData();
    }
}
