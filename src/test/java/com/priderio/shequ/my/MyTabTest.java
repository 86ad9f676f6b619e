/*
 * Checks the My tab of MainActivity when logged out and when logged in. Logged out, the header
 * shows its prompt layout, and the entries listed here open the login screen while settings opens
 * directly. Logged in, the header shows the profile and address from the server, and each entry
 * starts its own screen with the extras it needs. myTab and text are shared with ProfileTest.
 */
package com.priderio.shequ.my;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.priderio.shequ.AppDriver;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.ui.activity.bracelet_activity.BraceletsActivity;
import com.priderio.shequ.ui.activity.contactUs.ContactUsActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.myabout.AboutActivity;
import com.priderio.shequ.ui.activity.myexercise.MyExerciseActivity;
import com.priderio.shequ.ui.activity.myface.FaceActivity;
import com.priderio.shequ.ui.activity.myhouses.HousesActivity;
import com.priderio.shequ.ui.activity.mymy.MyMyActivity;
import com.priderio.shequ.ui.activity.mysetup.SetUpActivity;
import com.priderio.shequ.widget.TanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab: its header logged out and in, and where each entry goes. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void loggedOutTheHeaderAsksToLogInAndEntriesNeedingALoginOpenTheLoginScreen() {
        MainActivity main = myTab();
        // Logged out, my_linear_0222 shows and my_linear_022 is hidden; the logged-in test expects
        // my_linear_0222 hidden.
        assertEquals(View.VISIBLE, AppDriver.view(main, "my_linear_0222").getVisibility());
        assertEquals(View.GONE, AppDriver.view(main, "my_linear_022").getVisibility());
        // The entry id is the assertion message, so a failure names the entry that did not lead to
        // login.
        for (String entry : new String[]{"iv_my_tx", "my_linear_05", "my_linear_06", "my_linear_07", "my_linear_10"}) {
            AppDriver.tap(main, entry);
            assertEquals(entry, LoginSecActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        }
        // Settings opens without an account.
        AppDriver.tap(main, "my_linear_08");
        assertEquals(SetUpActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInTheHeaderShowsTheProfileAndHouseAndEachEntryOpensItsScreen() {
        // Logging in before the activity starts means the tab loads user 1's profile when it is
        // created.
        app.logIn(1);
        MainActivity main = myTab();
        AppDriver.waitFor("profile", () -> text(main, "tx_my_name").equals("张三"));
        AppDriver.waitFor("address", () -> text(main, "tx_my_dz").equals("浙江省杭州市西湖区幸福街道"));
        assertEquals(View.GONE, AppDriver.view(main, "my_linear_0222").getVisibility());

        // The two arrays are read in step by index, so an entry and its expected screen must sit
        // at the same position.
        String[] entries = {"iv_my_tx", "my_linear_022", "my_linear_05", "my_linear_07", "my_linear_08", "my_linear_09"};
        Class<?>[] screens = {MyMyActivity.class, MyMyActivity.class, HousesActivity.class, MyExerciseActivity.class,
                SetUpActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppDriver.tap(main, entries[i]);
            assertEquals(entries[i], screens[i].getName(), AppDriver.nextStarted().getComponent().getClassName());
        }
        AppDriver.tap(main, "my_linear_06");
        Intent face = AppDriver.nextStarted();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        // User 1 has no face photo yet, so the face screen gets an empty facePhoto extra.
        assertEquals("", face.getStringExtra("facePhoto"));
        AppDriver.tap(main, "my_linear_10");
        Intent bracelet = AppDriver.nextStarted();
        assertEquals(BraceletsActivity.class.getName(), bracelet.getComponent().getClassName());
        // The bracelet screen receives the whole profile as a serializable bean, checked here
        // through its phone.
        assertEquals("13800000001", ((MyMyBean) bracelet.getSerializableExtra("userInfo")).getTel());

        AppDriver.tap(main, "my_linear_11");
        // Contact us and TanActivity are followed into real activities so their content and close
        // button can be checked.
        Activity contact = AppDriver.follow(AppDriver.nextStarted());
        assertEquals(ContactUsActivity.class, contact.getClass());
        assertEquals("联系我们", text(contact, "tv_title"));
        AppDriver.tap(main, "my_linear_04");
        Activity tan = AppDriver.follow(AppDriver.nextStarted());
        assertEquals(TanActivity.class, tan.getClass());
        AppDriver.tap(tan, "tv_tan_close");
        assertTrue(tan.isFinishing());
    }

    /** The main screen with the My tab selected. */
    static MainActivity myTab() {
        MainActivity main = AppDriver.launch(MainActivity.class);
        // The tab is tapped only once the fragment manager holds fragments, and the switch is then
        // given 300 ms to settle.
        AppDriver.waitFor("tabs", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        AppDriver.tap(main, "ll_menu_mine");
        AppDriver.settle(300);
        return main;
    }

    /**
     * Reads a view's text by id; the view must be a TextView or the cast throws.
     */
    static String text(Activity activity, String id) {
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }
}
