/*
 * Wraps three Retrofit service calls and holds the list that the screen's adapter displays.
 */
package com.priderio.shequ.ui.activity.myexercise;

import com.priderio.shequ.api.RetrofitUtils;
import com.priderio.shequ.bean.MyExerciseBean;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyExerciseModel extends BaseModel implements MyExerciseContract.Model {
    /**
     * initListData replaces this with a new empty list and setnoticeList replaces it with the
     * parsed data. getListData returns whichever was set last, and null before either has run.
     */
    List<MyExerciseBean.DataBean>list;

    @Override
    public Observable<BaseHttpResult> getmyActivityList(int page) {
        return RetrofitUtils.getHttpService().getMyActivityList(page);
    }

    @Override
    public Observable<BaseHttpResult> getSignfor(int id) {
        return RetrofitUtils.getHttpService().getSignfor(id);
    }

    @Override
    public Observable<BaseHttpResult> getdelMyActivity(int id) {
        return RetrofitUtils.getHttpService().delMyActivity(id);
    }

    @Override
    public void setnoticeList(MyExerciseBean listienl) {
        // A null bean or a bean without data leaves the current list in place, so such a response
        // does not clear the screen.
        if (listienl!=null&&listienl.getData()!=null){
            list=listienl.getData();
        }
    }

    @Override
    public List<MyExerciseBean.DataBean> initListData() {
        list=new ArrayList<>();
        return list;
    }

    @Override
    public List<MyExerciseBean.DataBean> getListData() {
        return list;
    }
}
