/*
 * Defines the contract for the sign-up details screen. The view gets one callback per detail
 * field, plus one for the order string that starts payment. The model issues the details, pay and
 * receipt requests, each keyed by the sign-up id.
 */
package com.priderio.shequ.ui.activity.profile;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ProfileContract {
    interface View extends IView {
        void PayResult(String bean);

        void title(String bean);

        void statuss(int bean);

        void image(String bean);

        void sign_start_time(String bean);

        void sign_end_time(String bean);

        void address(String bean);

        void start_time(String bean);

        void end_time(String bean);

        void activity_status(int bean);

        void receive_status(int bean);

        void Id(int bean);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getExercise(int Id);

        /**
         * type is the payment choice from ProfileActivity, either 1 or 2.
         */
        Observable<BaseHttpResult> getPay(int Id, int type);

        Observable<BaseHttpResult> getSignfor(int id);
    }
}
