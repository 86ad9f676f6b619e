/*
 * Pairs the screen's callbacks for a loaded house list and a submit's success or failure with data
 * calls that upload an image, submit the request, fetch the house list and cache it for later
 * reading.
 */
package com.priderio.shequ.ui.activity.newsadd;

import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AddNewsReceivedContract {
    interface View extends IView {
        void upDateList(List<HouseInfoBean> houseList);
        void success();
        void fail();
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getFile(String date_file, RequestBody file_image);

        /**
         * Takes every form value; the time type and type are ints and all images travel as one
         * string in files.
         */
        Observable<BaseHttpResult> getSubmit(String user, String address, int type_id, int time_type, String time, String files, String user_name, String user_age, String describe);

        Observable<BaseHttpResult> getHouseList();

        /**
         * setHousesList caches a fetched list and getListData reads that cache back.
         */
        void setHousesList(HousesListBean houseList);
        List<HouseInfoBean> getListData();

    }
}
