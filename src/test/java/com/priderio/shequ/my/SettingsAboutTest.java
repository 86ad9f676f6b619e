/*
 * Drives the settings and about screens end to end under Robolectric, using the AppDriver rule to
 * log in, launch, tap and wait, and a backend whose seed data the tests edit. The settings test
 * first fills the cache and the session. It then clears the cache and logs out, and checks that
 * each piece of session state is gone and the screens switch to their logged-out layout. The about
 * tests open each legal text in a web page and run the update check, first with no release seeded
 * and then with one. They also tap the check twice quickly to confirm the session token survives.
 */
package com.priderio.shequ.my;

import static com.priderio.shequ.my.MyTabTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.WebActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.myabout.AboutActivity;
import com.priderio.shequ.ui.activity.mysetup.SetUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Settings (cache, log out) and About (version, legal texts, update check). */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own AppDriver and
     * backend.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void settingsClearTheCacheAndLogOut() throws IOException {
        app.logIn(1);
        // These session extras beyond the login are set so the logout assertions below can show
        // each one is wiped.
        AppConfig.setHouseId("1");
        AppConfig.setRealName("张三");
        CookieManager.getInstance().setCookie("https://app.example", "lc_token=abc");
        File cached = new File(AppDriver.launch(MainActivity.class).getCacheDir(), "cached.bin");
        // This writes a 1,048,576-byte file, so the size label must then read at least 1 MB.
        Files.write(cached.toPath(), new byte[1024 * 1024]);

        SetUpActivity screen = AppDriver.launch(SetUpActivity.class);
        AppDriver.waitFor("cache size", () -> !text(screen, "my_setup_text").equals("正在计算..."));
        // The pattern accepts 1.000MB up to 1.999MB, so the megabyte written still matches
        // alongside small files already in the cache.
        assertTrue(text(screen, "my_setup_text"), text(screen, "my_setup_text").matches("1\\.\\d{3}MB"));
        AppDriver.tap(screen, "my_setup_hc");
        confirm();
        assertEquals("0.0MB", text(screen, "my_setup_text"));
        assertFalse(cached.exists());
        // The dialog is kept to prove the next tap opens none: with the cache at 0.0MB the latest
        // dialog must stay this same object.
        Dialog shown = ShadowDialog.getLatestDialog();
        AppDriver.tap(screen, "my_setup_hc");
        assertSame("an empty cache asks nothing", shown, ShadowDialog.getLatestDialog());

        AppDriver.tap(screen, "bt_setup_td");
        confirm();
        // Logout is complete only once the screen finishes, and the toast and state checks below
        // rely on that.
        AppDriver.waitFor("logged out", screen::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.checkIsLogin());
        assertEquals("", AppConfig.getHouseId());
        assertEquals("", AppConfig.getRealName());
        assertNull(CookieManager.getInstance().getCookie("https://app.example"));
        MainActivity main = MyTabTest.myTab();
        assertEquals(View.VISIBLE, AppDriver.view(main, "my_linear_0222").getVisibility());
        // A fresh settings screen opened after logout hides the logout button.
        assertEquals(View.GONE, AppDriver.view(AppDriver.launch(SetUpActivity.class), "bt_setup_td").getVisibility());
    }

    @Test
    public void aboutShowsTheVersionTheLegalTextsAndChecksForUpdates() {
        app.logIn(1);
        String token = AppConfig.getToken();
        AboutActivity about = AppDriver.launch(AboutActivity.class);
        assertEquals("版本号1.0.3", text(about, "tx_about"));
        String[] rows = {"li_about_xy", "li_about_xs", "li_about_gf"};
        int[] titles = {R.string.agreement, R.string.privacy_policy_info, R.string.segf};
        for (int i = 0; i < rows.length; i++) {
            AppDriver.tap(about, rows[i]);
            Intent[] next = new Intent[1];
            // A lambda cannot assign a local variable, so the one-slot array carries the started
            // intent out of the wait.
            AppDriver.waitFor(rows[i], () -> (next[0] = AppDriver.nextStarted()) != null);
            WebActivity page = (WebActivity) AppDriver.follow(next[0]);
            assertEquals(about.getString(titles[i]), text(page, "tv_title"));
            // Row i shows agreement i+1 of the seed; for example, the first row's page must load
            // the seed's "1" text.
            assertEquals(app.server.seed.getAsJsonObject("agreements").get("" + (i + 1)).getAsString(),
                    shadowOf((WebView) AppDriver.view(page, "wv_view")).getLastLoadDataWithBaseURL().data);
        }

        AppDriver.tap(about, "li_about_bb");
        // No release is seeded yet, so the check answers that the app is current; the token check
        // after it shows the request does not end the session.
        AppDriver.waitFor("latest", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, AppConfig.getToken());
        JsonObject release = new JsonObject();
        release.addProperty("version", 5);
        release.addProperty("app_version", "1.0.4");
        release.addProperty("package_url", app.server.baseUrl() + "files/shequ-1.0.4.apk");
        release.addProperty("content", "修复已知问题");
        // Adding the release to the live seed makes the next check offer version 1.0.4.
        app.server.seed.add("release", release);
        AppDriver.tap(about, "li_about_bb");
        AppDriver.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.0.4", ((TextView) dialog.findViewById(R.id.tv_dia_check_version_code)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_dia_check_version_info)).getText().toString());
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing, so the wait keeps
        // polling until the download toast appears.
        AppDriver.waitFor("download", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("shequ-1.0.4.apk"));
    }

    @Test
    public void twoQuickTapsOnTheVersionCheckKeepTheUsersSession() {
        app.logIn(1);
        String token = AppConfig.getToken();
        AboutActivity about = AppDriver.launch(AboutActivity.class);
        AppDriver.tap(about, "li_about_bb");
        AppDriver.tap(about, "li_about_bb");
        // Both taps go out before either answer, so the wait needs one toast per tap; the settle
        // lets any late work finish before the token is compared.
        AppDriver.waitFor("both answers", () -> ShadowToast.shownToastCount() == 2);
        AppDriver.settle(100);
        assertEquals(token, AppConfig.getToken());
    }

    /** Taps the positive button of the confirmation dialog showing. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles after the click so the caller's assertions see what the confirmation started.
        AppDriver.settle(100);
    }
}
