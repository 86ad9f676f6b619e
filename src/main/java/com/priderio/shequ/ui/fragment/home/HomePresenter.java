/*
 * Drives the home fragment by requesting content, scan-code results, the user's house and the user
 * profile. Each reply is parsed through GsonDataInfo and pushed to the view. Every request goes
 * through RxSchedulers bound to the lifecycle provider and is subscribed with a BaseObserver tied
 * to the view. initList gives the view empty lists first, and getHome later sends the parsed lists
 * through HomeModel's setters and getters. The chosen house lives in AppConfig as an id, a
 * quarters name and an address text. getHouseList either fetches a house when no id is stored or
 * checks the stored id against the user's houses, and it clears all three on failure. getListInfo
 * caches the profile returned by getUserInfo.
 */
package com.priderio.shequ.ui.fragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.HomeBean;
import com.priderio.shequ.bean.HomeHouseBean;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.ScanCodeBean;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    private MyMyBean myMyBean;

    @Override
    protected HomeContract.Model createModel() {
        // The presenter reads every home list back from this HomeModel after setting it.
        return new HomeModel();
    }

    public void initList() {
        // Each init call makes the model create a new empty list and gives that instance to the
        // view. Until getHome's setters run, the model and the view share these lists.
        getView().initServiceList(getModel().initListData());
        getView().initConvenientServiceList(getModel().initConvenientService());
        getView().initCloudoneList(getModel().initCloudone());

    }

    public void getHome() {
        getModel().getHome().
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        // A show_notopen_service value of 0 hides the section; any other value,
                        // such as 1 or 2, shows it.
                        HomeBean homeBean = GsonDataInfo.getHome(baseHttpResult.getData());
                        if (homeBean.getShow_notopen_service() == 0) {
                            getView().hideUI();
                        } else {
                            getView().showUI();
                        }

                        //TOP
                        getModel().setHomeTopList(homeBean);
                        // Each section is stored and then read back. If the response has no such
                        // list, the view receives the model's previous list, which is null before
                        // the first success.
                        getView().DateListTop(getModel().getTopListData());

                        getModel().setCloudoneList(homeBean);
                        getView().DateListCloudone(getModel().getCloudoneData());

                        //Middle
                        getModel().setHomeMiddleList(homeBean);
                        getView().DateListMiddle(getModel().getMiddleListData());

                        //Bottom
                        getModel().setHomeBottomList(homeBean);
                        getView().DateListBottom(getModel().getBottomListData());

                        //title
                        getModel().setHometitleList(homeBean);
                        getView().DateListTitle(getModel().gettitleListData());


                        //service
                        getModel().setServiceList(homeBean);
                        getView().DateListService(getModel().getServiceListData());

                        //ConvenientService
                        getModel().setConveninetService(homeBean);
                        getView().DataConvenientService(getModel().getConvenientServiceData());

                        //Alliance
                        getModel().setIntelligentDoctorList(homeBean);
                        getView().DateListAlliance(getModel().getIntelligentDoctorData());
                    }

                    // A failed home request is silently ignored, so the view keeps whatever it
                    // last showed.
                    @Override
                    public void onFailure(String errorInfo, int errorCode, boolean isNetWork) {

                    }
                });
    }

    public void getScanCode(String data) {
        getModel().getScanCodeList(data).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        // With null data, no bean is parsed and the view gets no scan result call.
                        if (baseHttpResult.getData() != null) {
                            ScanCodeBean bean = GsonDataInfo.getScanCodeList(baseHttpResult.getData());
                            getModel().setScanCodeList(bean);
                            getView().DateListScanCode(getModel().getListScanCodeData());
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo, int errorCode, boolean isNetWork) {
                        // The error text is toasted for every failure, before the session-code
                        // check.
                        ToastUtil.toastLongMessage(errorInfo);
                        // Only an invalid session sets Constants.Home_Login and opens
                        // LoginSecActivity; 3001 (unknown code) and network errors are only told.
                        if (errorCode == Constants.LoginErrCode) {
                            Constants.Home_Login = true;
                            Intent intent = new Intent(MyApp.getContext(), LoginSecActivity.class);
                            // The activity is started from the application context, not an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(intent);
                        }


                    }
                });
    }


    public void getHouseList() {
        // Whether a house id is stored in AppConfig decides which of the two requests runs.
        String houseId = AppConfig.getHouseId();
        if (TextUtils.isEmpty(houseId)) {
            // With no stored id, the server is asked for a house using an empty id, and its answer
            // becomes the stored selection.
            getModel().getHeadHouseInfo("")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver(getView()) {
                        @Override
                        public void onSuccess(BaseHttpResult baseHttpResult) {
                            if (baseHttpResult != null) {
                                HomeHouseBean bean = GsonDataInfo.getAddressList(baseHttpResult.getData());
                                if (bean != null) {
                                    // The numeric id is stored as text, so id 12 is saved as "12",
                                    // which checkIsExist later compares against.
                                    AppConfig.setHouseId("" + bean.getId());
                                    if (bean.getAddress() != null) {
                                        AppConfig.setResidentialQuarters(bean.getAddress().getV_name());
                                        // The address text joins the b, u and h names with no
                                        // separator between them.
                                        AppConfig.setAddressInfo(bean.getAddress().getB_name() + bean.getAddress().getU_name() + bean.getAddress().getH_name());
                                        //设置小区信息
                                        showAddressInfo(bean.getAddress().getV_name(), bean.getAddress().getB_name() + bean.getAddress().getU_name() + bean.getAddress().getH_name());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorInfo, int errorCode, boolean isNetWork) {
                            // On failure, the stored house fields are wiped and the empty-address
                            // UI is shown.
                            showEmptyAddress();

                        }
                    });
        } else {
            getModel().getHouseList().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver(getView()) {

                        @Override
                        public void onSuccess(BaseHttpResult baseHttpResult) {

                            if (baseHttpResult != null) {
                                // The parsed wrapper's getData supplies the user's houses for the
                                // stored-id check.
                                List<HouseInfoBean> data = GsonDataInfo.getHousesList(baseHttpResult.getData()).getData();
                                // checkIsExist returns false when the stored id is found. This
                                // branch therefore runs while the house still belongs to the user,
                                // and it shows the cached AppConfig text. Otherwise the selection
                                // is cleared.
                                if (!checkIsExist(data, houseId)) {
                                    getView().showAddressUI();
                                    getView().setOtherAddressInfo(AppConfig.getAddressInfo());
                                    getView().setResidentialQuartersTitle(AppConfig.getResidentialQuarters());
                                } else {
                                    showEmptyAddress();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorInfo, int errorCode, boolean isNetWork) {
                            showEmptyAddress();
                        }
                    });
        }
    }


    private void showAddressInfo(String residentialQuartersName, String otherAddressInfo) {
        // If either part is empty, the view is left untouched even though the caller has already
        // written AppConfig.
        if (TextUtils.isEmpty(residentialQuartersName) || TextUtils.isEmpty(otherAddressInfo)) {
            return;
        }
        getView().setResidentialQuartersTitle(residentialQuartersName);
        getView().setOtherAddressInfo(otherAddressInfo);
        getView().showAddressUI();
    }

    private void showEmptyAddress() {
        getView().showEmptyAddressUI();
        // Clearing the id sends the next getHouseList call down the empty-id branch.
        AppConfig.setHouseId("");
        AppConfig.setResidentialQuarters("");
        AppConfig.setAddressInfo("");
    }


    private boolean checkIsExist(List<HouseInfoBean> houseInfos, String id) {
        // Each check logs the full house list at error level.
        Log.e("houseInfo:", id + "//" + houseInfos.toString());
        for (int i = 0; i < houseInfos.size(); i++) {
            // Ids are compared as text: a stored "12" matches a numeric id 12, but "012" would
            // not.
            if (id.equals(houseInfos.get(i).getId() + "")) {
                return false;
            }
        }
        return true;
    }

    public void getListInfo() {
        getModel().getMyMy().
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.getData() != null) {
                            // The cached profile is replaced only on a non-null parse and is also
                            // passed to the model.
                            myMyBean = GsonDataInfo.getUserList(baseHttpResult.getData());
                            if (myMyBean != null) {
                                getModel().setMyMyBean(myMyBean);
                            }
                        }
                    }

                    // A failure is ignored, so getUserInfo keeps returning the previous profile.
                    @Override
                    public void onFailure(String errorInfo, int errorCode, boolean isNetWork) {

                    }
                });
    }

    public MyMyBean getUserInfo() {
        // This returns null until the first successful getListInfo response.
        return myMyBean;
    }

}
