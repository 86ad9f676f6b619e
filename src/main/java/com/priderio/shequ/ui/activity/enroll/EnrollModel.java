/*
 * Forwards both requests unchanged to the Retrofit service from RetrofitUtils: enrollment goes to
 * getCloudSignUp with its arguments in the same order, and the profile lookup goes to getuser.
 */
package com.priderio.shequ.ui.activity.enroll;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class EnrollModel extends BaseModel implements EnrollContract.Model {

    @Override
    public Observable<BaseHttpResult> getEnrollList(int article_id, String enroll_time, int options, String mid, int house_id) {
        return RetrofitUtils.getHttpService().getCloudSignUp(article_id,enroll_time,options,mid,house_id);
    }

    @Override
    public Observable<BaseHttpResult> getMyMy() {
        return RetrofitUtils.getHttpService().getuser();
    }
}
