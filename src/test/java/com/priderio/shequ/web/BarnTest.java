/*
 * Robolectric tests that drive BarnActivity, the shop screen, and check three things: the URL its
 * WebView loads, the cookies it sets, and what the app does when the page calls the app. setUp
 * logs in user 1 through the AppDriver rule and keeps the session token for the cookie checks. It
 * also fixes the house id and a Tencent position, and resets the static Constants flags that
 * choose the shop's start page and hold payment results; tearDown clears the position. The page's
 * calls are imitated by invoking, through reflection, the objects registered as "javatojs" and
 * "_dsbridge". WeChat effects are counted from the SDK's refusal logs.
 */
package com.priderio.shequ.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.Constants;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.chat.ChatActivity;
import com.priderio.shequ.ui.activity.houseinfo.HouseInfoActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.wxapi.WXPayEntryActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The shop page: its URL and cookies, and what the page's bridge calls make the app do. */
@RunWith(RobolectricTestRunner.class)
public class BarnTest {
    /**
     * The launch requests exactly these three permissions in this order, and assertArrayEquals
     * compares order as well as content.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    @Rule
    public final AppDriver app = new AppDriver();
    String token;

    @Before
    public void setUp() {
        JsonObject login = app.logIn(1);
        // The cookie checks expect this token in wgy_token, and lc_token to be "lc" followed by
        // the same token.
        token = login.get("authorization").getAsString();
        AppConfig.setLCangToken(login.get("authorization_licang").getAsString());
        AppConfig.setHouseId("7");
        // These coordinates are what appear later as lc_lat=31.23 and lc_long=121.47.
        TencentLocationManager.setPosition(31.23, 121.47, "上海市");
        // Constants are static and outlive a test, so each one is reset: with all three LC flags
        // false a launch opens the shop's home URL, and both payment strings start empty.
        Constants.LC_renovate = false;
        Constants.LC_GOODS = false;
        Constants.LC_DANGOODS = false;
        Constants.WX_PAY = "";
        Constants.LC_PAy = "";
    }

    @After
    public void tearDown() {
        // The position is static as well, so it is cleared to keep it from reaching tests that run
        // later.
        TencentLocationManager.clearPosition();
    }

    @Test
    public void shopLoadsWithTheSessionHouseAndLocationCookies() {
        // Permissions are granted before launch, so the activity needs no request and can read the
        // position straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        BarnActivity shop = AppDriver.launch(BarnActivity.class);
        assertEquals("https://lcweb.app.example/#/", shadowOf((WebView) AppDriver.view(shop, "wv_html")).getLastLoadedUrl());
        // The cookie string is read only after a short settle following the launch, not at once.
        AppDriver.settle(100);
        String cookies = CookieManager.getInstance().getCookie(".app.example");
        // Every one of these five name=value pairs must appear in the cookie string for the
        // .app.example domain.
        for (String c : new String[]{"wgy_token=" + token, "lc_token=lc" + token, "wgy_houseid=7", "lc_lat=31.23", "lc_long=121.47"}) {
            assertTrue(cookies, cookies.contains(c));
        }

        // With LC_DANGOODS set, the launch opens danDetails for LC_DANID (5 gives id=5) and sets
        // the flag back to false, so the next plain launch gets the home URL again.
        Constants.LC_DANGOODS = true;
        Constants.LC_DANID = 5;
        BarnActivity goods = AppDriver.launch(BarnActivity.class);
        assertEquals("https://lcweb.app.example/#/pages/index/danDetails?id=5", shadowOf((WebView) AppDriver.view(goods, "wv_html")).getLastLoadedUrl());
        assertFalse(Constants.LC_DANGOODS);

        // The group-buy goods page, with the session cookies, goes over https too; an https page
        // runs no http script.
        Constants.LC_GOODS = true;
        // With LC_GOODS and LC_ID 31 the URL gains ?aa=1 before the hash and ends in
        // details?id=31.
        Constants.LC_ID = 31;
        WebView details = AppDriver.view(AppDriver.launch(BarnActivity.class), "wv_html");
        assertEquals("https://lcweb.app.example/?aa=1#/pages/index/details?id=31", shadowOf(details).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, details.getSettings().getMixedContentMode());
    }

    @Test
    public void withoutLocationPermissionItAsksAndLocatesOnceGranted() {
        // No grant this time, so launching must ask for the permissions.
        BarnActivity shop = AppDriver.launch(BarnActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(shop).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        AppDriver.settle(100);
        // Until the grant, lc_lat is written with an empty value; the trailing ";" shows that the
        // next cookie follows directly.
        assertTrue(CookieManager.getInstance().getCookie(".app.example").contains("lc_lat=;"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The grant is sent back under the request code of the original request, all three
        // granted; the activity then locates and rewrites lc_lat.
        shop.onRequestPermissionsResult(asked.requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppDriver.settle(100);
        assertTrue(CookieManager.getInstance().getCookie(".app.example").contains("lc_lat=31.23"));
    }

    @Test
    public void pageBridgeCallsDoWhatTheCodeSays() throws Exception {
        // The controller is kept so the test can drive pause and resume and watch the reloads that
        // resume causes.
        ActivityController<BarnActivity> controller = Robolectric.buildActivity(BarnActivity.class).setup();
        BarnActivity shop = controller.get();
        WebView web = AppDriver.view(shop, "wv_html");
        // The log is cleared so weChatRefusals counts only this test's requests.
        ShadowLog.clear();

        // Code "1" with no JSON makes the WeChat request right away, so one refusal is there
        // without waiting.
        toAppView(shop, "1", "");
        assertEquals(1, weChatRefusals());
        // Codes 2 and 3 fetch the image from the fake server first, so their refusals arrive later
        // and are waited for.
        toAppView(shop, "2", quoted("{\"img\":\"" + app.server.baseUrl() + "files/share.png\"}"));
        AppDriver.waitFor("picture to a chat", () -> weChatRefusals() == 2);
        toAppView(shop, "3", quoted("{\"img\":\"" + app.server.baseUrl() + "files/share.png\"}"));
        AppDriver.waitFor("picture to Moments", () -> weChatRefusals() == 3);
        dsBridge(web, "shareWechatApplet", "{\"data\":{\"appletId\":\"gh_1\",\"appletTitle\":\"好物\",\"appletThumb\":\""
                + app.server.baseUrl() + "files/thumb.png\"}}");
        AppDriver.waitFor("mini-program card", () -> weChatRefusals() == 4);

        // Code 6 opens the login screen; the next pause and resume reload the WebView exactly
        // once.
        toAppView(shop, "6", "");
        assertEquals(LoginSecActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        int reloads = shadowOf(web).getReloadInvocations();
        controller.pause().resume();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());

        // Code 11 turns the phone field into a tel: URI and starts a dial intent.
        toAppView(shop, "11", quoted("{\"phone\":\"02112345678\"}"));
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());

        // Code 12 starts HouseInfoActivity for a result with tag "1"; delivering result code 998
        // back reloads the page a second time.
        toAppView(shop, "12", "");
        ShadowActivity.IntentForResult house = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(HouseInfoActivity.class.getName(), house.intent.getComponent().getClassName());
        assertEquals("1", house.intent.getStringExtra("tag"));
        shadowOf(shop).receiveResult(house.intent, 998, null);
        assertEquals(reloads + 2, shadowOf(web).getReloadInvocations());

        // ContactCustomerService opens ChatActivity with a ChatInfo whose id is the data string
        // and whose name is 客服.
        dsBridge(web, "ContactCustomerService", "{\"data\":\"user2\"}");
        Intent chat = AppDriver.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("user2", info.getId());
        assertEquals("客服", info.getChatName());

        // After code 9, back runs javascript:appFn(1) in the page and the activity stays open;
        // after code 10, back finishes it.
        toAppView(shop, "9", "");
        shop.onBackPressed();
        assertEquals("javascript:appFn(1)", shadowOf(web).getLastLoadedUrl());
        assertFalse(shop.isFinishing());
        toAppView(shop, "10", "");
        shop.onBackPressed();
        assertTrue(shop.isFinishing());

        // A fresh activity is needed because shop is already finishing; code 7 finishes it at
        // once, without a back press.
        BarnActivity other = AppDriver.launch(BarnActivity.class);
        toAppView(other, "7", "");
        assertTrue(other.isFinishing());
    }

    @Test
    public void paymentsAnswerUnpaidAndThePageIsNotToldOfAPayment() throws Exception {
        ActivityController<BarnActivity> controller = Robolectric.buildActivity(BarnActivity.class).setup();
        BarnActivity shop = controller.get();
        WebView web = AppDriver.view(shop, "wv_html");
        ShadowLog.clear();
        // A paid result left over must not count for a new payment: after resume the page keeps
        // its home URL and LC_PAy stays empty.
        Constants.WX_PAY = WXPayEntryActivity.PAID; // left by an earlier payment that was paid

        toAppView(shop, "4", quoted("{\"partnerid\":\"1900\",\"prepayid\":\"wx1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\"}"));
        assertEquals(1, weChatRefusals());
        controller.pause().resume();
        assertEquals("https://lcweb.app.example/#/", shadowOf(web).getLastLoadedUrl());
        assertEquals("", Constants.LC_PAy);

        // Code 5 passes an order string; the Alipay answer is logged under the tag
        // resultStatuselse, and its status must differ from "9000" with the page left on its home
        // URL.
        toAppView(shop, "5", "\"app_id=2021&biz_content={}&sign=s\"");
        AppDriver.waitFor("Alipay's answer", () -> !ShadowLog.getLogsForTag("resultStatuselse").isEmpty());
        assertNotEquals("9000", ShadowLog.getLogsForTag("resultStatuselse").get(0).msg);
        AppDriver.settle(100);
        assertEquals("https://lcweb.app.example/#/", shadowOf(web).getLastLoadedUrl());
    }

    /** The page calls window.javatojs.toAppView(code, json). */
    private static void toAppView(BarnActivity shop, String code, String json) throws Exception {
        // The object registered as "javatojs" is found by name and its toAppView is invoked by
        // reflection, as the page would call it.
        Object bridge = shadowOf((WebView) AppDriver.view(shop, "wv_html")).getJavascriptInterface("javatojs");
        bridge.getClass().getMethod("toAppView", String.class, String.class).invoke(bridge, code, json);
    }

    /** The page calls a DSBridge method: window._dsbridge.call(method, '{"data": ...}'). */
    private static void dsBridge(WebView web, String method, String args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets invoke succeed whatever the access of the method or its class.
        call.setAccessible(true);
        Object answer = call.invoke(bridge, method, args);
        // Each DSBridge call made here must answer {"code":0}.
        assertEquals("{\"code\":0}", answer);
    }

    /** The page sends its JSON as a JSON string. */
    private static String quoted(String json) {
        // For example, {"a":"b"} becomes "{\"a\":\"b\"}": inner quotes are escaped and the whole
        // is wrapped in quotes.
        return "\"" + json.replace("\"", "\\\"") + "\"";
    }

    /** Requests the WeChat SDK refused: no WeChat app is installed here. */
    private static long weChatRefusals() {
        // Each refused sendReq leaves one log line under the SDK's tag; the logs are not cleared
        // here, so callers clear ShadowLog before counting.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.startsWith("sendReq failed")).count();
    }
}
