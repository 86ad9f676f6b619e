/*
 * Robolectric tests for the Service tab of MainActivity, opened by tapping ll_menu_nearby. The
 * page is the RecyclerView recycler_service, with one row per section. A row that is off screen
 * has no views, so showRow scrolls to it before anything is read or tapped. Lookups stay inside
 * this list because the hidden home page uses the same view ids. openServiceTab drains the intents
 * started while loading, so started() sees only what a tap starts, and it requires exactly one.
 * The tests cover a signed-in user, the goods row, and a user with no session.
 */
package com.priderio.shequ.web;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.communityevents.CommunityEventsActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.say.SayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Service tab: its sections from servicelistAndroidNew and where each item goes. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void sectionsShowAndEachItemOpensItsScreen() {
        app.logIn(1);
        MainActivity main = openServiceTab();

        // The banner's first child holds the pages, and tapping the first page opens
        // CommunityEventsActivity.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) AppDriver.view(main, "banner_service_bottom")).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        assertEquals(CommunityEventsActivity.class.getName(), started().getComponent().getClassName());
        showRow(main, 1);
        tapItem(main, "iv_service_rm_iv");
        assertEquals(SayActivity.class.getName(), started().getComponent().getClassName());
        showRow(main, 2);
        assertEquals("营养午餐", text(main, "tx_service_comm_name"));
        tapItem(main, "tx_service_comm_title");
        // Web items open HtmlActivity, with the page URL passed in the "htmlactivity" extra.
        assertHtml(app.server.baseUrl() + "pages/canteen.html", started());
        AppDriver.tap(main, "tx_srvice_gdfw");
        assertHtml("https://takeout.portal.example/app/index.php?i=4&c=entry&do=home&m=xfeng_community", started());
        showRow(main, 4);
        assertEquals("家电维修", text(main, "tx_waimai_name"));
        tapItem(main, "tx_waimai_name");
        assertHtml(app.server.baseUrl() + "pages/repair.html", started());
        showRow(main, 3);
        // The "more" link in row 3 opens the shop.
        AppDriver.tap(main, "tx_srvice_gdhh");
        assertEquals(BarnActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theGoodsRowShowsTheShopsFirstPageAndAGoodOpensItsPage() {
        Constants.LC_DANGOODS = false;
        // An empty actPrice gives the first good no price, which the check on row 0 below expects
        // as empty text.
        app.server.seed.getAsJsonArray("shop_goods").get(0).getAsJsonObject().add("actPrice", new JsonArray());
        app.logIn(1);
        MainActivity main = openServiceTab();
        // Goods load asynchronously, so row 3 is shown again on every poll until at least two
        // goods are laid out.
        AppDriver.waitFor("goods", () -> {
            showRow(main, 3);
            RecyclerView goods = AppDriver.view(main, "rv_service_lc");
            return goods != null && goods.getChildCount() >= 2;
        });
        RecyclerView goods = AppDriver.view(main, "rv_service_lc");
        // Five goods are seeded but only three are shown, which the test's message ties to
        // per_page=3.
        assertEquals("per_page=3 of five goods", 3, goods.getAdapter().getItemCount());
        assertEquals("精品苹果 2kg", ((TextView) goods.getChildAt(1).findViewById(R.id.tx_icang_title)).getText().toString());
        assertEquals("￥19.90", ((TextView) goods.getChildAt(1).findViewById(R.id.tx_icang_price)).getText().toString());
        assertEquals("no price listed", "", ((TextView) goods.getChildAt(0).findViewById(R.id.tx_icang_price)).getText().toString());
        // Tapping the second good sets LC_DANGOODS and LC_DANID to its id, 42, before BarnActivity
        // starts; the shop then reads these to open that good.
        goods.getChildAt(1).performClick();
        assertEquals(BarnActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(Constants.LC_DANGOODS);
        assertEquals(42, Constants.LC_DANID);
    }

    @Test
    public void withoutASessionItemsOpenTheLoginAndNotOpenHidesTheHomeServices() {
        // With show_notopen_service "0" and no session, the page has four rows and no
        // rv_service_family list.
        app.server.seed.getAsJsonObject("service").addProperty("show_notopen_service", "0");
        MainActivity main = openServiceTab();
        RecyclerView rows = AppDriver.view(main, "recycler_service");
        assertEquals(4, rows.getAdapter().getItemCount());
        showRow(main, 3);
        assertNull(AppDriver.view(main, "rv_service_family"));

        showRow(main, 1);
        tapItem(main, "iv_service_rm_iv");
        // With no session, each item leads to LoginSecActivity instead of its own screen.
        assertEquals(LoginSecActivity.class.getName(), started().getComponent().getClassName());
        showRow(main, 2);
        tapItem(main, "tx_service_comm_title");
        assertEquals(LoginSecActivity.class.getName(), started().getComponent().getClassName());
        AppDriver.tap(main, "tx_srvice_gdfw");
        assertEquals(LoginSecActivity.class.getName(), started().getComponent().getClassName());
    }

    private MainActivity openServiceTab() {
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        AppDriver.tap(main, "ll_menu_nearby");
        // Sections count as loaded once row 2 shows its title view; the page is then scrolled back
        // to the top.
        AppDriver.waitFor("sections", () -> {
            showRow(main, 2);
            return AppDriver.view(main, "tx_service_comm_title") != null;
        });
        showRow(main, 0);
        // Drain every intent started during loading, so started() only sees what a later tap
        // starts.
        while (AppDriver.nextStarted() != null) {
            // only what the taps below start counts
        }
        return main;
    }

    /** Scrolls the page to its row at position, as a user would. */
    private static void showRow(Activity activity, int position) {
        ((RecyclerView) AppDriver.view(activity, "recycler_service")).scrollToPosition(position);
        // The settle lets the list lay out the row it scrolled to.
        AppDriver.settle(100);
    }

    /** The view with this id on the Service page (the hidden home page has rows of the same kinds). */
    private static <V extends View> V inPage(Activity activity, String id) {
        // getIdentifier turns the id name into a resource id, and the search is limited to
        // recycler_service.
        return AppDriver.<View>view(activity, "recycler_service").findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Taps the list row holding the view with this id. */
    private static void tapItem(Activity activity, String id) {
        View v = inPage(activity, id);
        // Climb to the direct child of the RecyclerView, which is the row that takes the click.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static Intent started() {
        Intent intent = AppDriver.nextStarted();
        assertNotNull("a screen was started", intent);
        // A second intent would mean the tap started more than one screen.
        assertNull("one screen only", AppDriver.nextStarted());
        return intent;
    }

    private static void assertHtml(String url, Intent intent) {
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("htmlactivity"));
    }

    static String text(Activity activity, String id) {
        return ((TextView) inPage(activity, id)).getText().toString();
    }
}
