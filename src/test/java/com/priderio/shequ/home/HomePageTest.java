/*
 * Checks the home tab of MainActivity. Seeded home data from the fake server fills the address,
 * notice ticker, service grid, banners and shop rows. A tap on each entry must start exactly one
 * screen, with the expected extra where one is given. The static helpers here tap banner pages and
 * list rows and read text by resource name, and HousesTest imports the text helpers.
 */
package com.priderio.shequ.home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.ui.activity.bracelet_activity.BraceletsActivity;
import com.priderio.shequ.ui.activity.TiShiActivity;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.communityevents.CommunityEventsActivity;
import com.priderio.shequ.ui.activity.details.DetailsActivity;
import com.priderio.shequ.ui.activity.exercise.ExerciseActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.say.SayActivity;
import com.priderio.shequ.ui.activity.seedsay.SeedSayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home tab: the page from api/appIndex and where each of its items leads (SkipNext). */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Supplies the fake server, whose seed the tests edit before the page loads.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void thePageShowsAppIndexAndEachItemOpensItsScreenByType() {
        // Changes the seed before logIn and launch so the page loads the edited data. Service 1
        // gets subtype 1 and the second top banner gets rotation id 0, which is why it opens
        // TiShiActivity instead of a detail page.
        JsonObject home = app.server.seed.getAsJsonObject("home");
        home.getAsJsonArray("convenient_service").get(1).getAsJsonObject().addProperty("subtype", "1");
        home.getAsJsonArray("rotation_top").get(1).getAsJsonObject().addProperty("rotation_id", "0");
        app.logIn(1);
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        AppDriver.waitFor("house", () -> text(main, "home_address_text").equals("阳光小区"));
        assertEquals("2幢1单元301室", text(main, "home_address_text2"));
        AppDriver.waitFor("notice ticker", () -> text(main, "tx_home_gg").equals("小区停水通知"));
        RecyclerView hot = AppDriver.view(main, "rv_home_service");
        assertEquals("邻里说", ((TextView) hot.getChildAt(1).findViewById(R.id.tx_home_title)).getText().toString());
        // Gives banners and lists time to lay out before their children are tapped.
        AppDriver.settle(300);

        assertOpens(DetailsActivity.class, "notiveid", "1", () -> banner(main, "banner_home_top", 0));
        assertOpens(TiShiActivity.class, null, null, () -> banner(main, "banner_home_top", 1));
        assertOpens(CommunityEventsActivity.class, null, null, () -> item(main, "rv_home_service", 0));
        assertOpens(SayActivity.class, null, null, () -> item(main, "rv_home_service", 1));
        // The bracelet screen receives the user's profile as a serialized MyMyBean.
        Intent bracelet = assertOpens(BraceletsActivity.class, null, null, () -> item(main, "rv_home_service", 2));
        assertEquals("张三", ((MyMyBean) bracelet.getSerializableExtra("userInfo")).getReal_name());
        assertOpens(SeedSayActivity.class, "id", "1", () -> item(main, "rv_home_cloudone", 0));
        assertOpens(SeedSayActivity.class, "id", "1", () -> banner(main, "banner_home_middle", 0));
        assertOpens(ExerciseActivity.class, "Rotation_id", "1", () -> banner(main, "banner_home_bottom", 0));
        String base = app.server.baseUrl();
        // Web entries are built on the fake server's base URL.
        assertOpens(HtmlActivity.class, "htmlactivity", base + "pages/pay.html", () -> item(main, "lv_home_bj", 0));
        assertOpens(BarnActivity.class, "BarnActivity", base + "pages/clean.html", () -> item(main, "lv_home_bj", 1));
        assertOpens(HtmlActivity.class, "htmlactivity", base + "pages/doctor.html", () -> AppDriver.tap(main, "iv_home_sylm"));

        // Logged out, the items that need an account open the login screen instead.
        AppConfig.setToken("");
        assertOpens(LoginSecActivity.class, null, null, () -> item(main, "rv_home_service", 1));
        assertOpens(LoginSecActivity.class, null, null, () -> item(main, "rv_home_service", 2));
        assertOpens(LoginSecActivity.class, null, null, () -> banner(main, "banner_home_bottom", 0));
        // Service 3 needs no account and still opens its notice after logout.
        assertOpens(DetailsActivity.class, "notiveid", "1", () -> item(main, "rv_home_service", 3));
    }

    @Test
    public void theShopRowsShowTheGroupBuysAndStoresAndOpenTheirPages() {
        // LC_GOODS is static state set by the group-buy tap; clearing it first makes the later
        // assertion prove that the tap set it.
        Constants.LC_GOODS = false;
        app.logIn(1);
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        // Waits until both shop rows show three children each.
        AppDriver.waitFor("shop rows", () -> count(main, "rx_home_cz") == 3 && count(main, "rx_home_wm") == 3);
        View groupBuy = ((RecyclerView) AppDriver.view(main, "rx_home_cz")).getChildAt(0);
        assertEquals("东北大米 5kg ￥39.90 ￥59.00 3人团", text(groupBuy, "tx_chaozhi_name") + " " + text(groupBuy, "tx_chaozhi_price")
                + " " + text(groupBuy, "tx_chaozhi_prices") + " " + text(groupBuy, "tx_chaozhi_pintuan"));
        View store = ((RecyclerView) AppDriver.view(main, "rx_home_wm")).getChildAt(1);
        assertEquals("阳光水果 满50赠香蕉", text(store, "tx_waimai_name") + " " + text(store, "tx_waimai_01"));

        // The group-buy tap stores the chosen item in static fields, with LC_GOODS set true and
        // LC_ID set to 31.
        assertOpens(BarnActivity.class, null, null, () -> item(main, "rx_home_cz", 0));
        assertTrue(Constants.LC_GOODS);
        assertEquals(31, Constants.LC_ID);
        assertOpens(HtmlActivity.class, "htmlactivity", "https://union.example/xshop/theme2/?shopid=72&adminid=802",
                () -> item(main, "rx_home_wm", 1));
        AppConfig.setToken("");
        // The same store tap asks for login once the token is empty.
        assertOpens(LoginSecActivity.class, null, null, () -> item(main, "rx_home_wm", 1));
    }

    /** The number of rows a list shows, 0 while the list is not there yet. */
    static int count(Activity a, String id) {
        RecyclerView list = AppDriver.view(a, id);
        return list == null ? 0 : list.getChildCount();
    }

    /**
     * Runs the tap and requires exactly one started Intent for the given class, with the extra
     * equal to value when an extra is named; returns that Intent for further checks.
     */
    static Intent assertOpens(Class<?> screen, String extra, String value, Runnable tap) {
        tap.run();
        Intent next = AppDriver.nextStarted();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, next.getStringExtra(extra));
        }
        // A second Intent means the tap started two screens, or that an earlier tap left one
        // unchecked.
        assertNull("one screen only", AppDriver.nextStarted());
        return next;
    }

    /**
     * Banner pages are the children of the banner's first child view group, and page indexes them
     * directly.
     */
    static void banner(Activity a, String id, int page) {
        ((ViewGroup) ((ViewGroup) AppDriver.view(a, id)).getChildAt(0)).getChildAt(page).performClick();
    }

    /**
     * getChildAt counts only the views on screen, so position matches the adapter position only
     * while the list is unscrolled.
     */
    static void item(Activity a, String id, int position) {
        ((RecyclerView) AppDriver.view(a, id)).getChildAt(position).performClick();
    }

    /** The view's text, "" while the view is not there yet. */
    static String text(Activity a, String id) {
        TextView view = AppDriver.view(a, id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Unlike the Activity version there is no empty fallback: a missing view throws.
     */
    static String text(View row, String id) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }
}
