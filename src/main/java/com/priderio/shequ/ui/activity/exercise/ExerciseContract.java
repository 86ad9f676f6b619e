/*
 * The MVP contract for the event screen: the Model fetches an event by id as an Observable of the
 * raw HTTP result, and the View receives the parsed fields one callback at a time.
 */
package com.priderio.shequ.ui.activity.exercise;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ExerciseContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> getExercise(int Rotation_id);
    }

    interface View extends IView {

        void Id(int id);


        void Activity_amount(String activity_amount);

        void Content_image(String content_image);

        void Activity_status(Integer activity_status);

        void App_share_url(String app_share_url);

        void Share_title(String share_title);

        void Share_image(String share_image);

        void Code(int code);

        void sign_id(int sign_id);

        /**
         * The View sets this to true after a login-error failure so that its next resume fetches
         * again.
         */
        void setReset(boolean b);
    }
}
