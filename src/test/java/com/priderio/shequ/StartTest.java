/*
 * Launches the app at its splash screen and follows each screen it asks to start, checking which
 * screen comes next and what it shows. The backend's seed and routes are changed first to pick a
 * path: a JSON-null advert leads straight to the main screen, a seeded advert shows the advert
 * screen with its countdown, and failing or empty answers must still reach main. waitStarted and
 * nextStarted take intents off the queue of started screens, so a null afterwards means nothing
 * else was started, and follow turns an intent into a live activity. The text and shown helpers
 * read views and visible fragments.
 */
package com.priderio.shequ;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.ui.activity.advert.AdvertActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.welcome.WelComeActivity;
import com.priderio.shequ.ui.fragment.home.HomeFragment;
import com.priderio.shequ.ui.fragment.life.LifeFragment;
import com.priderio.shequ.ui.fragment.message.MessageFragment;
import com.priderio.shequ.ui.fragment.my.MyFragment;
import com.priderio.shequ.ui.fragment.service.ServiceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The start: splash, advert, main screen and its five tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Per-test driver holding the backend server, the sessions and the queue of started intents.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void startRegistersTheDeviceAndOpensMainOnTheHomeTab() {
        // With the advert seed set to JSON null the splash has no advert to show and goes to main
        // directly.
        app.server.seed.add("advert", JsonNull.INSTANCE);
        AppDriver.launch(WelComeActivity.class);
        // The version id is stored only once registration has answered, so a non-empty id marks
        // the end of that round trip.
        AppDriver.waitFor("verid", () -> !AppConfig.getVerID().isEmpty());
        // Only the first key of the server's device map is compared, so exactly one registration
        // is expected.
        assertEquals(AppConfig.getVerID(), app.server.devices.keySet().iterator().next().toString());
        Intent next = AppDriver.waitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = (MainActivity) AppDriver.follow(next);
        // The notice text appears only once the home tab has loaded its content from the server.
        AppDriver.waitFor("home content", () -> text(main, "tx_home_gg").equals("小区停水通知"));
        assertTrue(AppDriver.view(main, "ll_menu_home_page").isSelected());
        assertTrue(shown(main, HomeFragment.class));
    }

    @Test
    public void aFailedDeviceRegistrationStillOpensMainAndKeepsTheUsersSession() {
        app.server.seed.add("advert", JsonNull.INSTANCE);
        // The token from the login answer is kept so the test can show that a failed registration
        // leaves the session alone.
        String token = app.logIn(1).get("authorization").getAsString();
        // Raw answers with HTTP status 500 and an empty body, a transport failure rather than a
        // business code.
        app.server.route("POST", "/api/registerDevice", r -> new BackendServer.Raw(500, new JsonObject()));
        AppDriver.launch(WelComeActivity.class);
        assertEquals(MainActivity.class.getName(), AppDriver.waitStarted().getComponent().getClassName());
        assertEquals(token, AppConfig.getToken());
    }

    @Test
    public void anAdvertShowsWithItsCountdownThenMainOpens() {
        AppDriver.launch(WelComeActivity.class);
        Intent next = AppDriver.waitStarted();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());

        AdvertActivity advert = (AdvertActivity) AppDriver.follow(next);
        // The label already reads 5 right after setup; waiting for 4 shows that it ticks.
        assertEquals("跳过 5", text(advert, "tx_adver_start"));
        AppDriver.waitFor("countdown", () -> text(advert, "tx_adver_start").equals("跳过 4"));
        // While the countdown is running, main must not have started; it comes only once the
        // countdown ends, which waitStarted waits for.
        assertNull(AppDriver.nextStarted());
        assertEquals(MainActivity.class.getName(), AppDriver.waitStarted().getComponent().getClassName());
    }

    @Test
    public void backOnTheAdvertLeavesWithoutMainAndSkipOpensMainOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertActivity.class);
        // Built through the controller so the test can press Back and then pause, stop and destroy
        // in that order.
        ActivityController<AdvertActivity> left = Robolectric.buildActivity(AdvertActivity.class, intent).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // The label is taken after destroy, and the looper is then run well past where the
        // countdown would end; a changed label or a started main would mean the timer lived on.
        AppDriver.settle(50);
        String countdown = text(left.get(), "tx_adver_start");
        AppDriver.sleep(1500); // the countdown ticks once a second of real time
        AppDriver.settle(7000);
        assertNull("no main screen after Back", AppDriver.nextStarted());
        assertEquals("the countdown stopped", countdown, text(left.get(), "tx_adver_start"));

        // Skip on a fresh advert starts main, and settle(6000) outlasts the countdown, so a second
        // main from the timer would show up in the queue.
        AdvertActivity skipped = AppDriver.launch(AdvertActivity.class);
        AppDriver.tap(skipped, "tx_adver_start");
        AppDriver.waitFor("main", () -> skipped.isFinishing());
        AppDriver.settle(6000);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertNull("main opens once", AppDriver.nextStarted());
    }

    @Test
    public void answersWithoutDataStillMoveOnToMain() {
        app.server.seed.add("advert", JsonNull.INSTANCE);
        // A handler that returns null gives an answer without data, and the splash must still move
        // on to main.
        app.server.route("POST", "/api/registerDevice", r -> null);
        AppDriver.launch(WelComeActivity.class);
        assertEquals(MainActivity.class.getName(), AppDriver.waitStarted().getComponent().getClassName());

        // The userSig answer is emptied as well before skip is tapped on the advert screen.
        app.server.route("GET", "/api/userSig", r -> null);
        AdvertActivity advert = AppDriver.launch(AdvertActivity.class);
        AppDriver.tap(advert, "tx_adver_start");
        assertEquals(MainActivity.class.getName(), AppDriver.waitStarted().getComponent().getClassName());
    }

    @Test
    public void tappingALinkAdvertOpensMainOnce() {
        // Turns the seeded advert into a link advert whose URL points at a page on this test
        // server.
        JsonObject ad = app.server.seed.getAsJsonObject("advert");
        ad.addProperty("type", 99);
        ad.addProperty("subtype", 1);
        ad.addProperty("url", app.server.baseUrl() + "pages/shop.html");
        AdvertActivity advert = AppDriver.launch(AdvertActivity.class);
        // The image gets a click listener only once the advert data has arrived, so tapping before
        // that would do nothing.
        AppDriver.waitFor("advert", () -> AppDriver.view(advert, "iv_adver").hasOnClickListeners());
        AppDriver.tap(advert, "iv_adver");
        assertEquals(MainActivity.class.getName(), AppDriver.waitStarted().getComponent().getClassName());
        AppDriver.settle(6000);
        assertNull("main opens once", AppDriver.nextStarted());
        // Sets the static Constants.LC_ADVERT back to false so later tests in the same process do
        // not start with it set.
        Constants.LC_ADVERT = false;
    }

    @Test
    public void eachTabShowsItsPage() {
        app.logIn(1);
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitFor("tabs", () -> shown(main, HomeFragment.class));
        // Tabs and pages are parallel arrays: tapping tabs[i] must select it and show pages[i] and
        // no other page. Home comes last, so the loop also checks coming back to it.
        String[] tabs = {"ll_menu_nearby", "ll_menu_order", "ll_menu_life", "ll_menu_mine", "ll_menu_home_page"};
        Class<?>[] pages = {ServiceFragment.class, MessageFragment.class, LifeFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.tap(main, tabs[i]);
            // Lets the fragment transaction finish before selection and visibility are read.
            AppDriver.settle(500);
            assertTrue(tabs[i], AppDriver.view(main, tabs[i]).isSelected());
            for (Class<?> page : pages) {
                assertEquals(tabs[i] + " " + page.getSimpleName(), page == pages[i], shown(main, page));
            }
        }
        // Switching tabs swaps fragments inside main and must never start an activity.
        assertNull("no tab opens another screen", AppDriver.nextStarted());
    }

    /** The view's text, "" while the view is not there yet. */
    static String text(android.app.Activity activity, String id) {
        // Meant for waitFor predicates, where a view not yet laid out must read as not-ready
        // rather than throw.
        TextView view = AppDriver.view(activity, id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * True when any fragment of that class in main's support fragment manager is visible;
     * isVisible is false for hidden or detached tab fragments, so only the current tab counts.
     */
    static boolean shown(MainActivity main, Class<?> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
