/*
 * Coordinates the houses screen. getListInfo fetches the list, parses it with GsonDataInfo, stores
 * it in the model and hands it to the view. Setting a default and deleting both call getListInfo
 * again on success. Houses held as owner are gated by review status: a default needs a passed
 * review, and edit or delete is blocked while a review is running. Deleting the locally selected
 * house also clears the stored house settings.
 */
package com.priderio.shequ.ui.activity.myhouses;

import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.HousesListBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

/**
 * Presenter 负责发起请求获取数据并将对应的数据返回给View展示
 */
class HousesPresenter extends BasePresenter<HousesContract.Model, HousesContract.View> {

    @Override
    protected HousesContract.Model createModel() {
           return new HousesModel();
    }

        public void initList() {
             // Must run before getListInfo results arrive, because upDateList relies on the
             // adapter made here.
             getView().initHouseList(getModel().initListData());
        }


    public void getListInfo() {
        getModel().getHouseList()
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult value) {
                // A response with null data changes nothing, so the view keeps its last list.
                if (value.getData() != null) {
                    HousesListBean housesListBean = GsonDataInfo.getHousesList(value.getData());
                    getModel().setHousesList(housesListBean);
                    getView().upDateList(getModel().getListData());
                }
            }

            @Override
            public void onFailure(String message, int errCode, boolean isNetWorkError) {
                // Errors go to the shared handler only; the list on screen is not touched.
                RetrafitErr.handleErrCode(errCode, message);
            }
        });
    }

    public void setDefaultAddress(Integer position) {//设置默认地址
        Integer identityType = getModel().getListData().get(position).getIdentity_type();
        Integer status = getModel().getListData().get(position).getStatus();
        // For example, an owner row still in review or rejected shows the toast and sends no
        // request, while a non-owner row goes ahead whatever its status.
        if (identityType == Constants.IDENTITY_OWNER//选中业主
                &&  status != Constants.HOUSE_STATUS_PASS//未通过
        ) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.house_authentication));

        } else {
            getModel().setDefaultAddress(position)
                    .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                        @Override
                        public void onSuccess(BaseHttpResult value) {
                            // Fetches the whole list again so the new default shows, instead of
                            // patching the row in place.
                            getListInfo();
                        }

                        @Override
                        public void onFailure(String message, int errCode, boolean isNetWorkError) {
                            RetrafitErr.handleErrCode(errCode, message);
                        }
                    });
        }
    }


    public void delHouse(int position) {
        // isEdit returns true when the row is locked, so the overlay opens only for rows that may
        // be changed.
        if (!isEdit(position)) {
            getView().showDelDialog(position);
        }
    }

    /**
     * 是否审核中不可编辑（不可编辑时提示）
     */
    private boolean isEdit(int position) {
        Integer identityType = getModel().getListData().get(position).getIdentity_type();
        Integer status = getModel().getListData().get(position).getStatus();
        // Only owner rows under review are locked here; rows with other statuses can still be
        // opened or deleted.
        if (identityType == Constants.IDENTITY_OWNER//选中业主
                && status == Constants.HOUSE_STATUS_IN_REVIEW//审核中
        ) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.house_authentication));
            return true;
        }
        return false;
    }

    public void delHouseInfo(int delPosition) {
        getModel().delHouseInfo(delPosition)
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult value) {
                            // The check runs before getListInfo replaces the model's list, so
                            // delPosition still points at the deleted row.
                            String houseId = AppConfig.getHouseId();
                            if (!TextUtils.isEmpty(houseId)
                                    && houseId.equals(getModel().getListData().get(delPosition).getId()+"")
                            ) {
                                // Clears the saved house id, address and residential quarters so
                                // they no longer point at the deleted house.
                                AppConfig.setHouseId("");
                                AppConfig.setAddressInfo("");
                                AppConfig.setResidentialQuarters("");
                            }
                        getListInfo();
                        // The overlay closes after both success and failure, so it never stays
                        // open after a request.
                        getView().hideDelDialog();
                    }

                    @Override
                    public void onFailure(String message, int errCode, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(errCode, message);
                        getView().hideDelDialog();
                    }
                });
    }

    public void toAddressInfo(int position) {
        if (!isEdit(position)) {
            // Hands over the bean taken from the model's current list.
            getView().toStartAddressInfo(getModel().getListData().get(position));
        }
    }
}
