/*
 * A presenter for the event details screen whose only code creates an ExerciseDetailsModel as its
 * model.
 */
package com.priderio.shequ.ui.activity.exercisedetails;

import com.lv.baselibs.mvp.BasePresenter;

public class ExerciseDetailsPresenter extends BasePresenter<ExerciseDetailsContract.Model, ExerciseDetailsContract.View> {

    @Override
    protected ExerciseDetailsContract.Model createModel() {
        return new ExerciseDetailsModel();
    }
}
