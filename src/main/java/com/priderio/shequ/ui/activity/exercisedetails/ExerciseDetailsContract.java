/*
 * An MVP contract whose Model and View add no members beyond IModel and IView.
 */
package com.priderio.shequ.ui.activity.exercisedetails;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;

public interface ExerciseDetailsContract {
    //模型层
    interface Model extends IModel {
    }

    //视图层
    interface View extends IView {

    }
}
