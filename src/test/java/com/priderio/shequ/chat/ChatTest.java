/*
 * Robolectric tests that sign user 1 in and drive the Messages tab, the one-to-one chat screen,
 * new-message notifications and the splash's push deep link from end to end. Every activity is
 * built through open, which records its controller so tearDown can shut screens down in reverse
 * order and log the IM session out. Conversation loads and message delivery finish asynchronously,
 * so assertions poll through AppDriver.waitFor instead of checking once. Backend state is read
 * with Messages.of(app.server), and messages from peers are injected with IMStore.deliver; views
 * are looked up by resource name through id(), or by their text through find.
 */
package com.priderio.shequ.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.ui.activity.chat.ChatActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.welcome.WelComeActivity;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Messages;

/** Messages tab, one-to-one chat and new-message notifications, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The exact permissions, in this order, that the call button must request; assertArrayEquals
     * also compares order. The second test grants this same array before tapping again.
     */
    private static final String[] CALL = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Every controller built by open, in creation order; tearDown reverses the list so the most
     * recently opened screen is destroyed first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // The IM stand-in's listeners are process-wide: screens left open would hear later tests.
        Collections.reverse(screens);
        // setup() left each screen resumed, so it is paused, then stopped, then destroyed,
        // following the lifecycle order.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Both callbacks are empty: the outcome of logout is ignored, so a failed logout cannot
        // fail teardown.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Test
    public void messagesTabListsConversationsAndAChatOpenedFromItIsMarkedRead() {
        MainActivity main = messagesTab();
        // Waiting for the badge to become visible shows that the conversation list has loaded with
        // an unread conversation in it.
        AppDriver.waitFor("badge", () -> AppDriver.view(main, "rl_msg_read").getVisibility() == View.VISIBLE);
        AppDriver.waitFor("grid manager", () -> "李网格".equals(text(main, "tv_wgy_name_info")));
        assertEquals("王医生", text(main, "tv_doctor_name"));
        // Row 0 is the grid manager's conversation, which carries an unread message; row 1, the
        // doctor's, has none, so its no-read dot is GONE.
        View wgy = row(main, 0);
        assertEquals("李网格", text(wgy, "tv_msg_user_name"));
        assertEquals("网格员", text(wgy, "tv_msg_user_identity"));
        assertEquals("您好，本周六上午小区统一进行消防检查，请家中留人。", text(wgy, "tv_msg_info"));
        assertFalse(text(wgy, "tv_msg_date").isEmpty());
        assertEquals(View.VISIBLE, wgy.findViewById(id("iv_msg_no_read")).getVisibility());
        assertEquals("医生", text(row(main, 1), "tv_msg_user_identity"));
        assertEquals(View.GONE, row(main, 1).findViewById(id("iv_msg_no_read")).getVisibility());

        wgy.performClick();
        // The chat is started for a result, which is what later lets the tab refresh the row when
        // the chat closes.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ChatInfo info = (ChatInfo) started.intent.getSerializableExtra("chatInfo");
        assertEquals("wgy1", info.getId());
        assertFalse(info.getMsgKey().isEmpty());
        ChatActivity chat = (ChatActivity) open(started.intent);
        AppDriver.waitFor("title", () -> text(chat, "tv_title").equals("李网格"));
        AppDriver.waitFor("history", () -> shows(chat, "您好，本周六上午小区统一进行消防检查，请家中留人。"));
        AppDriver.waitFor("badge cleared", () -> AppDriver.view(main, "rl_msg_read").getVisibility() == View.GONE);
        // Opening the chat clears both the tab badge and the server-side unread count of user1's
        // first conversation.
        AppDriver.waitFor("list read mark", () -> conversations("user1").get(0).getAsJsonObject().get("unread").getAsInt() == 0);

        chat.onBackPressed();
        // Robolectric does not route results between activities built separately, so the chat's
        // result is handed to the main screen here; the row only turns read after this.
        shadowOf(main).receiveResult(started.intent, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        AppDriver.waitFor("row read", () -> row(main, 0).findViewById(id("iv_msg_no_read")).getVisibility() == View.GONE);
    }

    @Test
    public void gridManagerIsCalledOnlyWithCameraAndMicrophone() {
        MainActivity main = messagesTab();
        AppDriver.waitFor("grid manager", () -> "李网格".equals(text(main, "tv_wgy_name_info")));
        AppDriver.tap(main, "ll_call_wgy");
        // Without granted permissions the first tap opens no dialog and only issues the permission
        // request for CALL.
        assertNull(ShadowDialog.getLatestDialog());
        assertArrayEquals(CALL, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // Once CALL is granted, the same tap opens the call dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL);
        AppDriver.tap(main, "ll_call_wgy");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("李网格", ((TextView) dialog.findViewById(id("tv_chat_dialog_name"))).getText().toString());
        dialog.findViewById(id("rl_chat_dialog_send_video_call")).performClick();
        Intent call = AppDriver.nextStarted();
        assertEquals(TRTCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        open(call);
        // The call that was started invites exactly one account, the grid manager's IM id.
        assertEquals(Collections.singletonList("wgy1"), TRTCAVCallImpl.sharedInstance(main).getCurrentCall().invitedList);
    }

    @Test
    public void chatSendsTextAndPictureShowsThePeersReplyAndStartsAVideoCall() throws Exception {
        // Position 1 is the doctor's conversation in the seeded list.
        ChatActivity chat = openChat(messagesTab(), 1);
        AppDriver.waitFor("title", () -> text(chat, "tv_title").equals("王医生"));
        AppDriver.waitFor("history", () -> shows(chat, "少盐少油，按时服药，每天早晚各量一次血压。"));
        ChatLayout layout = AppDriver.view(chat, "chat_layout");
        layout.getInputLayout().getInputText().setText("今天量了，140/90");
        button(layout, "发送").performClick();
        AppDriver.waitFor("sent text", () -> shows(chat, "今天量了，140/90"));
        // Reading the peer's list shows that the text reached the backend: it is the MsgBody of
        // doctor1's first conversation, with one unread message.
        JsonObject peerRow = conversations("doctor1").get(0).getAsJsonObject();
        assertEquals("今天量了，140/90", peerRow.getAsJsonArray("MsgBody").get(0).getAsJsonObject()
                .getAsJsonObject("MsgContent").get("Text").getAsString());
        assertEquals(1, peerRow.get("unread").getAsInt());

        // The reply comes from the peer whose chat is open, so it appears inline and posts no
        // notification.
        say("doctor1", "偏高，明天来卫生站复查。");
        AppDriver.waitFor("reply", () -> shows(chat, "偏高，明天来卫生站复查。"));
        assertTrue(notifications().isEmpty());

        // Granting these before opening the panel makes rl_send_img go straight to the picker;
        // thePanelAsksForPermissionsFirst covers the case without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        button(layout, "+").performClick();
        AppDriver.settle(200);
        AppDriver.tap(chat, "rl_send_img");
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picker's result is delivered by hand, carrying a file URI to the PNG that picture()
        // writes.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        AppDriver.waitFor("picture stored", () -> conversations("doctor1").get(0).getAsJsonObject()
                .getAsJsonArray("MsgBody").get(0).getAsJsonObject().get("MsgType").getAsString().equals("TIMImageElem"));
        // An image message has no text for shows to find, so the adapter's item count is checked
        // instead.
        AppDriver.waitFor("picture shown", () -> layout.getMessageLayout().getAdapter().getItemCount() == 5);

        AppDriver.tap(chat, "rl_video_call");
        Intent call = AppDriver.nextStarted();
        assertEquals(TRTCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        open(call);
        assertEquals(Collections.singletonList("doctor1"), TRTCAVCallImpl.sharedInstance(chat).getCurrentCall().invitedList);
    }

    @Test
    public void thePanelAsksForPermissionsFirst() {
        ChatActivity chat = openChat(messagesTab(), 1);
        ChatLayout layout = AppDriver.view(chat, "chat_layout");
        button(layout, "+").performClick();
        AppDriver.settle(200);
        AppDriver.tap(chat, "rl_video_call");
        AppDriver.tap(chat, "rl_send_img");
        // Drains the plain starts: with no permissions granted, neither the picker nor the call
        // screen may have been launched. The component check covers implicit intents, whose
        // component is null.
        for (Intent started; (started = AppDriver.nextStarted()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, started.getAction());
            assertNotEquals(TRTCVideoCallActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // the permission requests
        }

        // Only the last request, the one made by rl_send_img, is answered, so the granted result
        // leads to the gallery intent.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not call onRequestPermissionsResult by itself, so it is invoked here
        // with every permission granted.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aMessageFromAnotherChatPostsANotificationThatOpensIt() {
        MainActivity main = messagesTab();
        ChatActivity doctorChat = openChat(main, 1);
        AppDriver.waitFor("history", () -> shows(doctorChat, "少盐少油，按时服药，每天早晚各量一次血压。"));
        say("doctor1", "记得复查。");
        AppDriver.waitFor("reply", () -> shows(doctorChat, "记得复查。"));
        // This message comes from a peer whose chat is not open, unlike the previous one, so it
        // should produce the only notification.
        say("wgy1", "明早八点停水。");
        AppDriver.waitFor("notification", () -> !notifications().isEmpty());
        // The list reloads with the newest conversation moved to row 0.
        AppDriver.waitFor("list reloaded", () -> text(row(main, 0), "tv_msg_info").equals("明早八点停水。"));
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("李网格", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("明早八点停水。", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent recovers the intent wrapped in the PendingIntent, so tapping the
        // notification is simulated by building its target activity.
        ChatActivity chat = (ChatActivity) open(shadowOf(n.contentIntent).getSavedIntent());
        AppDriver.waitFor("title", () -> text(chat, "tv_title").equals("李网格"));
        AppDriver.waitFor("message", () -> shows(chat, "明早八点停水。"));
    }

    @Test
    public void aTappedOfflinePushOpensItsChatFromTheSplash() {
        // The advert entry is seeded as JSON null before the splash opens, and the splash then
        // moves on to MainActivity.
        app.server.seed.add("advert", JsonNull.INSTANCE);
        signIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), WelComeActivity.class)
                .putExtra("ext", "{\"entity\":{\"chatType\":1,\"sender\":\"wgy1\",\"nickname\":\"李网格\"}}");
        open(push);
        // Device registration, seen through AppConfig.getVerID, happens before the splash starts
        // the next screen.
        AppDriver.waitFor("device registered", () -> !AppConfig.getVerID().isEmpty());
        Intent next = AppDriver.waitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        open(next);
        // A one-element array lets the polling lambda keep the intent it found, because a lambda
        // cannot assign to a local variable.
        Intent[] started = new Intent[1];
        AppDriver.waitFor("chat opened", () -> (started[0] = AppDriver.nextStarted()) != null);
        assertEquals("wgy1", ((ChatInfo) started[0].getSerializableExtra("chatInfo")).getId());
        ChatActivity chat = (ChatActivity) open(started[0]);
        AppDriver.waitFor("title", () -> text(chat, "tv_title").equals("李网格"));
        AppDriver.waitFor("message", () -> shows(chat, "您好，本周六上午小区统一进行消防检查，请家中留人。"));
    }

    /** Logs user 1 in, with the IM account the splash keeps from api/userSig. */
    private void signIn() {
        // The IM id and signature set here match Messages.userSig, so the IM login can succeed
        // without the splash having fetched them.
        app.logIn(1);
        AppConfig.setIMUserID("user1");
        AppConfig.setIMUserSign(Messages.userSig("user1"));
    }

    /** Opens the main screen signed in, then its Messages tab. */
    private MainActivity messagesTab() {
        signIn();
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waits until the home tab is selected, which shows the tabs are set up, before switching
        // to the Messages tab.
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        AppDriver.tap(main, "ll_menu_order");
        // The seed holds exactly two conversations for user1, and every test that calls row relies
        // on that count.
        AppDriver.waitFor("conversations", () -> list(main).getChildCount() == 2);
        return main;
    }

    /** Taps a conversation and opens the chat it starts. */
    private ChatActivity openChat(MainActivity main, int position) {
        row(main, position).performClick();
        // The tapped row starts the chat for a result, so it is read from the for-result queue,
        // not with nextStarted.
        return (ChatActivity) open(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    /**
     * Builds whatever activity an intent names, so the intent must be explicit: a null component
     * throws before any class is loaded.
     */
    private Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion instead of surfacing as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private void say(String from, String text) {
        // Sends as the given account, signed with that account's own signature, always addressed
        // to user1.
        IMStore.deliver(from, Messages.userSig(from), "user1", text);
    }

    /**
     * Reads an account's conversations as the backend stores them; the tests treat element 0 as
     * the conversation they just touched.
     */
    private JsonArray conversations(String account) {
        return Messages.of(app.server).conversations(account);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted during the test so far, read through the shadow of the system
        // manager.
        return shadowOf(manager).getAllNotifications();
    }

    private static File picture() throws Exception {
        // Written to the cache directory so a file URI can point at it; the image is a 40×40
        // bitmap filled with a single colour.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4A90E2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static RecyclerView list(Activity main) {
        return AppDriver.view(main, "rv_chat_list");
    }

    private static View row(Activity main, int position) {
        // getChildAt indexes the laid-out children, not adapter positions; this works here because
        // both rows are on screen, and it returns null for a row that is not laid out.
        return list(main).getChildAt(position);
    }

    private static int id(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name, and a lookup with id 0 finds no view.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static String text(Activity activity, String id) {
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }

    /**
     * Same as the screen version, but searches only inside one list row, so names repeated across
     * rows do not clash.
     */
    private static String text(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }

    /** Whether a view of the screen shows the text. */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, TextView.class) != null;
    }

    private static Button button(View root, String text) {
        return find(root, text, Button.class);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type whose text
     * matches exactly, or null. Because Button extends TextView, button() can reuse it, and the
     * isInstance check comes before the cast to TextView.
     */
    private static <V extends TextView> V find(View view, String text, Class<V> cls) {
        if (cls.isInstance(view) && ((TextView) view).getText().toString().equals(text)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), text, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
