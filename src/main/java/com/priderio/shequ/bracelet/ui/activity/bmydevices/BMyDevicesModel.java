/*
 * Empty model; the device screen keeps no data of its own here.
 */
package com.priderio.shequ.bracelet.ui.activity.bmydevices;

import com.lv.baselibs.mvp.BaseModel;

public class BMyDevicesModel extends BaseModel implements BMyDevicesContract.Model {
}
