/*
 * A model that adds nothing beyond BaseModel.
 */
package com.priderio.shequ.ui.activity.exercisedetails;

import com.lv.baselibs.mvp.BaseModel;

public class ExerciseDetailsModel extends BaseModel implements ExerciseDetailsContract.Model {
}
