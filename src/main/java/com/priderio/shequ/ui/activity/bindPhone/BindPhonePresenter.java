/*
 * Drives phone binding as a chain in which each step starts only after the previous one succeeds.
 * The chain validates the input, posts the id, phone and code, stores the returned tokens, fetches
 * an IM signature, logs in to the IM kit, loads the profile, sets the IM nickname and avatar, and
 * finally closes the view. getVcode is a separate single request that starts the view's countdown.
 * Each request runs through RxSchedulers with the lifecycle provider. When the IM steps fail, both
 * stored tokens are reset to empty strings.
 */
package com.priderio.shequ.ui.activity.bindPhone;

import android.text.TextUtils;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.IMUserSignBean;
import com.priderio.shequ.bean.LoginBean;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.StringUtils;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {


    @Override
    protected BindPhoneContract.Model createModel() {
        return new BindPhoneModel();
    }

    /**
     * 获取验证码
     */
    public void getVcode(String id) {
        // The validation shows its own toast, so returning here needs no further message.
        if (phoneIsEmpty()) {
            return;
        }
        // The phone is read from the view again rather than passed in, and the id goes second.
        getModel().getVcode(getView().getPhone(),id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult base) {
                        ToastUtils.showLong("发送验证码成功");
                        getView().startTime();
                    }

                    // RetrafitErr maps the error code and message, and the countdown is not
                    // started.
                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        //统一异常处理
                        RetrafitErr.handleErrCode(errCode, msg);
                    }
                });
    }

    /**
     * 绑定手机号
     * @param id  user_id 
     * @param account 授权token
     */
    public void bindPhone(String id,String account) {
        // This short-circuits: when the phone check fails, the code is not checked, so only one
        // toast appears.
        if (phoneIsEmpty() || vcodeIsEmpty()) {
            return;
        }
        // Sends the id, the trimmed phone and the trimmed code, in the order the model expects.
        getModel().bindPhone(id,getView().getPhone(), getView().getVcode()).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult base) {
                        // The response data is parsed into a LoginBean. A null result ends the
                        // chain with no message, and the view stays open.
                        LoginBean loginInfo = GsonDataInfo.getLoginInfo(base.getData());
                        if (loginInfo != null) {
                            String token = loginInfo.getAuthorization();
                            String lcToken = loginInfo.getAuthorization_licang();
                            // Only the main token decides success; lcToken is stored even when it
                            // is empty.
                            if (!TextUtils.isEmpty(token)) {
                                ToastUtils.showLong("绑定成功");
                                //token 保存
                                AppConfig.setToken(token);
                                AppConfig.setLCangToken(lcToken);
                                //获取IM 的 userSig
                                getIMUserSign();
                            } else {
                                // Data without a token shows the bind-error message and stops
                                // before the IM login.
                                ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.bindErr));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        //统一异常处理
                        RetrafitErr.handleErrCode(errCode, msg);
                    }

                });
    }

    /**
     * 绑定手机号后 获取userSigId
     */
    private void getIMUserSign() {
        getModel().getIMUserSign().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult base) {
                        // A null response ends the chain without clearing the tokens just stored.
                        if (base == null) {
                            return;
                        }
                        IMUserSignBean imUserSign = GsonDataInfo.getIMUserSign(base.getData());
                        if (imUserSign != null) {
                            // Logs in with the account and signature from the response. The
                            // account is kept for the profile step and is stored as the IM user ID
                            // only at the very end.
                            TUIKit.login(imUserSign.getAccount(), imUserSign.getUserSig(), new IUIKitCallBack() {
                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    // Clearing both tokens leaves no session from a login that did
                                    // not finish.
                                    AppConfig.setToken("");
                                    AppConfig.setLCangToken("");
                                    ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    getUserInfo(imUserSign.getAccount());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        // Unlike the other requests here, this failure does not go through
                        // RetrafitErr. It clears both tokens and shows the login-error toast.
                        AppConfig.setToken("");
                        AppConfig.setLCangToken("");
                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String account) {
        getModel().getUserInfo().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult base) {
                        // Null data skips the whole step, so the view stays open and the tokens
                        // stay set.
                        if (base.getData() != null) {
                            MyMyBean userList = GsonDataInfo.getUserList(base.getData());
                            if (userList != null) {
                                String real_name = userList.getReal_name();
                                String nick_name = userList.getNick_name();
                                //真实姓名为空，将nick_name当作用户名传入
                                if (TextUtils.isEmpty(real_name)) {
                                    if (!TextUtils.isEmpty(nick_name)) {
                                        real_name = userList.getNick_name();
                                    } else {
                                        real_name = "未来社区";
                                    }
                                }
                                String avatar = userList.getAvatar();
                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                // An empty avatar leaves the face URL unset, so only the nickname
                                // is sent.
                                if (!TextUtils.isEmpty(avatar)) {
                                    info.setFaceUrl(avatar);
                                }
                                info.setNickname(real_name);
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // The IM user ID is saved only after the profile update
                                        // succeeds, then the view is asked to close.
                                        AppConfig.setIMUserID(account);
                                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_success));
                                        //结束当前 activity
                                        getView().finishView();
                                    }

                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        // Same reset as the login failure: both tokens are cleared
                                        // and the view stays open.
                                        AppConfig.setToken("");
                                        AppConfig.setLCangToken("");
                                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        // A failed profile request goes to RetrafitErr and, unlike the IM steps,
                        // does not clear the tokens.
                        RetrafitErr.handleErrCode(errCode, msg);
                    }
                });
    }

    /**
     * Returns true after showing one toast when the phone must not be sent; false lets the caller
     * go on.
     */
    public boolean phoneIsEmpty() {
        String phone = getView().getPhone();
        // TextUtils.isEmpty treats both null and a zero-length string as empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.phone_empty));
            return true;
        }
        if (StringUtils.isPhone(phone)) {
            ToastUtils.showLong(MyApp.getContext().getString(R.string.phone_err));
            return true;
        }
        return false;
    }

    /**
     * Only emptiness is checked here; the code's length and format are not checked on the device.
     */
    public boolean vcodeIsEmpty() {
        String vcode = getView().getVcode();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.vcode_empty));
            return true;
        }
        return false;
    }
}
