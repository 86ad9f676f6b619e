/*
 * Declares the view callbacks and the model operations that MyExercisePresenter joins together for
 * the list screen. The model both fronts three HTTP calls, each returning an RxJava Observable,
 * and keeps the list that the view's adapter shows.
 */
package com.priderio.shequ.ui.activity.myexercise;

import com.priderio.shequ.bean.MyExerciseBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyExerciseContract {
    interface View extends IView {
        void DateListNotice(List<MyExerciseBean.DataBean> dataList);
        void initNoticeList(List<MyExerciseBean.DataBean> dataList);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getmyActivityList(int page);

        Observable<BaseHttpResult> getSignfor(int id);

        Observable<BaseHttpResult> getdelMyActivity(int id);

        void setnoticeList(MyExerciseBean listienl);

        List<MyExerciseBean.DataBean> initListData();
        List<MyExerciseBean.DataBean> getListData();
    }
}
