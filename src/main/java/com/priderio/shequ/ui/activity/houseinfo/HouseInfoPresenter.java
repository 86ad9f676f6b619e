/*
 * Drives a house-binding form, both adding a house and editing one, through a five-level area
 * picker: community, residential quarters, building, unit and room, plus an identity choice. Each
 * getXList method checks that the parent level has an id, fetches the children through the model's
 * getComunity with a level code and the parent id, stores the result in the model's one shared
 * list, and asks the view to show a pick dialog tagged with that level. The matching setXInfo
 * method records the pick and blanks every lower level. saveRoomInfo and editRoomInfo submit only
 * once all six ids are set.
 */
package com.priderio.shequ.ui.activity.houseinfo;

import android.text.TextUtils;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.AreaBean;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;

import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter that keeps picker state (ids, names, check positions, the current option list) in the
 * model and pushes titles and dialogs to the view.
 */
public class HouseInfoPresenter extends BasePresenter<HouseInfoContract.Model, HouseInfoContract.View> {

    /**
     * Error code from the add or edit call that opens the binding dialog instead of the generic
     * error handling.
     */
    private static final int IS_BINDDING = 3003;//已绑定

    //选择类型
    public final static int COMMUNITY_TAG = 1;//社区
    /**
     * Tags 1 to 6 are passed with each pick dialog so the result can be matched to its level; the
     * titles below are the dialog headings.
     */
    public final static int RESIDENTIAL_QUARTERS_TAG = 2;//小区
    public final static int BUILD_TAG = 3;//楼号
    public final static int UNIT_TAG = 4;//单元
    public final static int ROOM_TAG = 5;//房间
    public final static int IDENTITY_TAG = 6;//选择身份
    public static String RESIDENTIAL_QUARTERS_TITLE = "所在小区";
    public static final String BUILD_TITLE = "所在楼号";
    public static final String UNIT_TITLE = "所在单元";
    public static final String ROOM_TITLE = "所在房间";
    public static final String IDENTITY_TITLE = "身份信息";
    public static String COMMUNITY_TITLE = "所在社区";
    /**
     * Becomes "2" only in setHouseInfo and is never set back to "1", so once a house is loaded
     * every setXInfo also clears stored names.
     */
    private String tag = "1";//进入方式，1：正常添加房间；2：点击编辑按钮编辑房间；

    @Override
    protected HouseInfoContract.Model createModel() {
        return new HouseInfoModel();
    }

    /**
     * Top level: code "5" with parent "1"; unlike the other levels there is no parent id to check.
     */
    public void getCommunityList() {
        Observable<BaseHttpResult> observable = getModel().getComunity("5", "1");
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        // The list is stored before the empty check, so an empty reply still
                        // replaces the previous level's options, and then no dialog opens.
                        List<AreaBean> clist = GsonDataInfo.getAreaBeanList(baseResult.getData());
                        getModel().setCommunityList(clist);
                        if (clist == null || clist.size() == 0) {
                            return;
                        }
                        String comunityName = getModel().getCommunityName();
                        // Preselects the stored name when there is one (edit mode), else the entry
                        // at the model's check position.
                        getView().showPickAreaDialog(getModel().getComunityList(), TextUtils.isEmpty(comunityName) ? getModel().getComunityList()[getModel().getComunityCheck()] : comunityName, COMMUNITY_TAG, COMMUNITY_TITLE);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // Any failure goes to the shared error-code handler; the picker simply
                        // does not open.
                        RetrafitErr.handleErrCode(code, msg);

                    }
                });
    }

    public void getResidentialQuartersList() {
        // An id of -1 means the parent level has not been picked yet; the user gets a toast and no
        // request is sent.
        if (getModel().getComunityId() == -1) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.community_empty));
            return;
        }
        // Level code "6" with the chosen community id as parent; the same list slot in the model
        // is reused for every level.
        Observable<BaseHttpResult> observable = getModel().getComunity("6", getModel().getComunityId() + "");
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        List<AreaBean> clist = GsonDataInfo.getAreaBeanList(baseResult.getData());
                        getModel().setCommunityList(clist);
                        if (clist == null || clist.size() == 0) {
                            return;
                        }
                        String residentialQuartersName = getModel().getResidentialQuartersName();
                        getView().showPickAreaDialog(getModel().getComunityList(), TextUtils.isEmpty(residentialQuartersName) ? getModel().getComunityList()[getModel().getResidentialQuartersCheckPosition()] : residentialQuartersName, RESIDENTIAL_QUARTERS_TAG, RESIDENTIAL_QUARTERS_TITLE);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);

                    }
                });
    }

    /**
     * Applies a community pick: shows the model's default value as the title, stores the id, and
     * blanks all four lower titles, since their old picks no longer belong to the new community.
     */
    public void setCommunityInfo() {
        getView().setCommunityTitle(getModel().getDefaultValue());
        getModel().setCommunityId();
        getView().setResidentialQuartersTitle("");
        getView().setBuildTitle("");
        getView().setUnitTitle("");
        getView().setRoomTitle("");
        // In edit mode the loaded names are cleared too; otherwise the next picker would preselect
        // the old house's name instead of using its check position. Example: a loaded room "A"
        // under a changed building would still be offered as the default.
        if (tag.equals("2")) {//编辑房间信息
            getModel().setCommunityName("");
            getModel().setResidentialQuartersName("");
            getModel().setBuildName("");
            getModel().setUnitName("");
            getModel().setRoomName("");
        }
    }

    /**
     * Same as setCommunityInfo one level down: building, unit and room titles are blanked; the
     * community stays.
     */
    public void setResidentialQuartersInfo() {
        getView().setResidentialQuartersTitle(getModel().getDefaultValue());
        getModel().setResidentialQuartersId();
        getView().setBuildTitle("");
        getView().setUnitTitle("");
        getView().setRoomTitle("");
        if (tag.equals("2")) {//编辑房间信息
            getModel().setResidentialQuartersName("");
            getModel().setBuildName("");
            getModel().setUnitName("");
            getModel().setRoomName("");
        }
    }


    /**
     * Level code "7" with the residential quarters id as parent; blocked with a toast until
     * quarters are picked.
     */
    public void getBuildList() {
        if (getModel().getResidentialQuartersId() == -1) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.residential_quarters_empty));
            return;
        }
        Observable<BaseHttpResult> observable = getModel().getComunity("7", getModel().getResidentialQuartersId() + "");
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        List<AreaBean> clist = GsonDataInfo.getAreaBeanList(baseResult.getData());
                        getModel().setCommunityList(clist);
                        if (clist == null || clist.size() == 0) {
                            return;
                        }
                        String buildName = getModel().getBuildName();
                        getView().showPickAreaDialog(getModel().getComunityList(), TextUtils.isEmpty(buildName) ? getModel().getComunityList()[getModel().getBuildCheckPosition()] : buildName, BUILD_TAG,
                                BUILD_TITLE);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);

                    }
                });
    }

    /**
     * Building pick: unit and room are blanked, and in edit mode their names are cleared as well.
     */
    public void setBuildInfo() {
        getView().setBuildTitle(getModel().getDefaultValue());
        getModel().setBuildId();
        getView().setUnitTitle("");
        getView().setRoomTitle("");
        if (tag.equals("2")) {//编辑房间信息
            getModel().setBuildName("");
            getModel().setUnitName("");
            getModel().setRoomName("");
        }
    }

    /**
     * Level code "8" with the building id as parent.
     */
    public void getUnitList() {
        if (getModel().getBuildId() == -1) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.build_empty));
            return;
        }
        Observable<BaseHttpResult> observable = getModel().getComunity("8", getModel().getBuildId() + "");
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        List<AreaBean> clist = GsonDataInfo.getAreaBeanList(baseResult.getData());
                        getModel().setCommunityList(clist);
                        if (clist == null || clist.size() == 0) {
                            return;
                        }
                        String unitName = getModel().getUnitName();
                        getView().showPickAreaDialog(getModel().getComunityList(), TextUtils.isEmpty(unitName) ? getModel().getComunityList()[getModel().getUnitCheckPosition()] : unitName, UNIT_TAG, UNIT_TITLE);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);

                    }
                });
    }


    /**
     * Unit pick: only the room below it is blanked.
     */
    public void setUnitInfo() {
        getView().setUnitTitle(getModel().getDefaultValue());
        getModel().setUnitId();
        getView().setRoomTitle("");
        if (tag.equals("2")) {//编辑房间信息
            getModel().setUnitName("");
            getModel().setRoomName("");
        }
    }

    /**
     * Level code "9" with the unit id as parent, the last level of the chain.
     */
    public void getRoomList() {
        if (getModel().getUnitId() == -1) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.unit_empty));
            return;
        }
        Observable<BaseHttpResult> observable = getModel().getComunity("9", getModel().getUnitId() + "");
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        List<AreaBean> clist = GsonDataInfo.getAreaBeanList(baseResult.getData());
                        getModel().setCommunityList(clist);
                        if (clist == null || clist.size() == 0) {
                            return;
                        }
                        String roomName = getModel().getRoomName();
                        getView().showPickAreaDialog(getModel().getComunityList(), TextUtils.isEmpty(roomName) ? getModel().getComunityList()[getModel().getRoomCheckPosition()] : roomName, ROOM_TAG, ROOM_TITLE);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        RetrafitErr.handleErrCode(code, msg);

                    }
                });
    }


    /**
     * Room pick has no lower level, so only its own stored name is cleared in edit mode.
     */
    public void setRoomInfo() {
        getView().setRoomTitle(getModel().getDefaultValue());
        getModel().setRoomId();
        if (tag.equals("2")) {//编辑房间信息
            getModel().setRoomName("");
        }
    }

    /**
     * Identity options come from the model with no request and no parent check, so this picker can
     * open at any time.
     */
    public void getIdentityList() {
        String identityTitle = getModel().getIdentityTitle();
        getView().showPickAreaDialog(getModel().getIdentityList(), TextUtils.isEmpty(identityTitle) ? getModel().getIdentityList()[getModel().getIdentityCheckPosition()] : identityTitle, IDENTITY_TAG, IDENTITY_TITLE);
    }

    /**
     * Records the identity pick; in edit mode the loaded identity title is cleared so later
     * dialogs preselect by position.
     */
    public void setIdentityInfo() {
        getView().setIdentityTitle(getModel().getDefaultValue());
        getModel().setIdentityId();
        if (tag.equals("2")) {//编辑房间信息
            getModel().setIdentityTitle("");
        }
    }

    /**
     * Adds the house. confirm is passed through to the model's request and also chooses the
     * success path.
     */
    public void saveRoomInfo(String confirm) {
        if (checkIsEmpty()) {
            return;
        }
        Observable<BaseHttpResult> observable = getModel().addMyHouse(confirm);
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        // With confirm "1" the view reports a change of owner; otherwise it sets
                        // result data. Either way the screen then closes.
                        if ("1".equals(confirm)) {
                            getView().toChangeOwnerSuccess();
                        } else {
                            getView().setResultData();
                        }
                        getView().finishView();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // Code 3003 shows the server message in the binding dialog, where the user
                        // can decide how to go on; any other code uses the shared handler.
                        if (code == IS_BINDDING) {
                            getView().showBindingDialog(msg);
                        } else {
                            RetrafitErr.handleErrCode(code, msg);
                        }
                    }
                });
    }

    /**
     * Returns true and toasts when any of the six ids is still -1, so one unpicked level blocks
     * the whole submit.
     */
    private boolean checkIsEmpty() {
        if (getModel().getComunityId() == -1 || getModel().getResidentialQuartersId() == -1 || getModel().getBuildId() == -1 || getModel().getUnitId() == -1
                || getModel().getRoomId() == -1 || getModel().getIdentityId() == -1) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.add_empty));
            return true;
        }
        return false;
    }

    /**
     * Enters edit mode: loads the bean into the model and fills every title from the loaded names,
     * which later pickers use as their preselection.
     */
    public void setHouseInfo(HouseInfoBean bean) {
        tag = "2";
        getModel().setHouseInfo(bean);
        getView().setIdentityTitle(getModel().getIdentityTitle());
        getView().setCommunityTitle(getModel().getCommunityName());
        getView().setResidentialQuartersTitle(getModel().getResidentialQuartersName());
        getView().setBuildTitle(getModel().getBuildName());
        getView().setUnitTitle(getModel().getUnitName());
        getView().setRoomTitle(getModel().getRoomName());
    }

    /**
     * Edit version of saveRoomInfo with the same check and the same 3003 handling.
     */
    public void editRoomInfo(String confirm) {
        if (checkIsEmpty()) {
            return;
        }
        Observable<BaseHttpResult> observable = getModel().editMyHouse(confirm);
        observable.compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> baseResult) {
                        // Unlike saving, there is no result-data call when confirm is not "1"; the
                        // view just closes.
                        if ("1".equals(confirm)) {
                            getView().toChangeOwnerSuccess();
                        }
                        getView().finishView();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        if (code == IS_BINDDING) {
                            getView().showBindingDialog(msg);
                        } else {
                            RetrafitErr.handleErrCode(code, msg);
                        }
                    }
                });
    }

    /**
     * Checks the user profile before a save: it asks the user to complete their information when
     * there is no real name, or else caches the name and lets the view go on with confirm.
     */
    public void getUserInfo(String confirm) {
        Observable<BaseHttpResult> userInfo = getModel().getUserInfo();
        userInfo.compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<String>(getView()) {

            @Override
            public void onSuccess(BaseHttpResult<String> baseResult) {
                // Null data ends the call with no dialog and no save, so nothing visible happens.
                if (baseResult.getData() == null) {
                    return;
                }
                MyMyBean userList = GsonDataInfo.getUserList(baseResult.getData());
                // A profile that fails to parse is ignored in the same silent way.
                if (userList != null) {
                    String realName = userList.getReal_name();
                    if (TextUtils.isEmpty(realName)) {
                        getView().showImproveInformationDialog(confirm);
                    } else {
                        // Caches the real name in the app config before the view goes on to save.
                        AppConfig.setRealName(realName);
                        getView().saveInfo(confirm);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                RetrafitErr.handleErrCode(code, msg);
            }
        });
    }
}
