/*
 * Empty model for the profile screen, adding nothing to its base class.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_my;

import com.lv.baselibs.mvp.BaseModel;

public class BMineModel extends BaseModel implements BMineContract.Model {
}
