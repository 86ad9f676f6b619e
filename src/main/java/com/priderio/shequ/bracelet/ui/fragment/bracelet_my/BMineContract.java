/*
 * Declares the model and view roles for the profile screen; the view receives a display name, an
 * avatar address and a gender code.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_my;

import com.lv.baselibs.mvp.IModel;
import com.lv.baselibs.mvp.IView;

public interface BMineContract {
    interface Model extends IModel {
    }

    interface View extends IView {
        void setUserName(String userName);

        void setUserIcon(String iconUrl);

        void setGender(Integer gender);
    }
}
