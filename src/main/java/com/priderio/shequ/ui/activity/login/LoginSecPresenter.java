/*
 * Runs the login screen's logic, with three ways in: WeChat authorization, phone plus verification
 * code, and phone plus MD5-hashed password. The code and password logins, and the WeChat exchange
 * in login(), all end in loginSuccess, which either stores the session tokens and starts IM
 * sign-in or sends the user to phone binding. Once tokens are stored, the chain runs
 * getIMUserSign, then TUIKit login, then getUserInfo and setSelfInfo, and the view finishes only
 * when setSelfInfo succeeds. Shared state lives in Constants.Login, Constants.WECHAT_CODE, the
 * AppConfig tokens and the static WeChat api handle. Each network call goes through the model and
 * is composed with the lifecycle provider's schedulers before subscribing.
 */
package com.priderio.shequ.ui.activity.login;

import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.GsonDataInfo;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.AgreementInfoBean;
import com.priderio.shequ.bean.IMUserSignBean;
import com.priderio.shequ.bean.LoginBean;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.mvp.BasePresenter;
import com.lv.baselibs.net.BaseHttpResult;
import com.lv.baselibs.net.BaseObserver;
import com.lv.baselibs.rx.RxSchedulers;
import com.lv.baselibs.utils.AppUtils;
import com.lv.baselibs.utils.StringUtils;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Presenter bound to LoginContract.View. Callbacks read the view through getView() each time
 * rather than caching it.
 */
public class LoginSecPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Supplies the model instance; each request below is issued through getModel().
     */
    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    /**
     * Fetches the user agreement and opens it in a web screen titled with the agreement string. A
     * null parse result or a failed request does nothing and shows no message.
     */
    public void getAgreement() {
        getModel().getAgreement()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        AgreementInfoBean bean = GsonDataInfo.getAgreement(baseHttpResult.getData());
                        if (bean != null) {
                            getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.agreement), bean.getAgreement());
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, int code, boolean onFailure) {

                    }
                });
    }

    /**
     * Parsed with the same GsonDataInfo.getAgreement as the user agreement, so both responses are
     * read as one shape. Only the title string differs.
     */
    public void getPrivacyPolicy() {
        getModel().getPrivacyPolicy()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        AgreementInfoBean bean = GsonDataInfo.getAgreement(baseHttpResult.getData());
                        if (bean != null) {
                            getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.privacy_policy_info), bean.getAgreement());
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, int code, boolean onFailure) {

                    }
                });
    }

    /**
     * Static, so the handle made in wechatLogin is held at class level rather than per presenter.
     * It stays null until wechatLogin passes both agreement checks.
     */
    private static IWXAPI api;

    /**
     * Both isCheckBox and isCheck must be true; if either is false, the read-agreement toast is
     * shown and nothing is sent. The app is created and registered on each passing call, before
     * the installation check.
     */
    public void wechatLogin() {
        boolean checkBox = getView().isCheckBox();
        if (checkBox) {
            boolean check = getView().isCheck();
            if (check) {
                api = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WECHAT_APP_ID", false);
                api.registerApp("YOUR_WECHAT_APP_ID");
                boolean installAndSupported = isWXAppInstalledAndSupported();
                if (installAndSupported) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "getuserinfo";
                    // The auth result is delivered back to the app's WeChat entry activity
                    api.sendReq(req);
                } else {
                    ToastUtils.showLong(R.string.wechat_no_install);
                }
            } else {
                ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.read_login_agreement));
            }
        } else {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.read_login_agreement));
        }
    }

    /**
     * Reads the static api, so it must run after wechatLogin has assigned it.
     */
    private boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled() && api.isWXAppInstalled();
    }

    /**
     * Exchanges the WeChat code held in Constants.WECHAT_CODE for a session. The shared code is
     * emptied on failure here, and on success at the start of loginSuccess.
     */
    public void login() {
        getModel().login(Constants.WECHAT_CODE)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        loginSuccess(baseHttpResult);
                    }

                    @Override
                    public void onFailure(String errMessage, int code, boolean onFailure) {
                        // Cleared so a failed exchange doesn't leave the old code for the next
                        // call to login().
                        Constants.WECHAT_CODE = "";
                        RetrafitErr.handleErrCode(code, errMessage);
                    }
                });
    }

    /**
     * Shared success path for the WeChat, code and password logins. A non-empty tel means the
     * account already has a phone, so the login flag and both tokens are stored and IM sign-in
     * starts. An empty tel passes the authorization and the id, turned into a string, to phone
     * binding without storing any tokens. A null bean ends silently.
     */
    private void loginSuccess(BaseHttpResult baseHttpResult) {
        // Cleared before parsing, so even a null bean leaves no leftover code.
        Constants.WECHAT_CODE = "";
        LoginBean bean = GsonDataInfo.getLoginInfo(baseHttpResult.getData());
        if (bean != null) {
            String authorization = bean.getAuthorization();
            String tel = bean.getTel();
            String authorization_licang = bean.getAuthorization_licang();
            if (!TextUtils.isEmpty(tel)) {
                Constants.Login = true;
                AppConfig.setToken(authorization);
                AppConfig.setLCangToken(authorization_licang);
                getIMUserSign();
            } else {
                getView().toBindPhoneActivity(authorization,bean.getId()+"");
            }
        }
    }

    /**
     * Fetches the IM account and signature, logs into TUIKit with them, and on success loads the
     * profile and the conversation list. A failed request or a TUIKit error undoes what
     * loginSuccess stored. A null result or bean stops the chain with no message and keeps the
     * tokens.
     */
    private void getIMUserSign() {
        getModel().getIMUserSign()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult != null) {
                            IMUserSignBean bean = GsonDataInfo.getIMUserSign(baseHttpResult.getData());
                            if (bean != null) {
                                TUIKit.login(bean.getAccount(), bean.getUserSig(), new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // getUserInfo and loadConversation both start here without
                                        // waiting for each other. Only the getUserInfo path can
                                        // finish the view, and both loadConversation callbacks are
                                        // empty.
                                        getUserInfo(bean.getAccount());
                                        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                                            @Override
                                            public void onSuccess(Object data) {

                                            }

                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        // Resets the login flag and both tokens that loginSuccess
                                        // set, so a failed TUIKit login leaves no session behind.
                                        Constants.Login = false;
                                        AppConfig.setToken("");
                                        AppConfig.setLCangToken("");
                                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, int code, boolean onFailure) {
                        // Same reset as the TUIKit error branch, for when the signature request
                        // itself fails.
                        Constants.Login = false;
                        AppConfig.setToken("");
                        AppConfig.setLCangToken("");
                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                    }
                });
    }

    /**
     * Pushes the user's display name and avatar to the IM profile. An absent data field or a null
     * bean leaves the view open with no message. A failed request only goes to RetrafitErr and,
     * unlike the other IM steps, keeps the stored tokens.
     */
    private void getUserInfo(String account) {
        getModel().getUserInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.getData() != null) {
                            MyMyBean bean = GsonDataInfo.getUserList(baseHttpResult.getData());
                            if (bean != null) {
                                String real_name = bean.getReal_name();
                                String nick_name = bean.getNick_name();
                                // Falls back to the nickname, then to a default display name
                                if (TextUtils.isEmpty(real_name)) {
                                    if (!TextUtils.isEmpty(nick_name)) {
                                        real_name = bean.getNick_name();
                                    } else {
                                        real_name = "\u672a\u6765\u793e\u533a";
                                    }
                                }
                                String avatar = bean.getAvatar();
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                // An empty avatar leaves the face URL unset rather than blanking
                                // it.
                                if (!TextUtils.isEmpty(avatar)) {
                                    v2TIMUserFullInfo.setFaceUrl(avatar);
                                }
                                // Example: an empty real name and the nickname "Li" send "Li" as
                                // the IM nickname. If both are empty, the fixed default string is
                                // sent.
                                v2TIMUserFullInfo.setNickname(real_name);
                                // The view finishes only inside this callback. Until setSelfInfo
                                // answers, the screen stays open even though the tokens are
                                // already stored.
                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // The IM user id is saved only after the profile update
                                        // succeeds, just before the success toast and finishView.
                                        AppConfig.setIMUserID(account);
                                        ToastUtil.toastShortMessage("\u767b\u5f55\u6210\u529f");
                                        getView().finishView();
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // The same three-part reset as in getIMUserSign, so a
                                        // failed profile update ends with Constants.Login false
                                        // and both tokens empty.
                                        Constants.Login = false;
                                        AppConfig.setToken("");
                                        AppConfig.setLCangToken("");
                                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, int code, boolean onFailure) {
                        RetrafitErr.handleErrCode(code, errMessage);
                    }
                });
    }

    /**
     * Decides whether the submit action may be enabled. The phone field is checked first: an empty
     * value, or one for which StringUtils.isPhone returns true, gives false. Then isPhone true
     * needs a non-empty password and isPhone false needs a non-empty code. The password is read
     * even in code mode.
     */
    public boolean checkIsEnabled(boolean isPhone) {
        String phoneInfo = getView().getPhoneInfo();
        String vcodeInfo = getView().getVcodeInfo();
        String pwInfo = getView().getPwInfo();
        if (TextUtils.isEmpty(phoneInfo) || StringUtils.isPhone(phoneInfo)) {
            return false;
        }
        if (!isPhone) {
            if (TextUtils.isEmpty(vcodeInfo)) {
                return false;
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(pwInfo)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Checks the phone in the same order as checkIsEnabled, empty first and then
     * StringUtils.isPhone, and shows the matching toast instead of sending. The view's countdown
     * starts only when the send succeeds.
     */
    public void getVcode() {
        String phoneInfo = getView().getPhoneInfo();
        if (TextUtils.isEmpty(phoneInfo)) {
            ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.phone_empty));
        } else if (StringUtils.isPhone(phoneInfo)) {
            ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.phone_err));
        } else {
            // The timestamp is whole seconds: 1234567 ms becomes "1234", and the same string is
            // both sent and signed.
            long currentTimeMillis = System.currentTimeMillis();
            long c = currentTimeMillis / 1000;
            String ts = c + "";
            // Request signature: MD5 of phone, timestamp in seconds and the shared key
            String sign = AppUtils.MD5(phoneInfo + "_" + ts + "_" + AppConfig.VCODE_KEY);
            // The phone, ts and sign go out together. The signature joins the phone, timestamp and
            // key with underscores in that order, so changing one value without the others changes
            // the hash.
            getModel().getVcode(phoneInfo, ts, sign)
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver(getView()) {
                        @Override
                        public void onSuccess(BaseHttpResult baseHttpResult) {
                            ToastUtil.toastShortMessage("\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f");
                            getView().startTimeCount();
                        }

                        @Override
                        public void onFailure(String errMessage, int code, boolean onFailure) {
                            RetrafitErr.handleErrCode(code, errMessage);
                        }
                    });
        }
    }

    /**
     * Code login checks only the agreement checkbox, not the second isCheck flag that wechatLogin
     * also needs. The phone and code are sent as read from the view.
     */
    public void accountLogin() {
        boolean checkBox = getView().isCheckBox();
        if (checkBox) {
            String phoneInfo = getView().getPhoneInfo();
            String vcodeInfo = getView().getVcodeInfo();
            getModel().accountLogin(phoneInfo, vcodeInfo)
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver(getView()) {
                        @Override
                        public void onSuccess(BaseHttpResult baseHttpResult) {
                            loginSuccess(baseHttpResult);
                        }

                        @Override
                        public void onFailure(String errMessage, int code, boolean onFailure) {
                            RetrafitErr.handleErrCode(code, errMessage);
                        }
                    });
        } else {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.read_login_agreement));
        }
    }

    /**
     * Password login uses the same single checkbox check as accountLogin. The phone is sent as
     * entered.
     */
    public void pwLogin() {
        boolean checkBox = getView().isCheckBox();
        if (checkBox) {
            String phoneInfo = getView().getPhoneInfo();
            String pwInfo = getView().getPwInfo();
            // The password is MD5-hashed here, so only the hash reaches the model; the server must
            // compare against the same hash form.
            pwInfo = AppUtils.MD5(pwInfo);
            getModel().pwLogin(phoneInfo, pwInfo)
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver(getView()) {
                        @Override
                        public void onSuccess(BaseHttpResult baseHttpResult) {
                            loginSuccess(baseHttpResult);
                        }

                        @Override
                        public void onFailure(String errMessage, int code, boolean onFailure) {
                            RetrafitErr.handleErrCode(code, errMessage);
                        }
                    });
        } else {
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.read_login_agreement));
        }
    }
}
