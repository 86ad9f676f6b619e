/*
 * Drives the community-events screens under Robolectric against the fake server from the AppDriver
 * rule. Each test logs in, opens a screen directly or by following the Intent the previous screen
 * started, and waits for server data to reach the views. It then checks view text, the next
 * started Intent, toasts, and the sign-up and order records that the Activities helper reads from
 * the same server. Views are found by resource name at run time through getIdentifier.
 */
package com.priderio.shequ.events;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.ui.activity.communityevents.CommunityEventsActivity;
import com.priderio.shequ.ui.activity.detailpay.DetailPayActivity;
import com.priderio.shequ.ui.activity.exercise.ExerciseActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.myexercise.MyExerciseActivity;
import com.priderio.shequ.ui.activity.profile.ProfileActivity;
import com.priderio.shequ.widget.SkipNext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Activities;

/** Community events: the list, the poster, signing up and paying, and my activities. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Supplies the fake server and the login, launch, tap and wait helpers; JUnit creates a new
     * test instance, and so a new rule, for each test method.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Reads and changes the server's sign-up and order records, so tests can check what a screen
     * did on the backend.
     */
    Activities events;

    @Before
    public void setUp() {
        // Built from the rule's server, so the records it exposes are the ones the screens talk
        // to.
        events = Activities.of(app.server);
    }

    @Test
    public void theListShowsTheEventCardsAndMyCountAndOpensSignUpAndMyActivities() {
        // Logs in as user 1; the token this leaves is what lets ll_right open My activities
        // further down.
        app.logIn(1);
        // The SkipNext call only records a start; following that Intent creates the list, and the
        // cast requires it to be CommunityEventsActivity.
        SkipNext.SkipData(11, "1", "0", null, null);
        CommunityEventsActivity list = (CommunityEventsActivity) AppDriver.follow(AppDriver.nextStarted());
        RecyclerView cards = AppDriver.view(list, "rv_community_one");
        // Waits for more than one card because position 1 is read below and the cards only appear
        // once the server answers.
        AppDriver.waitFor("cards", () -> cards.getChildCount() > 1);
        View first = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("社区亲子运动会", text(first, "tx_community_name"));
        assertEquals("活动地址：幸福社区文化广场", text(first, "tx_community_address"));
        assertEquals("活动时间：2030-05-01 09:00:00", text(first, "tx_community_time"));
        // The first card is still to start and the second is running, so the status label is
        // checked on both.
        assertEquals("未开始", text(first, "tx_community_jx"));
        assertEquals("进行中", text(cards.getLayoutManager().findViewByPosition(1), "tx_community_jx"));
        // The header shows 2, the same number of sign-ups that My activities lists as rows in the
        // tests below.
        assertEquals("2", text(list.findViewById(android.R.id.content), "tv_right_commun_id"));

        first.performClick();
        Intent signUp = AppDriver.nextStarted();
        assertEquals(HtmlActivity.class.getName(), signUp.getComponent().getClassName());
        // Only the ending is compared, because the URL starts with the fake server's base address.
        assertTrue(signUp.getStringExtra("htmlactivity").endsWith("stepOne?activity_id=1"));
        AppDriver.tap(list, "ll_right");
        assertEquals(MyExerciseActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // An empty token counts as logged out, so the same tap now leads to the login screen
        // instead of My activities.
        AppConfig.setToken("");
        AppDriver.tap(list, "ll_right");
        assertEquals(LoginSecActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePosterShowsAndJoinOpensThePaymentWithIdAndAmount() {
        // Before any login, the same SkipNext call for the poster goes to the login screen.
        SkipNext.SkipData(1, "1", "0", null, null);
        assertEquals(LoginSecActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        app.logIn(1);
        SkipNext.SkipData(1, "1", "0", null, null);
        ExerciseActivity poster = (ExerciseActivity) AppDriver.follow(AppDriver.nextStarted());
        SubsamplingScaleImageView image = AppDriver.view(poster, "iv_img");
        // Waits for the poster image so the screen has finished loading before join is tapped.
        AppDriver.waitFor("poster", image::hasImage);
        AppDriver.tap(poster, "bt_exercise_join");
        Intent join = AppDriver.nextStarted();
        assertEquals(DetailPayActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("1", join.getStringExtra("activity_id"));
        // The amount reaches the payment screen as a string with two decimals.
        assertEquals("20.00", join.getStringExtra("activity_amount"));

        // Reopening the poster with a token other than the one the login produced must end on the
        // login screen.
        AppConfig.setToken("expired");
        poster = (ExerciseActivity) AppDriver.follow(new Intent(poster, ExerciseActivity.class).putExtra("Rotation_id", "1"));
        // The login start only happens after the request returns, so the wait keeps polling until
        // a started Intent names LoginSecActivity.
        AppDriver.waitFor("login", () -> {
            Intent next = AppDriver.nextStarted();
            return next != null && next.getComponent().getClassName().equals(LoginSecActivity.class.getName());
        });
    }

    @Test
    public void aFreeEventIsSignedUpWithoutPayingAndOnlyOnce() {
        app.logIn(1);
        DetailPayActivity pay = openPayment("2", "0.00", "垃圾分类志愿服务");
        // The Alipay button stays visible even when the amount is 0.00.
        assertEquals(View.VISIBLE, AppDriver.view(pay, "bt_detailpay_zfb").getVisibility());
        AppDriver.tap(pay, "bt_detailpay_pay");
        // For a free event the payment screen finishes by itself once the server accepts the
        // sign-up.
        AppDriver.waitFor("signed up", pay::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject sign = events.signUpFor(1, 2);
        // Status 2 is the signed-up state; the paid event in the next test stays at 1 until the
        // payment is notified.
        assertEquals(2, sign.get("status").getAsInt());
        // A free sign-up creates no order, so latestOrder finds none for it.
        assertNull(events.latestOrder(sign.get("id").getAsInt()));

        DetailPayActivity again = openPayment("2", "0.00", "垃圾分类志愿服务");
        AppDriver.tap(again, "bt_detailpay_pay");
        // A second sign-up for the same event is refused with a toast, and the screen stays open.
        AppDriver.waitFor("refused", () -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        DetailPayActivity ended = openPayment("3", "0.00", "重阳节敬老联欢会");
        // Event 3 has ended: the pay button is disabled and its text is replaced.
        assertFalse(AppDriver.view(ended, "bt_detailpay_pay").isEnabled());
        assertEquals("活动已结束", text(ended.findViewById(android.R.id.content), "bt_detailpay_pay"));
    }

    @Test
    public void aPaidEventStaysUnpaidUntilThePaymentServiceNotifiesIt() {
        app.logIn(1);
        DetailPayActivity pay = openPayment("1", "20.00", "社区亲子运动会");
        AppDriver.tap(pay, "bt_detailpay_pay");
        // The first tap uses the default channel, which must create an order with channel 1.
        AppDriver.waitFor("WeChat order", () -> events.latestOrder(1) != null);
        assertEquals(1, events.latestOrder(1).get("channel").getAsInt());

        AppDriver.tap(pay, "bt_detailpay_zfb");
        AppDriver.tap(pay, "bt_detailpay_pay");
        // After switching to Alipay, the attempt reports payment not completed, and the new order
        // has channel 2.
        AppDriver.waitFor("Alipay answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = events.latestOrder(1);
        assertEquals(2, order.get("channel").getAsInt());
        assertEquals("pending", order.get("state").getAsString());
        // The client's answer alone does not pay: the order stays pending and sign-up 1 stays at
        // status 1.
        assertEquals(1, events.signUpFor(1, 1).get("status").getAsInt());
        assertFalse(pay.isFinishing());

        // Only the server-side notify moves the sign-up on; My activities then shows row 1 as
        // signed up with the receive button.
        events.paymentNotify(order.get("id").getAsInt());
        MyExerciseActivity mine = AppDriver.launch(MyExerciseActivity.class);
        RecyclerView rows = AppDriver.view(mine, "rx_esercise_rx");
        AppDriver.waitFor("both signed", () -> rows.getChildCount() == 2
                && text(rows.getChildAt(1), "tx_myexercise_zt").equals("已报名"));
        assertEquals("收货", text(rows.getChildAt(1), "bt_myexercise_bt"));
    }

    @Test
    public void myActivitiesListThePayReceiptAndDeletion() {
        app.logIn(1);
        MyExerciseActivity mine = AppDriver.launch(MyExerciseActivity.class);
        RecyclerView rows = AppDriver.view(mine, "rx_esercise_rx");
        // Row 0 is the received sign-up 2 and row 1 the unpaid sign-up 1; the later steps rely on
        // this order.
        AppDriver.waitFor("my sign-ups", () -> rows.getChildCount() == 2);
        View received = rows.getChildAt(0);
        View unpaid = rows.getChildAt(1);
        assertEquals("重阳节敬老联欢会", text(received, "tx_myexercise_title"));
        assertEquals("已报名", text(received, "tx_myexercise_zt"));
        assertEquals("社区亲子运动会", text(unpaid, "tx_myexercise_title"));
        assertEquals("待支付", text(unpaid, "tx_myexercise_zt"));

        // Confirming receipt must store receive_status 2 on sign-up 2.
        received.findViewById(id(mine, "bt_myexercise_bt")).performClick();
        AppDriver.waitFor("received", () -> "已签收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, events.signUps.get(2).get("receive_status").getAsInt());

        // The unpaid row's button starts ProfileActivity, which must show the payment title for
        // the same event.
        unpaid.findViewById(id(mine, "bt_myexercise_bt")).performClick();
        Intent toPay = AppDriver.nextStarted();
        assertEquals(ProfileActivity.class.getName(), toPay.getComponent().getClassName());
        Activity profile = AppDriver.follow(toPay);
        AppDriver.waitFor("sign-up", () -> text(profile.findViewById(android.R.id.content), "tx_detailpay_title").equals("社区亲子运动会"));
        AppDriver.tap(profile, "bt_detailpay_zfb");
        AppDriver.tap(profile, "bt_detailpay_pay");
        AppDriver.waitFor("Alipay order", () -> events.latestOrder(1) != null);
        // Gives any payment callback time to arrive; without a server notify the order must still
        // be pending and the sign-up unpaid.
        AppDriver.settle(3000);
        assertEquals("pending", events.latestOrder(1).get("state").getAsString());
        assertEquals(1, events.signUps.get(1).get("status").getAsInt());

        // Deleting sets a deleted flag on the record instead of removing it, and the list reloads
        // to one row.
        unpaid.findViewById(id(mine, "rl_house_del")).performClick();
        AppDriver.waitFor("deleted", () -> rows.getChildCount() == 1);
        assertEquals(1, events.signUps.get(1).get("deleted").getAsInt());
        assertEquals("重阳节敬老联欢会", text(rows.getChildAt(0), "tx_myexercise_title"));
    }

    @Test
    public void aRowGreyedByAReceiptShowsALaterUnpaidSignUpsButtonInItsOwnColour() {
        app.logIn(1);
        MyExerciseActivity mine = AppDriver.launch(MyExerciseActivity.class);
        RecyclerView rows = AppDriver.view(mine, "rx_esercise_rx");
        AppDriver.waitFor("my sign-ups", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(id(mine, "bt_myexercise_bt")).performClick();
        AppDriver.waitFor("received", () -> "已签收".equals(ShadowToast.getTextOfLatestToast()));

        // Meanwhile two more sign-ups wait for payment and the received one is gone; deleting the
        // unpaid one reloads the list into the same rows.
        events.signUps.get(2).addProperty("deleted", 1);
        // Copies of unpaid sign-up 1 under ids 3 and 4, so the reload yields two unpaid rows.
        for (int id : new int[]{3, 4}) {
            JsonObject unpaid = events.signUps.get(1).deepCopy();
            unpaid.addProperty("id", id);
            events.signUps.put(id, unpaid);
        }
        // Deleting row 1 (sign-up 1) triggers the reload, and sign-ups 3 and 4 land in the same
        // two row views, one of them greyed before.
        rows.getChildAt(1).findViewById(id(mine, "rl_house_del")).performClick();
        AppDriver.waitFor("reloaded", () -> rows.getChildCount() == 2 && text(rows.getChildAt(0), "tx_myexercise_zt").equals("待支付"));
        // Each button must carry the unpaid colour, so a row view reused from the greyed one must
        // not keep its old background.
        for (int i = 0; i < 2; i++) {
            View pay = rows.getChildAt(i).findViewById(id(mine, "bt_myexercise_bt"));
            assertEquals(Color.parseColor("#FFE000"), ((ColorDrawable) pay.getBackground()).getColor());
        }
    }

    /**
     * Passes the same extras the poster's join passes, and returns only once the server's event
     * title is shown, so callers can tap straight away.
     */
    private DetailPayActivity openPayment(String id, String amount, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPayActivity.class)
                .putExtra("activity_id", id).putExtra("activity_amount", amount);
        DetailPayActivity pay = AppDriver.launch(DetailPayActivity.class, intent);
        AppDriver.waitFor("event", () -> text(pay.findViewById(android.R.id.content), "tx_detailpay_title").equals(title));
        return pay;
    }

    /**
     * Resolves a view id by name in the activity's package; getIdentifier gives 0 when there is no
     * such name.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Throws if the view is missing or is not a TextView, so it only suits views that are already
     * shown.
     */
    private static String text(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
