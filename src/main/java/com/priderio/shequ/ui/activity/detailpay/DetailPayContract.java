package com.priderio.shequ.ui.activity.detailpay;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface DetailPayContract {
    /**
     * The presenter fills the screen field by field from the activity's details. PayResult carries
     * the Alipay order string; PayResultinfo hears that the sign-up is done with nothing to pay
     * (code 3002).
     */
    interface View extends IView {
        void activity_status(Integer status);

        void address(String address);

        void end_time(String endTime);

        void Id(Integer id);

        void image(String image);

        void sign_end_time(String signEndTime);

        void sign_start_time(String signStartTime);

        void start_time(String startTime);

        void title(String title);

        void PayResult(String orderInfo);

        void PayResultinfo(Object data);
    }

    interface Model extends IModel {
        /** The activity's details, by activity id. */
        Observable<BaseHttpResult> getExercise(int id);

        /** Signs up for the activity and asks for payment data; type 1 = WeChat, 2 = Alipay. */
        Observable<BaseHttpResult> getPay(int id, int type);

        /** Payment data for an existing sign-up, by sign_id. */
        Observable<BaseHttpResult> getPayinfo(int id, int type);
    }
}
