/*
 * Drives LoginSecActivity, and the BindPhoneActivity and WebActivity opened from it, against the
 * test backend. Each test opens the login screen along the path a 4003 error answer takes. It then
 * fills fields by setting their text, ticks the agreement box and taps buttons. It checks toasts,
 * whether the screen finished, and server-side state: sessions keyed by the stored token, user
 * records and one-time SMS codes. A successful login is expected to leave a token, a session, an
 * IM user id of the form "user" plus the id, and a logged-in IM manager.
 */
package com.priderio.shequ.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.webkit.WebView;
import android.widget.TextView;

import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.Constants;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.ui.activity.WebActivity;
import com.priderio.shequ.ui.activity.bindPhone.BindPhoneActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Auth;
import backend.BackendServer;

/** Logging in by SMS code, by password and by WeChat with phone binding; reading the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void smsCodeLoginCreatesTheAccountAndRunsTheChain() {
        // The code button disables itself once a code is sent, which is the signal waited for
        // here.
        LoginSecActivity login = openLogin().get();
        type(login, "et_phone", "13900000002");
        AppDriver.tap(login, "tv_getvcode");
        AppDriver.waitFor("code sent", () -> !AppDriver.view(login, "tv_getvcode").isEnabled());
        // After settling 1000 ms, the countdown label is expected to read 59 with its two-space
        // gap.
        AppDriver.settle(1000);
        assertEquals("59  秒", text(login, "tv_getvcode"));
        // The code is read straight from the backend's record for this phone.
        String code = Auth.of(app.server).smsCode("13900000002");

        type(login, "et_vcode", code);
        tick(login);
        AppDriver.tap(login, "bt_login");
        // The login chain, including the IM step, is done when the screen finishes.
        AppDriver.waitFor("login chain", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The session map links the saved token to the new user's id, and that user record carries
        // the typed phone.
        int id = app.server.sessions.get(AppConfig.getToken());
        assertEquals("13900000002", app.server.users.get(id).get("tel").getAsString());
        assertEquals("user" + id, AppConfig.getIMUserId());
        assertEquals("user" + id, V2TIMManager.getInstance().getLoginUser());
        // The code is expected to be gone after one use.
        assertNull(Auth.of(app.server).smsCode("13900000002"));
    }

    @Test
    public void inputChecksAndAWrongCodeKeepTheScreenOpen() {
        LoginSecActivity login = openLogin().get();
        // With no phone typed, the code request is refused with a toast.
        AppDriver.tap(login, "tv_getvcode");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone is refused as malformed, and the code button stays enabled, meaning
        // no countdown started.
        type(login, "et_phone", "1380000");
        AppDriver.tap(login, "tv_getvcode");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.view(login, "tv_getvcode").isEnabled());

        // An empty code leaves the login button off; an unticked agreement stops the request.
        type(login, "et_phone", "13800000001");
        assertFalse(AppDriver.view(login, "bt_login").isEnabled());
        type(login, "et_vcode", "000000");
        AppDriver.tap(login, "bt_login");
        // Even with a code typed, the unticked agreement stops the request before anything is
        // sent.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        tick(login);
        AppDriver.tap(login, "bt_login");
        // With the box ticked, the request goes out and the server refuses the code. Nothing is
        // stored: the token stays empty and no session exists.
        AppDriver.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", AppConfig.getToken());
        assertTrue(app.server.sessions.isEmpty());
    }

    @Test
    public void passwordLoginSendsTheMd5AndRunsTheChain() {
        LoginSecActivity login = openLogin().get();
        // Password mode changes the title and reuses et_phone, with et_pw holding the password.
        AppDriver.tap(login, "tv_pw_login");
        assertEquals("账号密码登录", text(login, "tv_login_title"));
        type(login, "et_phone", "13800000001");
        type(login, "et_pw", "654321");
        tick(login);
        AppDriver.tap(login, "bt_login");
        // A wrong password is refused by the server, and the same screen is then reused for the
        // right one.
        AppDriver.waitFor("refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, "et_pw", "123456");
        AppDriver.tap(login, "bt_login");
        AppDriver.waitFor("login chain", login::isFinishing);
        // The session belongs to user 1, the account these credentials match.
        assertEquals(Integer.valueOf(1), app.server.sessions.get(AppConfig.getToken()));
        assertEquals("user1", AppConfig.getIMUserId());
    }

    @Test
    public void whenTheImSignatureFailsTheTokenIsCleared() {
        // Only the IM signature step fails. The test expects the app to clear the token it had
        // saved and keep the login screen open.
        app.server.route("GET", "/api/userSig", r -> {
            throw new BackendServer.Fail(5000, "IM unavailable");
        });
        LoginSecActivity login = openLogin().get();
        AppDriver.tap(login, "tv_pw_login");
        type(login, "et_phone", "13800000001");
        type(login, "et_pw", "123456");
        tick(login);
        AppDriver.tap(login, "bt_login");
        AppDriver.waitFor("failure", () -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AppConfig.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneThenLogsIn() {
        ActivityController<LoginSecActivity> controller = openLogin();
        LoginSecActivity login = controller.get();
        // WeChat login is gated first by the agreement box, then by whether a WeChat app is
        // installed.
        AppDriver.tap(login, "iv_login_wechat");
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tick(login);
        AppDriver.tap(login, "iv_login_wechat");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // With WeChat installed the app asks it for a login; WeChat answers the app's entry screen.
        installWeChat();
        AppDriver.tap(login, "iv_login_wechat");
        Intent ask = AppDriver.nextStarted();
        // The request goes to the WeChat package and carries a SendAuth request asking for the
        // snsapi_userinfo scope.
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(ask.getExtras()).scope);
        // The login screen is sent to the background while WeChat answers, and it is restarted
        // after the answer arrives.
        controller.pause().stop();
        // The entry screen that receives WeChat's answer stores the code in Constants.WECHAT_CODE
        // and finishes at once.
        Activity entry = AppDriver.follow(AppDriver.weChatAuthResponse("wx-code-1"));
        assertTrue(entry.isFinishing());
        assertEquals("wx-code-1", Constants.WECHAT_CODE);
        controller.restart().resume();
        // On resume the stored code is used to log in. The new account has an empty phone, so the
        // app opens phone binding with the new user's id and clears the stored code.
        AppDriver.waitFor("WeChat login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = AppDriver.nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        int id = Integer.parseInt(bind.getStringExtra("id"));
        assertEquals("", app.server.users.get(id).get("tel").getAsString());
        assertEquals("", Constants.WECHAT_CODE);

        BindPhoneActivity binding = (BindPhoneActivity) AppDriver.follow(bind);
        type(binding, "et_phone", "13900000003");
        AppDriver.tap(binding, "bt_next");
        // Tapping next without a code is refused before any request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(binding, "tv_getvcode");
        // The code request is asynchronous, so the test waits until the backend holds a code for
        // this number.
        AppDriver.waitFor("code sent", () -> Auth.of(app.server).smsCode("13900000003") != null);
        type(binding, "et_vcode", Auth.of(app.server).smsCode("13900000003"));
        AppDriver.tap(binding, "bt_next");
        AppDriver.waitFor("bind and login chain", binding::isFinishing);
        // The binding screen finishes with result 101 after binding the phone and running the same
        // login chain for the WeChat account.
        assertEquals(101, shadowOf(binding).getResultCode());
        assertEquals(Integer.valueOf(id), app.server.sessions.get(AppConfig.getToken()));
        assertEquals("13900000003", app.server.users.get(id).get("tel").getAsString());
        assertEquals("user" + id, AppConfig.getIMUserId());

        // Handing result 101 back to the login screen closes it as well.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, 101, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementsOpenInTheWebScreen() {
        LoginSecActivity login = openLogin().get();
        AppDriver.tap(login, "tv_privacy_policy");
        // Each agreement link starts its screen after an asynchronous step, so the test waits for
        // a started intent before reading it.
        AppDriver.waitFor("privacy policy", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("隐私政策", AppDriver.nextStarted().getStringExtra("title"));
        AppDriver.tap(login, "tv_user_agreement");
        AppDriver.waitFor("agreement", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = AppDriver.nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        WebActivity web = (WebActivity) AppDriver.follow(next);
        assertEquals("用户协议", text(web, "tv_title"));
        String html = shadowOf((WebView) AppDriver.view(web, "wv_view")).getLastLoadDataWithBaseURL().data;
        // The web screen is expected to load exactly the agreement HTML stored under key 1 in the
        // backend's seed.
        assertEquals(app.server.seed.getAsJsonObject("agreements").get("1").getAsString(), html);
    }

    /** The login screen as a 4003 answer opens it. */
    private static ActivityController<LoginSecActivity> openLogin() {
        // handleErrCode for 4003 starts the login screen. That intent is taken and used to build
        // the activity, so it gets the same extras.
        RetrafitErr.handleErrCode(4003, "");
        return Robolectric.buildActivity(LoginSecActivity.class, AppDriver.nextStarted()).setup();
    }

    /** A WeChat app on the device (its signature is not checked: the app asks the SDK not to). */
    private static void installWeChat() {
        // The package name is set on both the PackageInfo and its ApplicationInfo, so the shadow
        // package manager registers one consistent entry.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static void type(Activity activity, String id, String text) {
        ((TextView) AppDriver.view(activity, id)).setText(text);
    }

    /**
     * Taps the agreement checkbox. A tap toggles it, so each screen calls this once.
     */
    private static void tick(Activity activity) {
        AppDriver.tap(activity, "cb_login_agreement");
    }

    private static String text(Activity activity, String id) {
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }
}
