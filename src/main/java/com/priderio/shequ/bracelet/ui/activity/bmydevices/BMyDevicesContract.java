/*
 * Declares what the device screen's presenter may ask of its view: the host activity, the bound or
 * unbound display, and opening the device search. The model has no methods.
 */
package com.priderio.shequ.bracelet.ui.activity.bmydevices;

import android.app.Activity;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;

public interface BMyDevicesContract {
    interface View extends IView {
        Activity getActivity();
        void showBindView();
        void showUnbundlingView(String mac);
        void toBindListView();

    }

    interface Model extends IModel {
    }
}
