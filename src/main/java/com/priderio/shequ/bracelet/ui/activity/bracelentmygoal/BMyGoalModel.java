/*
 * Model for the goal screen: each method forwards its arguments unchanged to the Retrofit HTTP
 * service and returns that call's Observable.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmygoal;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BMyGoalModel extends BaseModel implements BMyGoalContract.Model {
    @Override
    public Observable<BaseHttpResult> saveGoalData(Integer StepNum, Integer CalorieCount, Integer Mileage) {
        return RetrofitUtils.getHttpService().saveGoalData(StepNum,CalorieCount,Mileage);
    }

    @Override
    public Observable<BaseHttpResult> saveUserInfo(int Key, int Value) {
        return RetrofitUtils.getHttpService().saveUserInfo(Key,Value);
    }
}
