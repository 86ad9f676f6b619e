/*
 * Fetches one event's detail through the shared Retrofit service, passing the id through
 * unchanged.
 */
package com.priderio.shequ.ui.activity.exercise;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ExerciseModel extends BaseModel implements ExerciseContract.Model {


    @Override
    public Observable<BaseHttpResult> getExercise(int Rotation_id) {
        return RetrofitUtils.getHttpService().getExerciseDetail(Rotation_id);
    }
}
