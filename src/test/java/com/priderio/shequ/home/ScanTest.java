/*
 * Exercises scanning a QR code from the home tab of MainActivity as a logged-in user. Each scan
 * taps the home scan entry, types the code into the capture screen and hands its result back to
 * MainActivity by hand. The tests then check which screen, toast or login the app's answer leads
 * to. Constants.Home_Login and Constants.Login are static flags, so they are cleared before and
 * after every test to keep one test's login state out of the next.
 */
package com.priderio.shequ.home;

import static com.priderio.shequ.home.HomePageTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.Constants;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.scan.ScanActivityFive;
import com.priderio.shequ.ui.activity.scan.ScanActivityOne;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Scanning a QR code from the home page (the camera is simulated: the scanned text is typed). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Kept so a test can pause and resume MainActivity, which is how a held scan is sent again
     * after login.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() {
        Constants.Home_Login = false;
        Constants.Login = false;
        // Camera and storage permissions are granted before the activity starts, so in these tests
        // tapping scan opens the capture screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.logIn(1);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Waiting for the selected home tab and its notice text means the home page has loaded
        // from the server before any scan.
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        AppDriver.waitFor("home", () -> text(main, "tx_home_gg").equals("小区停水通知"));
    }

    @After
    public void tearDown() {
        Constants.Home_Login = false;
        Constants.Login = false;
    }

    @Test
    public void aScannedCodeOpensTheScreenTheServerNames() {
        // A visitor code is expected to open ScanActivityFive with the place name the server
        // returned, and its button closes that screen.
        scan("shequ://visitor/8");
        Intent five = AppDriver.waitStarted();
        assertEquals(ScanActivityFive.class.getName(), five.getComponent().getClassName());
        Activity result = AppDriver.follow(five);
        assertEquals("访客登记成功：幸福社区服务中心", text(result, "tx_scan_five"));
        AppDriver.tap(result, "bt_scan_five");
        assertTrue(result.isFinishing());

        // An expired code goes to ScanActivityOne instead.
        scan("shequ://expired/3");
        assertEquals(ScanActivityOne.class.getName(), AppDriver.waitStarted().getComponent().getClassName());
    }

    @Test
    public void anUnknownCodeIsToldAndALoggedOutScanIsSentAgainAfterLogin() {
        scan("https://elsewhere.example/");
        AppDriver.waitFor("told", () -> "无法识别该二维码".equals(ShadowToast.getTextOfLatestToast()));
        // Settling gives any late navigation a chance to appear before the test asserts that
        // nothing was started.
        AppDriver.settle(300);
        assertNull("no screen, no login", AppDriver.nextStarted());

        // With an empty token the app treats the user as logged out, so the scan is expected to
        // open the login screen instead of being sent.
        AppConfig.setToken("");
        scan("shequ://visitor/8");
        assertEquals(LoginSecActivity.class.getName(), AppDriver.waitStarted().getComponent().getClassName());
        app.logIn(1);
        Constants.Login = true; // what a login sets
        // Pausing and resuming MainActivity with Login set is what makes it send the held scan
        // again. Home_Login is expected to be false once that is done.
        controller.pause().resume();
        Intent again = AppDriver.waitStarted();
        assertEquals(ScanActivityFive.class.getName(), again.getComponent().getClassName());
        assertFalse(Constants.Home_Login);
    }

    @Test
    public void aScanThatFailsOnTheNetworkIsToldWithoutTheLogin() {
        // Every scanCode request gets HTTP 500 with an empty body, so the failure is toasted and
        // no login screen is opened.
        app.server.route("POST", "/api/scanCode", r -> new BackendServer.Raw(500, new JsonObject()));
        scan("shequ://visitor/8");
        // String.valueOf turns a missing toast into the text "null", so startsWith does not throw
        // while waiting.
        AppDriver.waitFor("told", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 500"));
        AppDriver.settle(300);
        assertNull("no login", AppDriver.nextStarted());
        assertFalse(Constants.Home_Login);
    }

    /** Taps scan, types the text into the scanner and hands its result back to the app. */
    private void scan(String code) {
        AppDriver.tap(main, "ll_home_top_01");
        Intent capture = AppDriver.nextStarted();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        Activity scanner = AppDriver.follow(capture);
        ((EditText) AppDriver.view(scanner, "capture_text")).setText(code);
        // Confirming finishes the scanner with its result set.
        AppDriver.tap(scanner, "capture_ok");
        assertTrue(scanner.isFinishing());
        // Robolectric does not route the result back on its own, so it is delivered to
        // MainActivity against the capture intent.
        shadowOf(main).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
