package com.priderio.shequ.ui.activity.lifedetails;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface LifeDetailsContract {
    interface View extends IView {
    }

    interface Model extends IModel {

        /**
         * id is the numeric "life_id" that LifeDetailsActivity parses from its extras.
         */
        Observable<BaseHttpResult> getLifeDetailsListData(int id);
    }
}
