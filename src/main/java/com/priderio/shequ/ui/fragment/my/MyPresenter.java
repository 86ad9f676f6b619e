/*
 * Loads the signed-in user's profile and house address for MyFragment and pushes the results into
 * its view callbacks. Each request runs through RxSchedulers tied to the lifecycle provider and is
 * handled by a BaseObserver that splits success from failure. A parsed user record is kept here
 * for the bracelet screen and also copied into the model for the face image, so both stay empty
 * until a load has returned data.
 */
package com.priderio.shequ.ui.fragment.my;

import android.text.TextUtils;

import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.HomeHouseBean;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.im.IMUtils;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;

public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    /**
     * Overwritten on every success that carries data, even when parsing yields null; read through
     * getUserInfo.
     */
    private MyMyBean myMyBean;

    @Override
    protected MyContract.Model createModel() {
        return new MyModel();
    }

    public void getListInfo() {
        getModel().getMyMy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // Sent before the data is checked, so the tap listener is set even when
                        // the response carries no user record.
                        getView().Login("登录成功");
                        if (result.getData() != null) {
                            myMyBean = GsonDataInfo.getUserList(result.getData());
                            if (myMyBean != null) {
                                IMUtils.setUserIcon(myMyBean.getAvatar());
                                //头像
                                getView().Head(myMyBean.getAvatar());
                                //昵称
                                if (!TextUtils.isEmpty(myMyBean.getReal_name())) {
                                    getView().Name(myMyBean.getReal_name());
                                    IMUtils.setUserName(myMyBean.getReal_name());
                                } else {
                                    getView().Name(myMyBean.getNick_name());
                                    IMUtils.setUserName(myMyBean.getNick_name());
                                }
                                getView().HousesId(myMyBean.getAlternate_phone());
                                // The model receives only non-null records, so getFaceImg keeps
                                // the last good photo even if a later parse returns null.
                                getModel().setMyMyBean(myMyBean);
                           }
                        }
                    }

                    @Override
                    public void onFailure(String message, int errCode, boolean isNetError) {
                        // Sends "" so the view adds no tap listener, then lets the shared handler
                        // react to the error code.
                        getView().Login("");
                        RetrafitErr.handleErrCode(errCode, message);

                    }
                });
    }

    public void getmyHouseAddress() {
        // The argument passed to the request comes from the view's getAddress().
        getModel().getMyHouseAddress(getView().getAddress())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        if (result.getData() != null) {
                            HomeHouseBean housesList = GsonDataInfo.getAddressList(result.getData());
                            if (housesList != null && housesList.getAddress() != null) {
                                // The parts are joined with no separators, in the order province,
                                // city, area, then s_name.
                                getView().DiZhi(housesList.getAddress().getProvince_name() + housesList.getAddress().getCity_name() + housesList.getAddress().getArea_name() + housesList.getAddress().getS_name());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, int errCode, boolean isNetError) {
                        // Every failure shows the same fixed text, and the error code is not
                        // passed to RetrafitErr here.
                        getView().DiZhis("您尚未绑定任何房屋信息");
                    }
                });
    }

    /**
     * Returns null until a load has parsed a user record.
     */
    public MyMyBean getUserInfo(){
        return myMyBean;
    }

}
