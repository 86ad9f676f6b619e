/*
 * Drives the personal profile screen. It loads the user record into myMyBean and pushes avatar,
 * name, gender and phone to the view, uploads a picked avatar image, and saves the edited name,
 * avatar and gender. After a save that returns data, it mirrors the name and avatar into the
 * Tencent IM profile through both the V2TIM and the TIMFriendshipManager APIs, and every callback
 * of both calls the view's Save. The gender picker is built from a fixed three-entry list handed
 * to the model, and the picked value comes back through the model's default value and
 * setCommunityInfo.
 */
package com.priderio.shequ.ui.activity.mymy;

import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.bean.MyImageBean;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bean.XuanZeBean;
import com.priderio.shequ.utils.PermissionUtils;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyMyPresenter extends BasePresenter<MyMyContract.Model, MyMyContract.View> {
    public MyMyBean myMyBean;
    /**
     * Tag and title sent along with the gender picker dialog in getCommunityList.
     */
    public static final int COMMUNITY_TAG = 1;
    public static String COMMUNITY_TITLE = "请选性别";


    @Override
    protected MyMyContract.Model createModel() {
        return new MyMyModel();
    }

    public void checkPermission(PermissionUtils permissionUtils) {


        // Nothing happens without a PermissionUtils. The listener is registered before the request
        // so that a success result for storage write and camera can open the photo popup.
        if (permissionUtils != null) {
            permissionUtils.registerPermissionListener(new PermissionUtils.IPermissionFinish() {
                @Override
                public void permissionSuccess() {

                    getView().showTakePhotoPop();


                }
            });

            String[] permissions = new String[]{
                    PermissionUtils.WRITE_EXTERNAL, PermissionUtils.CAMERA};

            permissionUtils.askActivityPermission(permissions, PermissionUtils.REQUEST_CODE);

        }
    }

    //初始化请求数据
    public void getListInfo() {
        getModel().getMyMy().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult httpResult) {
                        if (httpResult.getData() != null) {
                            // updateIMUserInfo and getCommunityList both read myMyBean and fall
                            // back to defaults until this load has completed.
                            myMyBean = GsonDataInfo.getUserList(httpResult.getData());

                            // The view setters run only when parsing yields a bean, and a failed
                            // request changes nothing because onFailure is empty.
                            if (myMyBean != null) {
                                getView().Head(myMyBean.getAvatar());
                                //真实姓名
                                getView().Name(myMyBean.getReal_name());
                                getView().Sex(myMyBean.getGender());
                                getView().Phone(myMyBean.getTel());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, int code, boolean show) {
                    }
                });
    }

    //上传图片
    public void upLoadIMG(String url) {
        File file = new File(url);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))

                .build();

        getModel().getFile("3", requestBody).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult httpResult) {

                        // The parsed long URL goes to the view as the new avatar before the
                        // success message is shown.
                        MyImageBean myImageBean = GsonDataInfo.getImageList(httpResult.getData());

                        getView().showUploadImgSuccess(myImageBean.getLong_url());
                        getView().showImgPD("头像上传成功");

                    }

                    @Override
                    public void onFailure(String message, int code, boolean show) {
                    }
                });

    }
    //修改个人资料
    public void getuser(){
        // An empty or null real name blocks the request and shows a resource-string toast instead.
        // Avatar and gender are read from the view at call time.
        String real_name = getView().getReal_name();
       if (!TextUtils.isEmpty(real_name) ){
           getModel().getAlteruser(getView().getAvatar(),real_name, getView().getGender()).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                   .subscribe(new BaseObserver<BaseHttpResult>(getView()) {
                       @Override
                       public void onSuccess(BaseHttpResult httpResult) {

                           // The stored name and the IM profile are updated only when the server
                           // returns data.
                           if (httpResult.getData() != null){
                               ToastUtils.showLong("保存成功");
                               AppConfig.setRealName(real_name);
                               updateIMUserInfo(real_name);

                           }
                       }

                       @Override
                       public void onFailure(String message, int code, boolean show) {
                       }
                   });
       }else {
           ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.real_name_empty));
       }
    }

    private void updateIMUserInfo(String name) {
        // The name falls back first to the loaded nick name and then to a fixed label; for
        // example, an empty name with nick name "Ann" gives "Ann".
        String nickName = this.myMyBean != null ? this.myMyBean.getNick_name() : null;
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(nickName)) {
                name = nickName;
            } else {
                name = "未来社区";
            }
        }
        String faceUrl = "";
        // An avatar set on the view wins; otherwise the loaded bean's avatar is used, or an empty
        // string when nothing has loaded yet.
        if (TextUtils.isEmpty(getView().getAvatar())) {
            faceUrl = this.myMyBean != null ? this.myMyBean.getAvatar() : "";
        } else {
            faceUrl = getView().getAvatar();
        }
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // The face URL is set only when non-empty, while the nickname is always set.
        if (!TextUtils.isEmpty(faceUrl)) {
            v2TIMUserFullInfo.setFaceUrl(faceUrl);
        }
        v2TIMUserFullInfo.setNickname(name);
        // Both outcomes call Save, so the view proceeds whether or not the IM update succeeds.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getView().Save();
            }

            @Override
            public void onError(int i, String s) {
                getView().Save();
            }
        });
        // The same values go to the profile API under its Tag_Profile keys, again leaving out an
        // empty image.
        Map<String, Object> modifyMap = new HashMap<>();
        String finalFaceUrl = faceUrl;
        String finalName1 = name;
        Log.e("1212", finalFaceUrl+"//");
        if (!TextUtils.isEmpty(finalFaceUrl)) {
            modifyMap.put("Tag_Profile_IM_Image", finalFaceUrl);

        }

            modifyMap.put("Tag_Profile_IM_Nick", finalName1);


        TIMFriendshipManager.getInstance().modifySelfProfile(modifyMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                getView().Save();
            }

            @Override
            public void onSuccess() {
                getView().Save();

            }
        });
    }

    //获取性别
    public void getCommunityList(){
        // The options are rebuilt on each call with ids 1 to 3 in that order, so an array position
        // equals the id minus one.
        List<XuanZeBean> list =new ArrayList<>();
        list.add(new XuanZeBean(1,"男"));
        list.add(new XuanZeBean(2,"女"));
        list.add(new XuanZeBean(3,"未知"));
        getModel().setSexList(list);
        if (list.size() != 0) {
            // Gender 1, 2 or 3 maps to the label with the same id. A missing bean, a null gender
            // or any other value leaves the label empty.
            Integer gender = this.myMyBean != null && this.myMyBean.getGender() != null ? this.myMyBean.getGender() : Integer.valueOf(0);
            String defaultValue1 = "";
            if (gender.equals(1)){
                defaultValue1 = "男";
            }
            if (gender.equals(2)){
                defaultValue1 = "女";
            }
            if (gender.equals(3)){
                defaultValue1 = "未知";
            }
            // With no label, the preselected entry is the position setSexId last matched, which is
            // 0 (the first option) before any match.
            String defaultValue = TextUtils.isEmpty(defaultValue1) ? getModel().getSexList()[getModel().getComunityCheck()] : defaultValue1;

            getView().showPickAreaDialog(getModel().getSexList(), defaultValue, COMMUNITY_TAG, COMMUNITY_TITLE);
        }

    }
    /**
     * Order matters: the title is taken from the pending default value before setSexId clears it
     * on a match.
     */
    public void setCommunityInfo(){
        getView().setSexTitle(getModel().getDefaultValue());
        getModel().setSexId();
    }
}
