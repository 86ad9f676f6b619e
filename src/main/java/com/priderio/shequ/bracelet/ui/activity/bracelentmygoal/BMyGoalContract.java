/*
 * The MVP contract for the goal screen: the view is told when a save succeeds, and the model
 * returns Observables for saving the goals or a key/value user setting.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmygoal;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface BMyGoalContract {
    interface View extends IView {
        void saveSuccess();
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> saveGoalData(Integer StepNum, Integer CalorieCount, Integer Mileage);

        Observable<BaseHttpResult> saveUserInfo(int Key, int Value);
    }
}
