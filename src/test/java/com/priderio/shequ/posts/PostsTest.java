/*
 * Exercises the neighbourhood-posts flow end to end under Robolectric: the category list, a
 * category's paged and searchable article list, an article page, the sign-up form with its checks,
 * and the share popup with its WeChat and save-poster actions. Screens are reached the way the app
 * reaches them, through SkipNext.SkipData or the intents its screens build. AppDriver then follows
 * each started intent into the next activity. Server-side effects are read from the Articles store
 * on the test backend. The WeChat round trip is played by sending the SDK's own response message
 * back to the app.
 */
package com.priderio.shequ.posts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.Constants;
import com.priderio.shequ.ui.activity.enroll.EnrollActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.persona.PersonalActivity;
import com.priderio.shequ.ui.activity.say.SayActivity;
import com.priderio.shequ.ui.activity.seedsay.SeedSayActivity;
import com.priderio.shequ.widget.SkipNext;
import com.priderio.shequ.wxapi.WXEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Articles;

/** 邻里说: categories, a category's articles, an article, signing up for it, sharing and saving its poster. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh AppDriver and backend.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Static flags outlive a test instance; the sharing test asserts they start false and flip
        // only on the WeChat steps.
        Constants.SHARE_SeedSay = false;
        Constants.SHARE_SeedSayPOP = false;
    }

    @Test
    public void categoriesAreListedAndATappedOneOpensItsArticles() {
        // While logged out, jump code 9 starts the login screen instead of the category list.
        SkipNext.SkipData(9, "1", null, null, null);
        assertEquals(LoginSecActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        app.logIn(1);
        SkipNext.SkipData(9, "1", null, null, null);
        // Once logged in, the same jump starts SayActivity, and following the intent runs it.
        Activity say = AppDriver.follow(AppDriver.nextStarted());
        assertTrue(say instanceof SayActivity);
        RecyclerView list = AppDriver.view(say, "rv_say");
        waitForRows(list, 3);
        assertEquals("邻里说", text(say, "tv_title"));
        assertEquals("邻里互助", rowText(list, 1));

        // Row 1 carries category id "2" and its name into the article list.
        tapRow(list, 1);
        Intent next = AppDriver.nextStarted();
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("category"));
        assertEquals("邻里互助", next.getStringExtra("name"));
    }

    @Test
    public void articlesArePagedSearchedByTitleAndATappedOneOpens() {
        app.logIn(1);
        Activity list = AppDriver.launch(PersonalActivity.class, personal("1", "便民办事"));
        RecyclerView rows = AppDriver.view(list, "rv_personal");
        // The first page holds exactly Articles.PAGE_SIZE rows.
        waitForRows(rows, Articles.PAGE_SIZE);
        assertEquals("便民办事", text(list, "tv_title"));
        assertEquals("【便民办事】居住证办理指南", rowText(rows, 0));

        ((SmartRefreshLayout) AppDriver.view(list, "refreshLayout_month")).autoLoadMore();
        // After loading more, the count is exactly 11, so the second page brings the category's
        // last article, shown at index 10.
        waitForRows(rows, 11);
        assertEquals("【便民办事】租房备案登记", rowText(rows, 10));

        ((TextView) AppDriver.view(list, "et_personal")).setText("社保");
        // Typing alone triggers the search, with no button tapped, and only one title matches.
        waitForRows(rows, 1);
        assertEquals("【便民办事】社保卡补办", rowText(rows, 0));
        tapRow(rows, 0);
        Intent next = AppDriver.nextStarted();
        assertEquals(SeedSayActivity.class.getName(), next.getComponent().getClassName());
        // The extra is the article's id, here "3", not the row position 0.
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void anArticleShowsAndSignUpOpensTheFormWithItsIdTitleAndOption() {
        Activity article = openArticle("1");
        assertEquals("2026-12-14 09:00:00", text(article, "tx_seedsay_time"));
        assertEquals("邻里说", text(article, "tx_seedsay_name"));
        // The body reaches the WebView as HTML data and is checked by its opening text.
        assertTrue(shadowOf((WebView) AppDriver.view(article, "wb_seedsay")).getLastLoadDataWithBaseURL().data
                .startsWith("<p>居住证办理：请携带身份证"));

        // Signing up passes the article id, title and option id on to the form.
        AppDriver.tap(article, "tx_seedsay_handle");
        Intent next = AppDriver.nextStarted();
        assertEquals(EnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("article_id"));
        assertEquals("【便民办事】居住证办理指南", next.getStringExtra("title"));
        assertEquals("101", next.getStringExtra("Options"));
    }

    @Test
    public void signingUpStoresItOnceAndASecondTryShowsTheRefusal() {
        app.logIn(1);
        setHouse();
        Activity form = AppDriver.follow(enrollIntent(true));
        // The form fills name and phone from the profile after it loads, so the wait comes before
        // reading them.
        AppDriver.waitFor("profile", () -> text(form, "et_enroll_name").equals("张三"));
        assertEquals("13800000001", text(form, "et_enroll_phone"));
        assertEquals("便民办事居住证办理指南", text(form, "tx_enroll_matter"));
        // The address joins the quarter name and address info that setHouse cached.
        assertEquals("幸福小区1栋1单元101", text(form, "tx_enroll_address"));

        Calendar when = Calendar.getInstance();
        // Two days ahead is past the one-day-ahead rule that signUpChecksTimeHouseAndOption trips
        // with today's time.
        when.add(Calendar.DAY_OF_MONTH, 2);
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 30);
        pickTime(form, when);
        // %tF renders the calendar's date as year-month-day, and the fixed 10:30 matches the hour
        // and minute set above.
        String time = String.format("%tF 10:30", when);
        assertEquals(time, text(form, "tx_enroll_time"));

        AppDriver.tap(form, "tx_enroll");
        // The list is read again after each submit, so the test relies on it showing sign-ups made
        // later.
        List<JsonObject> signUps = Articles.of(app.server).signUps;
        AppDriver.waitFor("sign-up", form::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, signUps.size());
        JsonObject stored = signUps.get(0);
        assertEquals(1, stored.get("user_id").getAsInt());
        assertEquals(1, stored.get("article_id").getAsInt());
        assertEquals(101, stored.get("option_id").getAsInt());
        assertEquals(time, stored.get("sign_up_time").getAsString());
        // House id 5 comes from setHouse.
        assertEquals(5, stored.get("my_house_id").getAsInt());

        // A second form for the same article and time is refused and closes, and the stored count
        // stays at 1.
        Activity again = AppDriver.follow(enrollIntent(true));
        pickTime(again, when);
        AppDriver.tap(again, "tx_enroll");
        AppDriver.waitFor("refusal", again::isFinishing);
        assertEquals("您已报名，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, signUps.size());
    }

    @Test
    public void signUpChecksTimeHouseAndOption() {
        app.logIn(1);
        Activity form = AppDriver.follow(enrollIntent(true));
        // With nothing picked, the time check is the first to refuse.
        AppDriver.tap(form, "tx_enroll");
        assertEquals("请选择预约时间", latestToast());

        // Today's time is refused because the slot must be at least a day away.
        pickTime(form, Calendar.getInstance());
        AppDriver.tap(form, "tx_enroll");
        assertEquals("需提前一天预约办理", latestToast());

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow passes the time checks, which leaves the missing house as the next refusal.
        pickTime(form, later);
        AppDriver.tap(form, "tx_enroll");
        assertEquals("请先添加我的房屋", latestToast());

        // A form opened without the article's option (the app always gives one).
        setHouse();
        Activity noOption = AppDriver.follow(enrollIntent(false));
        pickTime(noOption, later);
        AppDriver.tap(noOption, "tx_enroll");
        assertEquals("未获取到报名选项，请返回重试", latestToast());
        // Settling gives any request time to land, so the empty list shows that none of the four
        // refusals reached the server.
        AppDriver.settle(300);
        assertTrue(Articles.of(app.server).signUps.isEmpty());
    }

    @Test
    public void sharingToWechatHandsTheRequestOnAndWechatsAnswerClosesThePopup() {
        SeedSayActivity article = openArticle("1");
        PopupWindow popup = openSharePopup(article);
        // No dialog is left showing once the popup is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Opening the popup made the server create the poster, which is recorded under key "1-1"
        // with its file URL.
        assertEquals(app.server.baseUrl() + "files/article-share-1-1.png", Articles.of(app.server).shares.get("1-1"));

        // Clearing the log leaves only lines written after this click for the wait to match.
        ShadowLog.clear();
        popup.getContentView().findViewById(id(article, "rl_share_WX")).performClick();
        // The WeChat click sets the flag before any answer arrives.
        assertTrue(Constants.SHARE_SeedSay);
        // WeChat is not installed: the SDK takes the request and goes no further.
        AppDriver.waitFor("request handed to the SDK", () -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.tag.startsWith("MicroMsg.SDK") && l.msg.contains("sendReq")));

        // WeChat answers that the user cancelled: the popup stays.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel answer clears the flag without marking the popup for closing.
        assertFalse(Constants.SHARE_SeedSay);
        resume(article);
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(id(article, "rl_share_WXP")).performClick();
        // An OK answer finishes the entry activity at once and sets the second flag; the next
        // resume reads that flag to close the popup and then clears it.
        Activity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(entry.isFinishing());
        assertTrue(Constants.SHARE_SeedSayPOP);
        resume(article);
        assertFalse(popup.isShowing());
        assertFalse(Constants.SHARE_SeedSayPOP);
    }

    @Test
    public void savingThePosterWritesItToThePicturesOnceStorageIsAllowed() {
        SeedSayActivity article = openArticle("1");
        PopupWindow popup = openSharePopup(article);
        // Saving asks for storage permission first and closes the popup before the answer.
        popup.getContentView().findViewById(id(article, "rl_share_local")).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(article).getLastRequestedPermission().requestedPermissions[0]);
        // A denial only toasts the refusal, and nothing is written.
        article.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝了权限", latestToast());

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The gallery's first new picture.
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), written);
        article.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The insert places the picture under the Pictures folder through RELATIVE_PATH.
        assertEquals("Pictures", shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] png = written.toByteArray();
        // A PNG file starts with an eight-byte signature whose bytes 1 to 3 are 'P', 'N', 'G'; the
        // length check keeps those indexes in range and requires more than the bare signature.
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
    }

    // --- helpers ---

    private SeedSayActivity openArticle(String id) {
        app.logIn(1);
        // Jump code 10 with the article id starts SeedSayActivity; the wait holds until the
        // article's title shows, so callers can read its fields and share it.
        SkipNext.SkipData(10, id, null, null, null);
        SeedSayActivity article = (SeedSayActivity) AppDriver.follow(AppDriver.nextStarted());
        AppDriver.waitFor("article", () -> text(article, "tx_name_seedsay").equals("便民办事居住证办理指南"));
        return article;
    }

    private static PopupWindow openSharePopup(Activity article) {
        // The share popup is opened from the title bar's right icon and is taken as the latest
        // popup window the application saw.
        AppDriver.tap(article, "iv_right");
        AppDriver.waitFor("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Plays WeChat: it returns to the app's WXEntryActivity with the share's result, as its SDK sends it. */
    private static Activity wechatAnswers(int errCode) {
        // The response carries only the error code the test wants WeChat to report.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressing the message to this app's package makes the SDK start this app's activity,
        // which is taken below as the next started intent.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = AppDriver.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // Following the intent runs WXEntryActivity so it handles the response.
        return AppDriver.follow(intent);
    }

    private static void resume(Activity activity) {
        // A pause followed by a resume runs onResume again, and the tests read the popup and flags
        // only after this cycle.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static Intent personal(String category, String name) {
        // These are the extras the category list passes: the category id and its display name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("name", name);
        return intent;
    }

    /** The form as the article screen opens it for article 1 (withOption false: without its option). */
    private static Intent enrollIntent(boolean withOption) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollActivity.class);
        intent.putExtra("article_id", "1");
        intent.putExtra("title", "【便民办事】居住证办理指南");
        if (withOption) {
            // Leaving this extra out is how the no-option check is reached.
            intent.putExtra("Options", "101");
        }
        return intent;
    }

    /** The current house, as choosing it on the house list caches it. */
    private static void setHouse() {
        AppConfig.setHouseId("5");
        AppConfig.setResidentialQuarters("幸福小区");
        AppConfig.setAddressInfo("1栋1单元101");
    }

    /** Opens the time picker, turns its wheels to the time (as a user scrolls them) and confirms. */
    private static void pickTime(Activity form, Calendar when) {
        // Tapping the row opens the picker, whose views are then gathered from the whole window.
        AppDriver.tap(form, "rl_enroll_time");
        List<View> all = new ArrayList<>();
        collect(form.getWindow().getDecorView(), all);
        // Calendar months run 0 to 11, so one is added. The five values fill the wheels in view
        // order: year, month, day, hour, minute. A picker with more than five wheels would overrun
        // the array.
        int[] values = {when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1, when.get(Calendar.DAY_OF_MONTH),
                when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)};
        int wheel = 0;
        for (View v : all) {
            if (v instanceof NumberPicker) {
                // setValueInternal is NumberPicker's private setter; passing true fires its
                // value-change listener as a scroll does, whereas setValue passes false.
                ReflectionHelpers.callInstanceMethod(v, "setValueInternal",
                        ClassParameter.from(int.class, values[wheel++]), ClassParameter.from(boolean.class, true));
            }
        }
        for (View v : all) {
            // The confirm button is found by its label text, and every TextView carrying that
            // label is clicked.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        AppDriver.settle(100);
    }

    private static void collect(View v, List<View> into) {
        // The walk is depth-first preorder, with each parent before its children, which fixes the
        // wheel order pickTime relies on.
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    private static String latestToast() {
        // Settles first so the toast from the tap just made is already shown.
        AppDriver.settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitForRows(RecyclerView list, int n) {
        // The count must equal n exactly, so a page still loading or an extra row keeps the wait
        // going.
        AppDriver.waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // A fixed 1080 by 20000 layout gives the list room to bind the rows the tests read,
        // because findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static String rowText(RecyclerView list, int position) {
        // Each row's item view is a single TextView.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int id(Activity activity, String name) {
        // Looks up a view id by resource name for views inside the popup; getIdentifier returns 0
        // when the name is unknown.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static String text(Activity activity, String id) {
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }
}
