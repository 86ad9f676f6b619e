/*
 * Drives the house-list screen. It gives the view the model's list, fetches houses and pushes the
 * grown list back, and on a tap stores the chosen house as the app's current one. A tap on an
 * owner house whose status is not the passed value only shows a toast and keeps the screen open.
 * Otherwise the house id, quarter name and joined address go into AppConfig, and the screen
 * closes.
 */
package com.priderio.shequ.ui.activity.homeaddress;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.HouseAddressBean;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

public class HomeAddressPresenter extends BasePresenter<HomeAddressContract.Model, HomeAddressContract.View> {
    @Override
    protected HomeAddressContract.Model createModel() {
        return new HomeAddressModel();
    }

    public void initList() {
        getView().initList(getModel().initList());
    }

    public void getListData() {
        getModel().getHouseList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // A response without data changes nothing, so the list stays as it was.
                        if (result.getData() != null) {
                            HousesListBean housesList = GsonDataInfo.getHousesList(result.getData());
                            getModel().setHousesList(housesList);
                            getView().upDateList(getModel().getListData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // Failures go only to the shared error handler; the list and the view are
                        // not touched.
                        RetrafitErr.handleErrCode(code, msg);
                    }
                });
    }

    public void setDefaultAdd(Integer position) {
        if (!isEdit(position)) {
            HouseInfoBean houseInfoBean = getModel().getListData().get(position);
            if (null != houseInfoBean) {
                // Appending an empty string stores the id as text, so id 12 becomes "12".
                AppConfig.setHouseId(houseInfoBean.getId() + "");
                HouseAddressBean houseAddressBean = houseInfoBean.getAddress();
                if (null != houseAddressBean) {
                    AppConfig.setResidentialQuarters(houseAddressBean.getV_name());
                    // Building, unit and room names are joined with no separator, and a null part
                    // becomes the text "null".
                    AppConfig.setAddressInfo(houseAddressBean.getB_name() + houseAddressBean.getU_name() + houseAddressBean.getH_name());
                }
                getView().notifyData();
            }
            // closeView runs even when the bean at that position is null, so the screen closes
            // without a new default.
            getView().closeView();
        }
    }

    private boolean isEdit(int position) {
        Integer identity_type = getModel().getListData().get(position).getIdentity_type();
        Integer status = getModel().getListData().get(position).getStatus();
        // Only an owner entry that has not passed is blocked; any other identity, or a passed
        // owner, may become the default.
        if (identity_type == Constants.IDENTITY_OWNER && status != Constants.HOUSE_STATUS_PASS) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.house_authentication));
            return true;
        } else {
            return false;
        }
    }

}
