/*
 * Holds the current SayBean list for the say screen and exposes the network call that fetches it.
 * initListData replaces the field with a new empty list, setSayList replaces it with a non-null
 * list, and getListData returns whichever was stored last, or null before either call.
 */
package com.priderio.shequ.ui.activity.say;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.SayBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SayModel extends BaseModel implements SayContract.Model {

    List<SayBean> list;
    @Override
    public Observable<BaseHttpResult> getSayList() {
        return RetrofitUtils.getHttpService().getSayList();
    }

    @Override
    public void setSayList(List<SayBean> list) {
        // A null argument is ignored, so the previously stored list stays current.
        if(list!=null){
            if(list!=null){
                this.list = list;
            }

        }
    }
    @Override
    public List<SayBean> initListData() {
        // Each call discards the old list and hands out a new empty one.
        list = new ArrayList<>();
        return list;
    }

    @Override
    public List<SayBean> getListData() {
        return list;
    }
}
