/*
 * Declares the two roles for the houses screen: the presenter reads and changes the house list
 * through Model and sends results to View. Model methods that take a position act on the row at
 * that index of the list it holds.
 */
package com.priderio.shequ.ui.activity.myhouses;

import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 给Presenter及View提供操作入口
 */
interface HousesContract {

    /**
     * View不做业务逻辑处理，只负责更新UI
     * 只保留与界面操作相关的方法
     */
    interface View extends IView {
        void initHouseList(List<HouseInfoBean> list);//初始化列表

        void upDateList(List<HouseInfoBean> houseList);//刷新列表

        void showDelDialog(int delPosition);//显示删除

        void hideDelDialog();//隐藏删除

        void toStartAddressInfo(HouseInfoBean houseInfo);
    }


    /**
     * Model层接口，继承自{@link IModel}
     */
    interface Model extends IModel {
        /**
         * Returns the list that the view's adapter first wraps.
         */
        List<HouseInfoBean> initListData();//初始化列表

        Observable<BaseHttpResult> getHouseList();

        /**
         * Stores the parsed server response as the current list.
         */
        void setHousesList(HousesListBean housesListBean);

        List<HouseInfoBean> getListData();

        /**
         * The position is an index into the current list; the model turns it into the house id.
         */
        Observable<BaseHttpResult> setDefaultAddress(Integer position);

        Observable<BaseHttpResult> delHouseInfo(int delPosition);

    }
}
