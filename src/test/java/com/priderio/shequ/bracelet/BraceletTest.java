/*
 * Exercises the bracelet features end to end on Robolectric, with SimulatedBracelet holding the
 * bracelet's data and the backend's Bracelet area recording what is uploaded. Each test starts
 * from the reset state of setUp and a logged-in user 1, reaches screens the way a user would (main
 * screen, bracelet button, My tab, a row), and keeps each started intent in the field last so
 * follow can turn it into the next activity. Data is put either on the simulated bracelet, to be
 * pulled by the reconnect sync, or straight onto the server, to be read back by the day and
 * history views. Helpers find views by resource name, drag wheels with touch events and read chart
 * series by reflection.
 */
package com.priderio.shequ.bracelet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.BraceletConnectResultManager;
import com.priderio.shequ.bracelet.common.Global;
import com.priderio.shequ.bracelet.service.NLService;
import com.priderio.shequ.bracelet.ui.activity.balarmclock.BAlarmClockActivity;
import com.priderio.shequ.bracelet.ui.activity.bmydevices.BMyDevicesActivity;
import com.priderio.shequ.bracelet.ui.activity.bracelentmsgnotification.BMessageNotificationActivity;
import com.priderio.shequ.bracelet.ui.activity.bracelentmygoal.BMyGoalActivity;
import com.priderio.shequ.bracelet.ui.activity.braceletuserinfo.BUserInfoActivity;
import com.priderio.shequ.bracelet.ui.activity.bracelet_activity.BraceletsActivity;
import com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist.BSearchDeviceListActivity;
import com.priderio.shequ.bracelet.ui.activity.healet.HHealetActivity;
import com.priderio.shequ.bracelet.ui.fragment.bracelet_step.BStepFragment;
import com.priderio.shequ.bracelet.widget.BatteryView;
import com.priderio.shequ.bracelet.widget.DateTimeUtils;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.widget.wheelview.LoopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimulatedBracelet;
import com.tjdL4.tjdmain.contr.AlarmClock;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import backend.Bracelet;

/** The bracelet: bind, sync, measure, alarms, goals, notifications and history, with the simulated bracelet. */
@RunWith(RobolectricTestRunner.class)
public class BraceletTest {
    /**
     * MAC of the simulated bracelet; the search row, the saved binding, the server's bound map and
     * the readings are all keyed by it.
     */
    static final String MAC = SimulatedBracelet.MAC;
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * These static values outlive a test within one JVM, so the simulated bracelet, the connect
     * result manager and the sync and measure flags are reset before each test; otherwise a flag
     * left set by one test would carry into the next. Bluetooth is reported on, CookieSyncManager
     * is created for the step page, and user 1 is logged in.
     */
    @Before
    public void setUp() {
        SimulatedBracelet.reset();
        BraceletConnectResultManager.resultManager = null;
        Global.IS_SYNCHRONIZATION = false;
        BraceletAPI.IS_MEASURE = false;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // on a phone the step page's WebView makes CookieSyncManager available; Robolectric's needs this
        CookieSyncManager.createInstance(RuntimeEnvironment.getApplication());
        app.logIn(1);
    }

    @Test
    public void searchBindShowInMyDevicesThenUnbind() {
        BMyDevicesActivity devices = (BMyDevicesActivity) open(myTab(openHome()), "tv_b_mine_devices");
        assertEquals("去绑定", text(devices, "tv_b_my_devices_bind_title"));
        BSearchDeviceListActivity search = (BSearchDeviceListActivity) open(devices, "tv_b_my_devices_bind_title");
        // The search screen asks for permissions on start; the test grants what was asked and
        // delivers the result by hand, after which the list fills.
        ShadowActivity.PermissionsRequest ask = shadowOf(search).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // A new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every permission reads as
        // granted.
        search.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        RecyclerView list = AppDriver.view(search, "rv_search_device_list");
        // The test waits for two rows and checks only the first, the simulated bracelet.
        AppDriver.waitFor("the bracelet found", () -> list.getChildCount() == 2);
        assertEquals("W3", text(list.getChildAt(0), "tv_search_device_name"));
        assertEquals("匹配ID:" + MAC, text(list.getChildAt(0), "tv_search_device_mac"));

        // Binding finishes the search screen, and My devices then shows the MAC and the unbind
        // title.
        find(list.getChildAt(0), "tv_search_device_bind").performClick();
        AppDriver.waitFor("bound", search::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals(MAC, text(devices, "tv_device_mac"));
        assertEquals("解除绑定", text(devices, "tv_b_my_devices_bind_title"));
        AppDriver.tap(devices, "tv_b_my_devices_bind_title");
        // Right after binding the sync is still running, so unbinding is refused with a toast and
        // the connection flag stays at 2, connected.
        assertEquals("数据同步中，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, L4M.Get_Connect_flag());
        // Activation reaches the server after the bind, so the test waits for it; user 1 then has
        // bracelet_act 2.
        AppDriver.waitFor("activation", () -> Bracelet.of(app.server).bound.containsKey(MAC));
        assertEquals(2, app.server.users.get(1).get("bracelet_act").getAsInt());

        // Unbinding works once the sync is over: the flag drops to 0 and the saved MAC becomes the
        // empty string.
        AppDriver.waitFor("sync done", () -> !Global.IS_SYNCHRONIZATION);
        AppDriver.tap(devices, "tv_b_my_devices_bind_title");
        AppDriver.waitFor("unbound", () -> text(devices, "tv_b_my_devices_bind_title").equals("去绑定"));
        assertEquals(0, L4M.Get_Connect_flag());
        assertEquals("", BraceletAPI.getConnectMac());
    }

    @Test
    public void homeReconnectsSyncsAndUploadsShowsTheLatestValuesAndMeasures() {
        // Data goes on the bracelet before the home opens so that the reconnect sync pulls it:
        // steps on two days, heart rate on two, one blood pressure, one oxygen reading and last
        // night's sleep.
        savedBracelet();
        SimulatedBracelet.setBattery(64);
        SimulatedBracelet.addSteps(day(-2) + " 09:00:00", 3000);
        SimulatedBracelet.addSteps(day(0) + " 08:00:00", 1200);
        SimulatedBracelet.addHeartRate(day(-1) + " 10:00:00", 70);
        SimulatedBracelet.addHeartRate(day(0) + " 10:00:00", 76);
        SimulatedBracelet.addBloodPressure(day(0) + " 10:05:00", 128, 84);
        SimulatedBracelet.addBloodOxygen(day(0) + " 10:10:00", 97);
        addLastNight();

        BraceletsActivity home = openHome();
        AppDriver.waitFor("reconnected", () -> L4M.Get_Connect_flag() == 2);
        // The rl_update banner is visible right after connecting and gone once the sync ends.
        assertEquals(View.VISIBLE, AppDriver.view(home, "rl_update").getVisibility());
        AppDriver.waitFor("sync done", () -> AppDriver.view(home, "rl_update").getVisibility() == View.GONE);
        Bracelet area = Bracelet.of(app.server);
        // The third argument picks a kind of reading; the fields read show 1 holding steps, 3
        // pressure pairs, 4 oxygen and 5 sleep.
        assertEquals(2, area.readings(1, MAC, 1).size());
        // Two step days were added, and the second entry is today's 1200.
        assertEquals(1200, area.readings(1, MAC, 1).get(1).get("step").getAsInt());
        assertEquals(2, area.readings(1, MAC, 2).size());
        assertEquals(84, area.readings(1, MAC, 3).get(0).get("minContent").getAsInt());
        assertEquals(97, area.readings(1, MAC, 4).get(0).get("content").getAsInt());
        // Sleep is uploaded as minutes per stage: light 23:00–01:00 plus 03:00–06:30 is 120+210 =
        // 330, deep 01:00–03:00 is 120, awake 06:30–07:00 is 30.
        JsonObject night = area.readings(1, MAC, 5).get(0);
        assertEquals("330 120 30 3", night.get("light").getAsInt() + " " + night.get("deep").getAsInt() + " "
                + night.get("wake").getAsInt() + " " + night.get("sleepQuality").getAsInt());
        assertTrue(ShadowToast.showedToast("睡眠上传成功"));

        // The step page is a WebView: its loaded URL, a single reload and a cookie carrying the
        // MAC are checked, then its JavaScript bridge is called as the page would call it.
        WebView step = AppDriver.view(home, "wv_html");
        assertEquals("https://h5.community-app.example/#/", shadowOf(step).getLastLoadedUrl());
        assertEquals(1, shadowOf(step).getReloadInvocations());
        assertTrue(CookieManager.getInstance().getCookie(".community-app.example").contains("wgy_mac=" + MAC));
        ((BStepFragment) shadowOf(step).getJavascriptInterface("javatojs")).toAppView("12", "");
        // The share dialog closes once the step picture is ready, and the popup's cancel then
        // dismisses the share choices.
        AppDriver.waitFor("step share picture", () -> !ShadowDialog.getLatestDialog().isShowing());
        popup().findViewById(id("tx_share_flase")).performClick();

        // The Health tab shows the latest value of each kind, so today's 76 rather than
        // yesterday's 70.
        AppDriver.tap(home, "ll_bracelets_health");
        AppDriver.waitFor("latest values", () -> text(home, "tx_bracelets_heartrate_tx").equals("76bpm"));
        assertEquals("128/84", text(home, "tx_bracelets_bloodpressure"));
        assertEquals("97%", text(home, "tx_bracelets_spo_tx"));
        // The battery level is polled too because it can arrive after the values.
        AppDriver.waitFor("battery", () -> ((BatteryView) AppDriver.view(home, "iv_bracelet_d")).getPower() == 64);

        // New live values on the bracelet that a measurement should read: the label goes to
        // measuring and back, and the three fields then show these instead of the synced ones.
        SimulatedBracelet.setHeartRate(81);
        SimulatedBracelet.setBloodPressure(118, 76);
        SimulatedBracelet.setBloodOxygen(99);
        AppDriver.tap(home, "iv_bracelet_measure");
        AppDriver.waitFor("measuring", () -> text(home, "tx_bracelet_measure").equals("测量中"));
        AppDriver.waitFor("measured", () -> text(home, "tx_bracelet_measure").equals("开始测量"));
        assertEquals("测量成功", ShadowToast.getTextOfLatestToast());
        assertEquals("81bpm", text(home, "tx_bracelets_heartrate_tx"));
        assertEquals("118/76", text(home, "tx_bracelets_bloodpressure"));
        assertEquals("99%", text(home, "tx_bracelets_spo_tx"));
    }

    @Test
    public void alarmsReadSetWithRepeatDaysAndSwitchOff() {
        // Alarm 0 is stored on the bracelet as on at 06:30 before the screen opens, so the list
        // has to read it back from the bracelet.
        AlarmClock.AlarmClockData on = SimulatedBracelet.alarm(0);
        on.clock_switch = 1;
        on.hours = 6;
        on.minutes = 30;
        SimulatedBracelet.storeAlarm(on);
        BMyDevicesActivity devices = (BMyDevicesActivity) open(myTab(connectedHome()), "tv_b_mine_devices");
        BAlarmClockActivity alarms = (BAlarmClockActivity) open(devices, "tv_alarm_clock");
        RecyclerView list = AppDriver.view(alarms, "rv_alarm_clock_list");
        // The list has five rows; row 1 still holds a bracelet default, 07:00 with no repeat.
        AppDriver.waitFor("five alarms", () -> list.getChildCount() == 5 && text(list.getChildAt(0), "tv_alarm_clock_time").equals("06:30"));
        assertTrue(((Switch) find(list.getChildAt(0), "switch_alarm_clock")).isChecked());
        assertEquals("07:00", text(list.getChildAt(1), "tv_alarm_clock_time"));
        assertEquals("无,永不", text(list.getChildAt(1), "tv_alarm_clock_hint"));

        find(list.getChildAt(1), "rl_alarm_clock_all").performClick();
        assertEquals(View.VISIBLE, AppDriver.view(alarms, "rl_alarm_clock_dialog_all").getVisibility());
        // Dragging the hours wheel up by one item moves row 1 from 07 to 08.
        drag((LoopView) ((ViewGroup) AppDriver.view(alarms, "rl_hours")).getChildAt(0), 1);
        AppDriver.tap(alarms, "ll_repeat_all");
        RecyclerView days = (RecyclerView) popup().findViewById(id("rv_repat_list"));
        // Day rows 1, 3 and 5 are Monday, Wednesday and Friday, going by the title asserted below;
        // the short settle lets each row redraw its check.
        for (int day : new int[]{1, 3, 5}) {
            find(days.getChildAt(day), "rl_repat_list_all").performClick();
            AppDriver.settle(50);
        }
        popup().findViewById(id("tv_dialog_repat_save")).performClick();
        assertEquals(" 周一 周三 周五", text(alarms, "tv_repeat_title"));
        AppDriver.tap(alarms, "ll_remind_later_all");
        // Dragging the minutes wheel by 10 picks ten minutes for remind-later, which the hint
        // shows as its first part.
        drag((LoopView) ((ViewGroup) popup().findViewById(id("rl_minute_list"))).getChildAt(0), 10);
        popup().findViewById(id("tv_dialog_repat_save")).performClick();
        AppDriver.tap(alarms, "tv_dialog_finish");
        AppDriver.waitFor("alarm set", () -> text(list.getChildAt(1), "tv_alarm_clock_time").equals("08:00"));
        assertEquals("10分, 周一 周三 周五", text(list.getChildAt(1), "tv_alarm_clock_hint"));
        // 0b0101010 has bits 1, 3 and 5 set, the same indices as the day rows tapped, so bit n
        // matches row n.
        assertEquals(0b0101010, SimulatedBracelet.alarm(1).week);

        // Tapping the switch on row 0 sends that change on its own, turning the bracelet's alarm 0
        // off.
        find(list.getChildAt(0), "switch_alarm_clock").performClick();
        AppDriver.waitFor("switched off", () -> SimulatedBracelet.alarm(0).clock_switch == 0);
        // The reopened screen reads everything from the bracelet again, so both edits must have
        // been stored there.
        alarms.finish();
        BAlarmClockActivity again = (BAlarmClockActivity) open(devices, "tv_alarm_clock");
        RecyclerView read = AppDriver.view(again, "rv_alarm_clock_list");
        AppDriver.waitFor("read back", () -> text(read.getChildAt(1), "tv_alarm_clock_time").equals("08:00"));
        assertFalse(((Switch) find(read.getChildAt(0), "switch_alarm_clock")).isChecked());
        assertEquals("06:30", text(read.getChildAt(0), "tv_alarm_clock_time"));
        assertEquals("10分, 周一 周三 周五", text(read.getChildAt(1), "tv_alarm_clock_hint"));
    }

    @Test
    public void anAlarmSetBeforeTheBraceletAnswersChangesThatAlarmAlone() {
        // Opened directly with no connection made first, so the bracelet has not answered when the
        // editing starts.
        BAlarmClockActivity alarms = AppDriver.launch(BAlarmClockActivity.class);
        RecyclerView list = AppDriver.view(alarms, "rv_alarm_clock_list");
        AppDriver.waitFor("five alarms", () -> list.getChildCount() == 5);
        // Alarm 3's repeat title is taken before alarm 1 is edited and must be the same
        // afterwards.
        find(list.getChildAt(3), "rl_alarm_clock_all").performClick();
        String untouched = text(alarms, "tv_repeat_title");
        AppDriver.tap(alarms, "tv_dialog_cancle");

        find(list.getChildAt(1), "rl_alarm_clock_all").performClick();
        AppDriver.tap(alarms, "ll_repeat_all");
        find(((RecyclerView) popup().findViewById(id("rv_repat_list"))).getChildAt(1), "rl_repat_list_all").performClick();
        popup().findViewById(id("tv_dialog_repat_save")).performClick();
        assertEquals(" 周一", text(alarms, "tv_repeat_title"));
        AppDriver.tap(alarms, "tv_dialog_finish");
        find(list.getChildAt(3), "rl_alarm_clock_all").performClick();
        assertEquals(untouched, text(alarms, "tv_repeat_title"));
    }

    @Test
    public void goalsAndHeightWeightAreSavedAndShownAgain() {
        BraceletsActivity home = myTab(openHome());
        BMyGoalActivity goal = (BMyGoalActivity) open(home, "tv_b_mine_goal");
        assertEquals("8000 300 5", text(goal, "et_step") + " " + text(goal, "et_consume") + " " + text(goal, "et_mileage"));
        ((EditText) AppDriver.view(goal, "et_step")).setText("10000");
        ((EditText) AppDriver.view(goal, "et_mileage")).setText("");
        // An empty mileage field is saved as 0, as the server record shows.
        AppDriver.tap(goal, "tv_right_second");
        AppDriver.waitFor("goals saved", goal::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = app.server.users.get(1);
        // JsonElement.toString puts quotes around strings, so "10000 300 0" shows all three were
        // stored as JSON numbers; the same holds for height and weight below.
        assertEquals("10000 300 0", user.get("step") + " " + user.get("consume") + " " + user.get("mileage"));
        // Robolectric does not deliver a finished screen's result by itself, so it is passed to
        // home by hand with the request intent held in last.
        shadowOf(home).receiveResult(last, shadowOf(goal).getResultCode(), shadowOf(goal).getResultIntent());
        BMyGoalActivity reopened = (BMyGoalActivity) open(home, "tv_b_mine_goal");
        assertEquals("10000 300 0", text(reopened, "et_step") + " " + text(reopened, "et_consume") + " " + text(reopened, "et_mileage"));

        BUserInfoActivity info = (BUserInfoActivity) open(home, "tv_b_mine_user_info");
        assertEquals("男 1990-01-01 170 65", text(info, "tv_b_user_info_gender") + " " + text(info, "tv_b_user_info_birthday")
                + " " + text(info, "et_b_user_info_height") + " " + text(info, "et_b_user_info_weight"));
        ((EditText) AppDriver.view(info, "et_b_user_info_height")).setText("175");
        ((EditText) AppDriver.view(info, "et_b_user_info_weight")).setText("70");
        AppDriver.tap(info, "tv_right_second");
        AppDriver.waitFor("height and weight saved", info::isFinishing);
        assertEquals("175 70", user.get("height") + " " + user.get("weight"));
        shadowOf(home).receiveResult(last, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        BUserInfoActivity again = (BUserInfoActivity) open(home, "tv_b_mine_user_info");
        assertEquals("175 70", text(again, "et_b_user_info_height") + " " + text(again, "et_b_user_info_weight"));
    }

    @Test
    public void switchedOnAppsNotificationsGoToTheBracelet() {
        BMyDevicesActivity devices = (BMyDevicesActivity) open(myTab(connectedHome()), "tv_b_mine_devices");
        BMessageNotificationActivity settings = (BMessageNotificationActivity) open(devices, "tv_message_notification");
        // Without notification listener access, turning WeChat on is refused: a toast, the
        // listener settings screen is started and the switch stays off.
        AppDriver.tap(settings, "switch_wechat");
        assertEquals("请开启通知使用权，以便向手环推送消息", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, AppDriver.nextStarted().getAction());
        assertFalse(((Switch) AppDriver.view(settings, "switch_wechat")).isChecked());
        // Writes the secure setting that lists enabled listeners, which makes access read as
        // granted.
        grantNotificationAccess();
        AppDriver.tap(settings, "switch_wechat");
        AppDriver.tap(settings, "switch_short_message");
        // Both switches store 1 once access is granted.
        assertEquals("1 1", BraceletAPI.getWechat() + " " + BraceletAPI.getShortMessage());

        // Notifications are posted straight to the service. QQ is off, so its message is dropped;
        // the SMS and both WeChat messages reach the bracelet, whether the text is a String or a
        // SpannableString.
        NLService service = Robolectric.setupService(NLService.class);
        service.onNotificationPosted(posted("com.tencent.mm", "李四", "晚上一起吃饭"));
        service.onNotificationPosted(posted("com.tencent.mobileqq", "王五", "收到"));
        service.onNotificationPosted(posted("com.android.mms", "10086", new SpannableString("话费余额")));
        service.onNotificationPosted(posted("com.tencent.mm", "李四", new SpannableString("在路上")));
        AppDriver.waitFor("messages on the bracelet", () -> SimulatedBracelet.shownMessages().size() == 3);
        // Each message shows as kind|title|text, in the order posted.
        assertEquals("[WeChat|李四|晚上一起吃饭, SMS|10086|话费余额, WeChat|李四|在路上]", SimulatedBracelet.shownMessages().toString());

        // With WeChat off again, the reopened settings show it off and SMS still on, and a new
        // WeChat message leaves the count at 3.
        AppDriver.tap(settings, "switch_wechat");
        BMessageNotificationActivity reopened = (BMessageNotificationActivity) open(devices, "tv_message_notification");
        assertFalse(((Switch) AppDriver.view(reopened, "switch_wechat")).isChecked());
        assertTrue(((Switch) AppDriver.view(reopened, "switch_short_message")).isChecked());
        service.onNotificationPosted(posted("com.tencent.mm", "李四", "到了吗"));
        // A fixed settle instead of waitFor, since the expected outcome is that nothing arrives.
        AppDriver.settle(300);
        assertEquals(3, SimulatedBracelet.shownMessages().size());
    }

    @Test
    public void aProfileWithoutAGenderOpensTheMyTab() {
        // Without a gender in the profile the My tab must still open, show the name and leave the
        // gender icon empty.
        app.server.users.get(1).remove("gender");
        BraceletsActivity home = myTab(openHome());
        assertEquals("张三", text(home, "tv_b_mine_user_name"));
        assertNull(((ImageView) AppDriver.view(home, "iv_b_mine_gender")).getDrawable());
    }

    @Test
    public void daysValuesAndSleepByDayThenShareAndSaveThePicture() {
        Bracelet area = Bracelet.of(app.server);
        // Uploaded straight to the server, bypassing the bracelet: heart rate 76 at 10:00 today
        // and a sleep record at midnight today, as epoch-second strings from at.
        area.upload(1, MAC, 2, "[{\"timestamp\":\"" + at(0, 10) + "\",\"content\":\"76\"}]");
        area.upload(1, MAC, 5, "[{\"timestamp\":\"" + at(0, 0) + "\",\"light\":\"330\",\"deep\":\"120\",\"wake\":\"30\",\"sleepQuality\":\"3\"}]");
        BraceletsActivity home = connectedHome();
        AppDriver.tap(home, "ll_bracelets_health");
        AppDriver.waitFor("the day's values", () -> text(home, "tx_bracelets_heartrate_tx").equals("76bpm"));
        // No blood pressure was uploaded, so the field reads 0/0.
        assertEquals("0/0", text(home, "tx_bracelets_bloodpressure"));

        AppDriver.tap(home, "iv_bracelet_share");
        // The share dialog closes when the picture is ready; the null check covers the time before
        // any dialog exists.
        AppDriver.waitFor("share picture", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Saving to local storage needs the write permission, so it is granted before the save
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup().findViewById(id("rl_share_local")).performClick();
        AppDriver.waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.tap(home, "ll_health_sleep");
        AppDriver.waitFor("last night", () -> text(home, "tx_sleep_zc").equals("优秀"));
        assertEquals(day(0), text(home, "tx_sleep_time"));
        // Asleep time is 330+120 = 450 minutes, shown as 7:30; 450 of 480 minutes in bed is
        // 93.75%, shown as 94%.
        assertEquals("7:30 94%", text(home, "tx_sleet_h") + ":" + text(home, "tx_sleet_m") + " " + text(home, "tx_sleep_bfb"));
        // Per stage: 330 light as 5:30, 120 deep as 2:0 with unpadded minutes, and 30 awake as
        // 0:30.
        assertEquals("5:30 2:0 0:30", text(home, "tx_sleep_h_tx_doze") + ":" + text(home, "tx_sleep_m_tx_doze") + " "
                + text(home, "tx_sleep_h_tx_deep") + ":" + text(home, "tx_sleep_m_tx_deep") + " "
                + text(home, "tx_sleep_h_tx_sober") + ":" + text(home, "tx_sleep_m_tx_sober"));
        // The next-day button on today stays on today; the previous-day button moves to yesterday,
        // which has no record and shows the empty label with 00:00.
        AppDriver.tap(home, "iv_sleep_add");
        AppDriver.waitFor("today again", () -> text(home, "tx_sleep_zc").equals("优秀"));
        assertEquals("no day after today", day(0), text(home, "tx_sleep_time"));
        AppDriver.tap(home, "iv_sleep_cut");
        AppDriver.waitFor("the day before", () -> text(home, "tx_sleep_zc").equals("暂无"));
        assertEquals(day(-1), text(home, "tx_sleep_time"));
        assertEquals("暂无 00:00", text(home, "tx_sleep_zc") + " " + text(home, "tx_sleet_h") + ":" + text(home, "tx_sleet_m"));

        // Sleep share still builds its picture on a day without data, and the popup shows it.
        AppDriver.tap(home, "iv_sleep_share");
        AppDriver.waitFor("sleep share picture", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((ImageView) popup().findViewById(id("iv_share"))).isShown());
    }

    @Test
    public void weekMonthAndYearChartsAndLists() {
        Bracelet area = Bracelet.of(app.server);
        // Two heart rates, 70 and 80, and two pressure pairs, 130/85 and 120/75, all today at
        // 09:00 and 10:00.
        area.upload(1, MAC, 2, "[{\"timestamp\":\"" + at(0, 9) + "\",\"content\":\"70\"},"
                + "{\"timestamp\":\"" + at(0, 10) + "\",\"content\":\"80\"}]");
        area.upload(1, MAC, 3, "[{\"timestamp\":\"" + at(0, 9) + "\",\"maxContent\":\"130\",\"minContent\":\"85\"},"
                + "{\"timestamp\":\"" + at(0, 10) + "\",\"maxContent\":\"120\",\"minContent\":\"75\"}]");
        HHealetActivity history = history();

        // The week figures are the max 80, the min 70, the mean (70+80)/2 = 75.0 and the normal
        // range.
        AppDriver.waitFor("week", () -> text(history, "tx_week_heart_max").equals("80"));
        assertEquals("70 75.0 60-100", text(history, "tx_week_heart_min") + " " + text(history, "tx_week_heart_num")
                + " " + text(history, "tx_week_heart_grgion"));
        RecyclerView rows = AppDriver.view(history, "rx_month_rx");
        // One row per reading, and row 0 holds 80 from 10:00, the later of the two.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("80", text(rows.getChildAt(0), "tx_item_hearts_bho"));
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d+5)%7 gives Monday 0 through Sunday
        // 6; Wednesday, 4, gives 2. The week curve is read at that index plus one.
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(75, curve(history, 0)[weekday + 1]);

        // The popup's second entry switches the week view to blood pressure.
        AppDriver.tap(history, "ll_week_02");
        popup().findViewById(id("ll_week_pop_02")).performClick();
        // msbp holds the highest pair, 130/85, and mdbp the means, (130+120)/2 = 125 over
        // (85+75)/2 = 80.
        AppDriver.waitFor("week blood pressure", () -> text(history, "tx_week_bloods_msbp").equals("130/85"));
        assertEquals("125/80 90-140/60-90", text(history, "tx_week_bloods_mdbp") + " " + text(history, "tx_week_bloods_section"));
        assertEquals("120/75", text(rows.getChildAt(0), "tx_item_hearts_bho"));
        assertEquals(80, curve(history, 1)[weekday + 1]);

        AppDriver.tap(history, "ll_hhealth_month");
        AppDriver.waitFor("month", () -> text(history, "tx_month_heart_num").equals("75.0"));
        // The month curve is indexed by day of month and the year curve by month 1–12, as
        // Calendar.MONTH counts from 0.
        assertEquals(75, curve(history, 0)[Calendar.getInstance().get(Calendar.DAY_OF_MONTH)]);
        AppDriver.tap(history, "ll_hhealth_year");
        AppDriver.waitFor("year", () -> text(history, "tx_year_heart_num").equals("75.0"));
        assertEquals(75, curve(history, 0)[Calendar.getInstance().get(Calendar.MONTH) + 1]);
    }

    @Test
    public void theMonthsBloodPressureAndOxygenCurvesShowTheSecondOfTheMonthAtItsDay() {
        // An offset of 2 minus today's day of month lands on the 2nd of this month; on the 17th
        // that is −15.
        long second = at(2 - Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 10);
        Bracelet area = Bracelet.of(app.server);
        area.upload(1, MAC, 3, "[{\"timestamp\":\"" + second + "\",\"maxContent\":\"130\",\"minContent\":\"85\"}]");
        area.upload(1, MAC, 4, "[{\"timestamp\":\"" + second + "\",\"content\":\"97\"}]");
        HHealetActivity history = history();
        AppDriver.tap(history, "ll_hhealth_month");

        AppDriver.tap(history, "ll_month_02");
        popup().findViewById(id("ll_week_pop_02")).performClick();
        AppDriver.waitFor("month blood pressure", () -> text(history, "tx_month_bloods_msbp").equals("130/85"));
        // Both lines of the pressure chart put the reading at index 2, its day of month.
        assertEquals("130/85", curve(history, 0)[2] + "/" + curve(history, 1)[2]);
        AppDriver.tap(history, "ll_month_02");
        popup().findViewById(id("ll_week_pop_03")).performClick();
        AppDriver.waitFor("month oxygen", () -> text(history, "tx_month_oxygen_meanspo").equals("97%"));
        assertEquals(97, curve(history, 0)[2]);
    }

    @Test
    public void aNetworkErrorUploadingTheStepsEndsTheSync() {
        savedBracelet();
        SimulatedBracelet.addSteps(day(0) + " 08:00:00", 1200);
        AtomicInteger refused = new AtomicInteger();
        // Every step upload now gets a 500; counting the calls lets the test wait until one was
        // refused.
        app.server.route("POST", "/api/braceletCountAdd", r -> {
            refused.incrementAndGet();
            return new BackendServer.Raw(500, new JsonObject());
        });
        BraceletsActivity home = openHome();
        AppDriver.waitFor("upload refused", () -> refused.get() > 0);
        // The sync must still end, clearing the flag and hiding the banner, after the failed
        // upload.
        AppDriver.waitFor("sync ended", () -> !Global.IS_SYNCHRONIZATION && AppDriver.view(home, "rl_update").getVisibility() == View.GONE);
    }

    @Test
    public void withoutAConnectedBraceletItsFeaturesRefuse() {
        // No savedBracelet here, so nothing is bound or connected.
        BraceletsActivity home = openHome();
        AppDriver.tap(home, "ll_bracelets_health");
        AppDriver.tap(home, "iv_bracelet_measure");
        // Measure and share check the bracelet first and refuse with toasts, and the measure label
        // keeps its idle text.
        AppDriver.waitFor("measure refused", () -> "蓝牙连接不正常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开始测量", text(home, "tx_bracelet_measure"));
        AppDriver.tap(home, "iv_bracelet_share");
        AppDriver.waitFor("share refused", () -> "未绑定设备".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Alarms need a connection, giving a toast and no started screen; the QQ switch stays off
        // and stores the empty string.
        BMyDevicesActivity devices = (BMyDevicesActivity) open(myTab(home), "tv_b_mine_devices");
        AppDriver.tap(devices, "tv_alarm_clock");
        assertEquals("请先连接手环", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
        BMessageNotificationActivity settings = (BMessageNotificationActivity) open(devices, "tv_message_notification");
        AppDriver.tap(settings, "switch_qq");
        assertEquals("请先绑定并连接手环", ShadowToast.getTextOfLatestToast());
        assertFalse(((Switch) AppDriver.view(settings, "switch_qq")).isChecked());
        assertEquals("", BraceletAPI.getQQ());
    }

    @Test
    public void anExpiredSessionOpensTheLoginWhileTheSyncGoesOn() {
        savedBracelet();
        SimulatedBracelet.addHeartRate(day(0) + " 10:00:00", 76);
        BraceletsActivity home = openHome();
        // Clearing the server's sessions after home opens makes the sync's uploads meet an expired
        // session.
        app.server.sessions.clear();
        AppDriver.waitFor("login opened", () -> started(LoginSecActivity.class) != null);
        // The bracelet side of the sync still completes, while nothing reaches the server's
        // readings.
        AppDriver.waitFor("sync done", () -> L4M.Get_Connect_flag() == 2 && !Global.IS_SYNCHRONIZATION);
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        assertEquals(View.GONE, AppDriver.view(home, "rl_update").getVisibility());
        assertTrue(Bracelet.of(app.server).readings.isEmpty());
    }

    /** The values of one line of the chart shown. */
    static int[] curve(Activity activity, int line) {
        LinearLayout charts = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                charts = f.getView().findViewById(id("customCurveChart2"));
            }
        }
        List<int[]> series = ReflectionHelpers.getField(charts.getChildAt(0), "series");
        return series.get(line);
    }

    /** Epoch seconds of that hour of today plus dayOffset days. */
    static long at(int dayOffset, int hour) {
        // getTimestamp gives the day's midnight as a string, and hour*3600 adds the hour; at(0,
        // 10) is today's midnight plus 36000.
        return Long.parseLong(DateTimeUtils.getTimestamp(day(dayOffset), "yyyy-MM-dd")) + hour * 3600L;
    }

    /** A connected bracelet: the saved one, reconnected and synced by the bracelet home. */
    BraceletsActivity connectedHome() {
        savedBracelet();
        BraceletsActivity home = openHome();
        AppDriver.waitFor("connected and synced", () -> L4M.Get_Connect_flag() == 2 && !Global.IS_SYNCHRONIZATION);
        return home;
    }

    /** The history screen, opened by pulling up the Health tab of a connected bracelet's home. */
    HHealetActivity history() {
        BraceletsActivity home = connectedHome();
        AppDriver.tap(home, "ll_bracelets_health");
        AppDriver.settle(500);
        ((SmartRefreshLayout) AppDriver.view(home, "refreshLayout_sleep")).autoLoadMore();
        AppDriver.waitFor("history opened", () -> started(HHealetActivity.class) != null);
        return (HHealetActivity) AppDriver.follow(last);
    }

    /**
     * Returns the same home after switching to its My tab, so the call can sit inside open.
     */
    static BraceletsActivity myTab(BraceletsActivity home) {
        AppDriver.tap(home, "ll_bracelets_my");
        return home;
    }

    /** Taps the view and starts the screen the app asks for. */
    Activity open(Activity from, String id) {
        AppDriver.tap(from, id);
        last = AppDriver.nextStarted();
        return AppDriver.follow(last);
    }

    static void grantNotificationAccess() {
        // The flattened component name is the form in which the secure setting lists listeners.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(RuntimeEnvironment.getApplication(), NLService.class).flattenToString());
    }

    static StatusBarNotification posted(String pkg, String title, CharSequence text) {
        Notification n = new Notification();
        n.extras.putString(Notification.EXTRA_TITLE, title);
        n.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        // The package name also serves as the op package, with id 1, no tag and the current user
        // handle.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
    }

    /** Drags the wheel up by this many items, as a finger would. */
    static void drag(LoopView wheel, int items) {
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, wheel.getResources().getDisplayMetrics()) * 2.2f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x, y - items * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y - items * item, 0));
        AppDriver.settle(500);
    }

    static View popup() {
        // Content of the latest popup window, so it has to be read right after the popup opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static int id(String name) {
        Context c = RuntimeEnvironment.getApplication();
        // Looks up the view id by resource name; an unknown name gives 0, and findViewById(0) then
        // finds nothing.
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    /** The bracelet an earlier binding left saved. */
    static void savedBracelet() {
        BraceletAPI.setConnectName(SimulatedBracelet.NAME);
        BraceletAPI.setConnectMac(MAC);
    }

    /** Last night on the bracelet: 5 h 30 light, 2 h deep, 30 min awake. */
    static void addLastNight() {
        // Each entry starts a stage that lasts until the next one: 1 light, 2 deep, 0 awake, with
        // the 0 at 07:00 ending the night.
        SimulatedBracelet.addSleep(day(-1) + " 23:00:00", 1);
        SimulatedBracelet.addSleep(day(0) + " 01:00:00", 2);
        SimulatedBracelet.addSleep(day(0) + " 03:00:00", 1);
        SimulatedBracelet.addSleep(day(0) + " 06:30:00", 0);
        SimulatedBracelet.addSleep(day(0) + " 07:00:00", 0);
    }

    static String day(int offset) {
        // Offset 0 gives today and −1 yesterday, as yyyy-MM-dd strings that at can parse.
        return DateTimeUtils.getTomorrow(offset);
    }

    /** The bracelet home, as the main screen's bracelet button opens it for the logged-in user. */
    BraceletsActivity openHome() {
        // Waits for the home tab to be selected so main is ready before the bracelet button is
        // tapped.
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        AppDriver.tap(main, "ll_menu_bracelet");
        AppDriver.waitFor("bracelet home", () -> started(BraceletsActivity.class) != null);
        return (BraceletsActivity) AppDriver.follow(last);
    }

    /**
     * Latest intent taken off the queue by open or started; follow and receiveResult use it.
     */
    Intent last;

    /**
     * Takes intents off the queue until one targets cls and discards the others; null means none
     * yet, which suits polling in waitFor.
     */
    Intent started(Class<?> cls) {
        for (Intent i; (i = AppDriver.nextStarted()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return last = i;
            }
        }
        return null;
    }

    static String text(Activity activity, String id) {
        // A missing view throws here, unlike StartTest's text, which returns "".
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }

    static String text(View parent, String id) {
        return ((TextView) find(parent, id)).getText().toString();
    }

    static View find(View parent, String id) {
        // Resolves the id by name inside a list row or popup, so RecyclerView rows can be read by
        // child index.
        return parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
    }
}
