/*
 * Routes the screen's three network calls to the shared Retrofit service and caches the house list
 * between fetching and display. Each call returns the service's Observable as it is, leaving
 * subscription and threading to the caller. The cache is filled only through setHousesList and
 * read through getListData.
 */
package com.priderio.shequ.ui.activity.newsadd;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class AddNewsReceivedModel extends BaseModel implements AddNewsReceivedContract.Model {
    /**
     * Null until setHousesList receives a bean with non-null data.
     */
    List<HouseInfoBean> list;

    @Override
    public Observable<BaseHttpResult> getFile(String date_file, RequestBody file_image) {
        // Sends "1" and the image body; date_file is not passed on to the service.
        return RetrofitUtils.getHttpService().getMyImage("1", file_image);
    }

    @Override
    public Observable<BaseHttpResult> getSubmit(String user, String address, int type_id, int time_type, String time, String files, String user_name, String user_age, String describe) {
        return RetrofitUtils.getHttpService().getSubmit(user, address, type_id, time_type, time, files, user_name, user_age, describe);
    }

    @Override
    public Observable<BaseHttpResult> getHouseList() {
        return RetrofitUtils.getHttpService().getHousesList();
    }

    @Override
    public void setHousesList(HousesListBean houseList) {
        // A null bean or null data keeps the previous list, so getListData may return an older
        // list or null.
        if (houseList != null) {
            if (houseList.getData() != null) {
                list = houseList.getData();
            }
        }
    }

    @Override
    public List<HouseInfoBean> getListData() {
        return list;
    }


}
