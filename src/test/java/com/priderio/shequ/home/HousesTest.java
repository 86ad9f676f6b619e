/*
 * Exercises the house screens against the fake server's house records. Tests choose the current
 * house from the home page, set the default and delete in My houses, and check the refusals for an
 * owner record still in review. Others add or edit a house through the picker dialogs. setUp wraps
 * the server in Home and logs in as user 1, and the checks read both the screens and
 * houses.houses, keyed by house id. pick drives a picker dialog, and rowTap idles the main looper
 * so a click's effects can be asserted at once.
 */
package com.priderio.shequ.home;

import static com.priderio.shequ.home.HomePageTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.ChangeOwnerSuccessActivity;
import com.priderio.shequ.ui.activity.homeaddress.HomeAddressActivity;
import com.priderio.shequ.ui.activity.houseinfo.HouseInfoActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.myhouses.HousesActivity;
import com.priderio.shequ.ui.activity.mymy.MyMyActivity;
import com.priderio.shequ.widget.PickValueView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Home;

/** The current house, my houses, and adding or editing a house. */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {
    /**
     * Supplies the fake server whose users and houses the tests change directly.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The server's house records keyed by house id; the seed holds three.
     */
    Home houses;

    @Before
    public void setUp() {
        houses = Home.of(app.server);
        // Logging in here makes every test start as user 1.
        app.logIn(1);
    }

    @Test
    public void theChosenHouseIsKeptOnTheDeviceAndTheHomePageShowsIt() {
        // Built through a controller rather than launch so the same home page can be paused and
        // resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.waitFor("default house", () -> text(main, "home_address_text").equals("阳光小区"));
        // The default house id is stored on the device as soon as the home page loads.
        assertEquals("1", AppConfig.getHouseId());

        AppDriver.tap(main, "rl_home_add_all");
        HomeAddressActivity choose = (HomeAddressActivity) AppDriver.follow(AppDriver.nextStarted());
        RecyclerView list = AppDriver.view(choose, "rv_home_house_list");
        AppDriver.waitFor("houses", () -> list.getChildCount() == 2);
        assertEquals("幸福小区1幢1单元101室", rowText(list, 1, R.id.tv_add));
        // Choosing a row finishes the chooser at once and stores house id 2 on the device.
        rowTap(list, 1, R.id.rl_it_house_list_info);
        assertTrue(choose.isFinishing());
        assertEquals("2", AppConfig.getHouseId());

        // Pausing and resuming makes the home page load the house id now stored.
        controller.pause().resume();
        AppDriver.waitFor("chosen house", () -> text(main, "home_address_text").equals("幸福小区"));
        assertEquals("1幢1单元101室", text(main, "home_address_text2"));
        // Choosing house 2 for display leaves the server default alone, so house 1 keeps
        // is_default 1.
        assertEquals(1, houses.houses.get(1).get("is_default").getAsInt());
    }

    @Test
    public void myHousesSetsTheDefaultAndDeletesAHouse() {
        // Makes house 1 current, so deleting it below must clear the stored id.
        AppConfig.setHouseId("1");
        HousesActivity screen = AppDriver.launch(HousesActivity.class);
        RecyclerView list = AppDriver.view(screen, "rv_houses_list");
        AppDriver.waitFor("houses", () -> list.getChildCount() == 2);
        assertEquals("阳光小区2幢1单元301室", rowText(list, 0, R.id.tv_add));
        assertEquals("业主", rowText(list, 0, R.id.tv_house_identity));
        assertEquals("租客", rowText(list, 1, R.id.tv_house_identity));
        // The check mark shows only on the default row.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_check_add).getVisibility());

        // Making row 1 the default moves the mark and sets is_default on house 2.
        rowTap(list, 1, R.id.rl_setdefault_add);
        AppDriver.waitFor("new default", () -> list.getChildAt(1).findViewById(R.id.ll_check_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_check_add).getVisibility());
        assertEquals(1, houses.houses.get(2).get("is_default").getAsInt());

        rowTap(list, 0, R.id.rl_house_del);
        // Delete asks first through a panel in the screen's own layout, shown by visibility.
        assertEquals(View.VISIBLE, AppDriver.view(screen, "rl_dialog_del_house_all").getVisibility());
        AppDriver.tap(screen, "tv_dialog_del_house_del");
        AppDriver.waitFor("deleted", () -> list.getChildCount() == 1);
        assertEquals("幸福小区1幢1单元101室", rowText(list, 0, R.id.tv_add));
        assertFalse(houses.houses.containsKey(1));
        // Deleting the current house also clears the stored house id.
        assertEquals("the current house was deleted", "", AppConfig.getHouseId());
        assertEquals(View.GONE, AppDriver.view(screen, "rl_dialog_del_house_all").getVisibility());

        AppDriver.tap(screen, "bt_add_house");
        Intent add = AppDriver.nextStarted();
        assertEquals(HouseInfoActivity.class.getName(), add.getComponent().getClassName());
        // Tag "1" opens the house screen for adding, and the edit test below expects "2".
        assertEquals("1", add.getStringExtra("tag"));
    }

    @Test
    public void anOwnerRecordInReviewCannotBeChosenMadeDefaultEditedOrDeleted() {
        // Turns house 2 into an owner record (identity_type 1) in review (status 1), the state the
        // screens refuse.
        houses.houses.get(2).addProperty("identity_type", 1);
        houses.houses.get(2).addProperty("status", 1);
        // The refusal text is read from resources, so the comparison follows the app's own string.
        String refused = RuntimeEnvironment.getApplication().getString(R.string.house_authentication);

        HomeAddressActivity choose = AppDriver.launch(HomeAddressActivity.class);
        RecyclerView rows = AppDriver.view(choose, "rv_home_house_list");
        AppDriver.waitFor("houses", () -> rows.getChildCount() == 2);
        rowTap(rows, 1, R.id.rl_it_house_list_info);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());

        HousesActivity screen = AppDriver.launch(HousesActivity.class);
        RecyclerView list = AppDriver.view(screen, "rv_houses_list");
        AppDriver.waitFor("houses", () -> list.getChildCount() == 2);
        assertEquals("待认证", rowText(list, 1, R.id.tv_add_tag));
        // All three tap targets on the row must refuse. The toast is reset before each tap so an
        // earlier refusal cannot satisfy the wait.
        for (int part : new int[]{R.id.rl_setdefault_add, R.id.rl_house_del, R.id.rl_it_house_list_info}) {
            ShadowToast.reset();
            rowTap(list, 1, part);
            AppDriver.waitFor("refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(View.GONE, AppDriver.view(screen, "rl_dialog_del_house_all").getVisibility());
        // No screen started, and house 2 is still not the default.
        assertNull(AppDriver.nextStarted());
        assertEquals(0, houses.houses.get(2).get("is_default").getAsInt());
    }

    @Test
    public void aRoomWithAnOwnerIsConfirmedAsAnOwnerChangeAndTheSuccessPageShows() {
        HouseInfoActivity add = addScreen();
        // Taps each level in order and keeps the picker's first value each time, giving a room
        // that already has an owner.
        for (String row : new String[]{"ll_community_all", "ll_residential_quarters_all", "ll_build_all", "ll_unit_all", "ll_room_all", "ll_identity_all"}) {
            AppDriver.tap(add, row);
            pick(add, null);
        }
        assertEquals("阳光小区", text(add, "tv_residential_quarters_title"));
        assertEquals("101室", text(add, "tv_room_title"));
        assertEquals("业主", text(add, "tv_identity_title"));

        AppDriver.tap(add, "bt_save");
        AppDriver.waitFor("owner question", () -> AppDriver.view(add, "rl_dialog_del_house_all").getVisibility() == View.VISIBLE);
        assertEquals("该房屋已绑定业主，是否申请变更业主？", text(add, "tv_dialog_title"));
        // Nothing is saved while the owner question is open; the count is still the seed's three.
        assertEquals(3, houses.houses.size());

        AppDriver.tap(add, "tv_dialog_del_house_del");
        AppDriver.waitFor("saved", add::isFinishing);
        // The last record in the map's iteration order is taken as the one just saved.
        JsonObject saved = houses.houses.values().stream().reduce((a, b) -> b).get();
        // Room 51 is the one shown as 101室; the edit test below stores 52 after picking 102室.
        assertEquals(51, saved.get("room").getAsInt());
        assertEquals(1, saved.get("user_id").getAsInt());
        assertEquals("an owner waits for review", 1, saved.get("status").getAsInt());
        Activity success = AppDriver.follow(AppDriver.nextStarted());
        assertTrue(success instanceof ChangeOwnerSuccessActivity);
        AppDriver.tap(success, "bt_submit_success");
        assertTrue(success.isFinishing());
    }

    @Test
    public void editingAHouseSavesTheNewIdentity() {
        HousesActivity screen = AppDriver.launch(HousesActivity.class);
        RecyclerView list = AppDriver.view(screen, "rv_houses_list");
        AppDriver.waitFor("houses", () -> list.getChildCount() == 2);
        rowTap(list, 1, R.id.rl_it_house_list_info);
        Intent intent = AppDriver.nextStarted();
        // Tag "2" opens the screen for editing, filled with the row's current values.
        assertEquals("2", intent.getStringExtra("tag"));
        HouseInfoActivity edit = (HouseInfoActivity) AppDriver.follow(intent);
        assertEquals("幸福小区", text(edit, "tv_residential_quarters_title"));
        assertEquals("租客", text(edit, "tv_identity_title"));

        AppDriver.tap(edit, "ll_identity_all");
        pick(edit, "家属");
        assertEquals("家属", text(edit, "tv_identity_title"));
        // In edit mode the title bar's tv_right saves, while add mode uses bt_save.
        AppDriver.tap(edit, "tv_right");
        AppDriver.waitFor("saved", edit::isFinishing);
        // The new identity is stored as 2 and room 55 is kept unchanged.
        assertEquals(2, houses.houses.get(2).get("identity_type").getAsInt());
        assertEquals(55, houses.houses.get(2).get("room").getAsInt());
        // A non-owner edit starts no owner-change success page.
        assertNull("no owner change", AppDriver.nextStarted());
    }

    @Test
    public void editingAHouseKeepsTheNewRoomWhenTheRoomDialogIsConfirmedAgain() {
        // The stored room 51 must load as 101室.
        houses.houses.get(2).addProperty("room", 51);
        HousesActivity screen = AppDriver.launch(HousesActivity.class);
        RecyclerView list = AppDriver.view(screen, "rv_houses_list");
        AppDriver.waitFor("houses", () -> list.getChildCount() == 2);
        rowTap(list, 1, R.id.rl_it_house_list_info);
        HouseInfoActivity edit = (HouseInfoActivity) AppDriver.follow(AppDriver.nextStarted());
        assertEquals("101室", text(edit, "tv_room_title"));

        AppDriver.tap(edit, "ll_room_all");
        pick(edit, "102室");
        // Reopening the room picker and confirming without reporting a value must keep 102室, not
        // the room loaded at start.
        AppDriver.tap(edit, "ll_room_all");
        pick(edit, null);
        assertEquals("102室", text(edit, "tv_room_title"));
        AppDriver.tap(edit, "tv_right");
        AppDriver.waitFor("saved", edit::isFinishing);
        assertEquals(52, houses.houses.get(2).get("room").getAsInt());
    }

    @Test
    public void savingNeedsARealNameAndEveryLevelPickedInOrder() {
        // An empty real name makes save first ask, in a dialog, for the profile to be completed.
        app.server.users.get(1).addProperty("real_name", "");
        HouseInfoActivity add = addScreen();
        AppDriver.tap(add, "bt_save");
        AppDriver.waitFor("profile question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.improve_information_hint), ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Confirming opens MyMyActivity while the add screen stays.
        ask.findViewById(R.id.tv_dialog_del_house_del).performClick();
        assertEquals(MyMyActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // With a name on the server, save passes the profile check and stores the name on the
        // device, then stops at the empty-fields toast.
        app.server.users.get(1).addProperty("real_name", "张三");
        AppDriver.tap(add, "bt_save");
        AppDriver.waitFor("incomplete", () -> add.getString(R.string.add_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三", AppConfig.getRealName());

        // Levels must be picked in order. A level tapped before its parent is refused with a toast
        // naming the parent, for example building before residential quarter.
        AppDriver.tap(add, "ll_residential_quarters_all");
        assertEquals(add.getString(R.string.community_empty), ShadowToast.getTextOfLatestToast());
        AppDriver.tap(add, "ll_community_all");
        pick(add, "和平社区");
        AppDriver.tap(add, "ll_build_all");
        assertEquals(add.getString(R.string.residential_quarters_empty), ShadowToast.getTextOfLatestToast());
        // No house record was created by any of these attempts.
        assertEquals(3, houses.houses.size());
    }

    /** The add screen as My houses starts it. */
    private static HouseInfoActivity addScreen() {
        // Tag "1" is the add mode that My houses passes.
        return AppDriver.launch(HouseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseInfoActivity.class).putExtra("tag", "1"));
    }

    /** Waits for the picker, lets its wheel report the value (null: keep the first), confirms. */
    private static void pick(HouseInfoActivity screen, String value) {
        AppDriver.waitFor("picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (value != null) {
            // Calls the activity's onSelected as the wheel would report a choice, with the value
            // first and the other two arguments null.
            screen.onSelected((PickValueView) dialog.findViewById(R.id.pv_info_pick), value, null, null);
        }
        dialog.findViewById(R.id.tv_pick).performClick();
        // Lets the dialog dismiss before its state is checked.
        AppDriver.settle(100);
        assertFalse(dialog.isShowing());
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Reads a child of an on-screen row by its R id; throws if the row is not laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void rowTap(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        // Runs work posted by the click before the caller asserts; the chooser test checks
        // isFinishing right after and relies on this.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
