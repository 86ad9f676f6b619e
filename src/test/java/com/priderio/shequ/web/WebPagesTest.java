/*
 * Runs two Robolectric tests of the app's web screens, driven by the AppDriver rule. The first
 * logs in, opens HtmlActivity on a page from the rule's server, and checks the loaded URL, the
 * mixed-content mode, the session cookie and the title-bar icons. It then calls the page's
 * JavaScript bridge with code "6", follows the login screen that opens, logs in again and expects
 * a reload, and finally calls the bridge with code "7". The second test opens WebActivity with a
 * title and HTML agreement text and checks the title, the header image and the loaded data. The
 * steps must run in order, because cookies and the activity lifecycle carry over from one step to
 * the next.
 */
package com.priderio.shequ.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderio.shequ.AppDriver;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.WebActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** The H5 page screen and the agreement screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void htmlPageLoadsItsUrlWithTheSessionCookieAndAnswersItsBridge() throws Exception {
        // The token is the "authorization" member of the logIn result; the cookie checks below
        // expect it under the name wgy_token.
        String token = app.logIn(1).get("authorization").getAsString();
        String url = app.server.baseUrl() + "pages/canteen.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class);
        intent.putExtra("htmlactivity", url);
        ActivityController<HtmlActivity> controller = Robolectric.buildActivity(HtmlActivity.class, intent).setup();
        HtmlActivity page = controller.get();

        WebView web = AppDriver.view(page, "wb_html");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("wgy_token=" + token));
        assertEquals(View.VISIBLE, AppDriver.view(page, "titlebar").getVisibility());
        assertEquals(View.GONE, AppDriver.view(page, "iv_right").getVisibility());
        assertEquals(View.GONE, AppDriver.view(page, "iv_right_h5").getVisibility());

        // toAppView(String, String) is found by reflection on whatever object the page registered
        // under the name "javatojs".
        Object bridge = shadowOf(web).getJavascriptInterface("javatojs");
        Method toAppView = bridge.getClass().getMethod("toAppView", String.class, String.class);
        // Code "6" is expected to start LoginSecActivity, which nextStarted hands back as the next
        // started intent.
        toAppView.invoke(bridge, "6", "");
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginSecActivity.class.getName(), login.getComponent().getClassName());
        // The page is paused and stopped before the login screen is followed, as it would be when
        // covered, so that the later restart runs its resume path.
        controller.pause().stop();
        AppDriver.follow(login);
        // String.valueOf turns a null getCookie result, when no cookie is left, into "null" so
        // that contains still works.
        assertFalse("the login screen clears the cookies", String.valueOf(CookieManager.getInstance().getCookie(url)).contains("wgy_token"));
        String again = app.logIn(1).get("authorization").getAsString();
        // The count is read before the restart, so the check below requires exactly one reload
        // when the page returns with the new token.
        int reloads = shadowOf(web).getReloadInvocations();
        controller.restart().resume();
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(url)).contains("wgy_token=" + again));
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
        // Code "7" is expected to finish the page; settle is called before isFinishing is checked.
        toAppView.invoke(bridge, "7", "");
        AppDriver.settle(50);
        assertTrue(page.isFinishing());
    }

    @Test
    public void communityNormsShowWithTheirTitleHeaderAndText() {
        // The title is the string resource segf; with it, WebActivity is expected to show the
        // community_norms_img header.
        String norms = RuntimeEnvironment.getApplication().getString(R.string.segf);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("title", norms);
        intent.putExtra("agreement", "<p>邻里和睦，爱护公共设施。</p>");
        WebActivity page = AppDriver.launch(WebActivity.class, intent);

        assertEquals(norms, ((TextView) AppDriver.view(page, "tv_title")).getText().toString());
        ImageView header = AppDriver.view(page, "iv_head_img");
        assertEquals(R.mipmap.community_norms_img, shadowOf(header.getDrawable()).getCreatedFromResId());
        WebView web = AppDriver.view(page, "wv_view");
        // The agreement HTML is expected to reach loadDataWithBaseURL unchanged as its data.
        assertEquals("<p>邻里和睦，爱护公共设施。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
