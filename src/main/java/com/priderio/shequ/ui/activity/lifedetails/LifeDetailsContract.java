/*
 * Pairs the detail screen's view callback, which receives one parsed LifeBean.DataBean, with the
 * model call that fetches the raw detail response for an integer id.
 */
package com.priderio.shequ.ui.activity.lifedetails;

import com.priderio.shequ.bean.LifeBean;
import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface LifeDetailsContract {
    interface View extends IView {
        void DateLifeDetails(LifeBean.DataBean bean);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult> getLifeDetailsListData(int id);
    }
}
