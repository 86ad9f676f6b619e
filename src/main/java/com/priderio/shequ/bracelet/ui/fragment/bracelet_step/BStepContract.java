/*
 * Declares the MVP contract for the step page: the view receives a share image path or a failure,
 * and the model requests share data by bracelet MAC and type.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_step;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface BStepContract {

    interface View extends IView {
        void setImageFalse();

        void setImageShare(String path);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> braceletShare(String mac, int type);

    }
}
