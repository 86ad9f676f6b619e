/*
 * Declares the enrollment screen's MVP contract: the View receives success and the user's name and
 * phone, and the Model exposes two network requests returning RxJava Observables of
 * BaseHttpResult.
 */
package com.priderio.shequ.ui.activity.enroll;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface EnrollContract {
    interface View extends IView {
        void success();

        //个人信息接口
        void Name(String emp_name);
        void Phone(String tre);
    }

    interface Model extends IModel {
        //在线报名接口
        Observable<BaseHttpResult> getEnrollList(int aricle_id, String e_time, int options, String m_id, int house_id);

        //我的
        Observable<BaseHttpResult> getMyMy();
    }
}
