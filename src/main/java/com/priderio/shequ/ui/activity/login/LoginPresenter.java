/*
 * Runs the login flow behind LoginActivity. It fetches agreement texts for display, starts a
 * WeChat auth request, and turns the returned WeChat code into a server login. If the account has
 * a phone number, three chained steps follow: fetch an IM signature, log into TUIKit, then fetch
 * the profile and push its name and avatar to the IM account; only the last success finishes the
 * view. A missing phone sends the user to bind one instead. Each request runs through RxSchedulers
 * tied to the view's lifecycle and reports back through a BaseObserver.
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
 * 未来社区登录页面
 *
 */
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Static, so it outlives the presenter; isWXAppInstalledAndSupported reads it and so must run
     * only after wechatLogin has created it.
     */
    private static IWXAPI api;

    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    /**
     * 获取用户协议
     */
    public void getAgreement() {
        // getAgreement and getPrivacyPolicy share one shape: the reply is parsed into an
        // AgreementInfoBean and shown under a localized title, while a null bean or a failed
        // request leaves the screen as it is and shows no message.
        getModel().getAgreement().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult model) {
                        AgreementInfoBean bean = GsonDataInfo.getAgreement(model.getData());
                        if (bean != null) {
                            LoginPresenter.this.getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.agreement), bean.getAgreement());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * 获取隐私政策
     */
    public void getPrivacyPolicy() {
        getModel().getPrivacyPolicy().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult model) {
                        AgreementInfoBean bean = GsonDataInfo.getAgreement(model.getData());
                        if (bean != null) {
                            LoginPresenter.this.getView().toWebActivity(MyApp.getContext().getResources().getString(R.string.privacy_policy_info), bean.getAgreement());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * 微信登录
     */
    public void wechatLogin() {
        // The checks run in order: agreement checkbox first, then API creation and registration,
        // then the install check. Only when all pass is an auth request with scope snsapi_userinfo
        // sent. Its reply is not handled here; login runs later from LoginActivity.onResume once
        // Constants.WECHAT_CODE is set.
        boolean isCheck = getView().isCheck();
        if (isCheck) {
            api = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WECHAT_APP_ID", false);
            //第三方开发者如果没有注册APPID则需要调用该接口进行APPID的注册
            api.registerApp("YOUR_WECHAT_APP_ID");
            boolean isAppInstalled = isWXAppInstalledAndSupported();
            if (isAppInstalled) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat echoes state back with the response, which lets the reply be matched to
                // this request.
                req.state = "getuserinfo";
                api.sendReq(req);
            } else {
                ToastUtils.showLong(R.string.wechat_no_install);
            }
        } else {
            // An unticked agreement only shows a toast and sends nothing.
            ToastUtils.showLong(MyApp.getContext().getResources().getString(R.string.read_login_agreement));
        }
    }

    /**
     * 判断微信是否安装与支持
     */
    private boolean isWXAppInstalledAndSupported() {

        return api.isWXAppInstalled() && api.isWXAppInstalled();
    }

    /**
     * 登录
     */
    public void login() {
        getModel().login(Constants.WECHAT_CODE).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult model) {
                        // The code is cleared on success and on failure alike, because a WeChat
                        // code is single-use and onResume would otherwise send it again.
                        Constants.WECHAT_CODE = "";
                        LoginBean bean = GsonDataInfo.getLoginInfo(model.getData());
                        if (bean != null) {
                            String authorization = bean.getAuthorization();
                            String userPhone = bean.getTel();
                            String authorization_licang = bean.getAuthorization_licang();
                            // A non-empty tel means the account already has a phone, so both
                            // tokens are stored and the IM step starts. For example, tel "" with
                            // authorization "t1" and id 42 stores nothing and passes "t1" and "42"
                            // to the bind screen.
                            if (!TextUtils.isEmpty(userPhone)) {//已绑定手机号
                                AppConfig.setToken(authorization);
                                AppConfig.setLCangToken(authorization_licang);
                                getIMUserSign();
                            } else {
                                LoginPresenter.this.getView().toBindPhoneActivity(authorization, "" + bean.getId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        Constants.WECHAT_CODE = "";
                        RetrafitErr.handleErrCode(errCode, msg);
                    }
                });
    }

    /**
     * 获取腾讯IM标识
     */
    private void getIMUserSign() {
        getModel().getIMUserSign().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult model) {
                        if (model != null) {
                            IMUserSignBean bean = GsonDataInfo.getIMUserSign(model.getData());
                            if (bean != null) {
                                // TUIKit logs in with the account and signature from the reply; on
                                // error, the token saved in login is reset to empty and a
                                // login-error toast is shown.
                                TUIKit.login(bean.getAccount(), bean.getUserSig(), new IUIKitCallBack() {
                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        AppConfig.setToken("");
                                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        // On IM success two things start side by side: the profile
                                        // fetch, which leads to the finish, and a
                                        // conversation-list reload whose outcome is ignored.
                                        getUserInfo(bean.getAccount());
                                        //刷新最近联系人列表
                                        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {
                                            }

                                            @Override
                                            public void onSuccess(Object data) {
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        // A failed signature request also resets the token and shows the same
                        // toast.
                        AppConfig.setToken("");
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
                    public void onSuccess(BaseHttpResult model) {
                        // The display name falls back from real name to nick name to the fixed
                        // text 未来社区; for example, real name "" and nick name "abc" gives "abc". An
                        // empty avatar leaves the face URL unset.
                        if (model.getData() != null) {
                            MyMyBean myInfo = GsonDataInfo.getUserList(model.getData());
                            if (myInfo != null) {
                                String realName = myInfo.getReal_name();
                                String nickName = myInfo.getNick_name();
                                if (TextUtils.isEmpty(realName)) {
                                    if (!TextUtils.isEmpty(nickName)) {
                                        realName = myInfo.getNick_name();
                                    } else {
                                        realName = "未来社区";
                                    }
                                }

                                String headImg = myInfo.getAvatar();
                                V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(headImg)) {
                                    userInfo.setFaceUrl(headImg);//腾讯IM TUIKit,设置自己的头像
                                }
                                userInfo.setNickname(realName);//腾讯IM TUIKit,设置自己的昵称
                                // The IM user id is stored and the screen finished only when this
                                // profile update succeeds; its failure clears the token, as the
                                // earlier IM steps do.
                                V2TIMManager.getInstance().setSelfInfo(userInfo, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        AppConfig.setIMUserID(account);
                                        ToastUtil.toastShortMessage("登录成功");
                                        LoginPresenter.this.getView().finishView();
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        AppConfig.setToken("");
                                        ToastUtil.toastShortMessage(MyApp.getContext().getResources().getString(R.string.login_err));
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode, boolean isNetWorkError) {
                        // A failed profile request goes only to RetrafitErr: the token stays set
                        // and the screen stays open.
                        RetrafitErr.handleErrCode(errCode, msg);
                    }
                });
    }
}
