/*
 * Edits the profile through MyMyActivity, the other information through MyMessageActivity and the
 * face photo through FaceActivity, logged in as user 1. user is the backend's own record for that
 * user, so assertions read what the server stored. Uploaded files are compared byte for byte
 * through the server's file map, keyed by the last path segment of the returned URL. pickPicture
 * and pickLast drive the photo chooser popup and the wheel picker dialog. The IM manager is logged
 * out after each test so its login does not carry over.
 */
package com.priderio.shequ.my;

import static com.priderio.shequ.my.MyTabTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.myface.FaceActivity;
import com.priderio.shequ.ui.activity.mymessage.MyMessageActivity;
import com.priderio.shequ.ui.activity.mymy.MyMyActivity;
import backend.Messages;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Editing the profile, the other information and the face photo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The JsonObject taken from the server's users map. Changes the app saves show up here, and
     * edits made here reach the app on its next load.
     */
    JsonObject user;

    @Before
    public void setUp() {
        app.logIn(1);
        user = app.server.users.get(1);
        // Camera and storage permissions are granted before any screen opens, since the photo
        // flows need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The IM manager is a singleton, so logging out keeps this test's login out of the next.
        V2TIMManager.getInstance().logout(new Callback());
    }

    @Test
    public void aNewAvatarNameAndGenderAreSavedAndReachTheImProfile() throws IOException {
        // The IM login comes first, so saving the profile can also update the IM nickname and
        // avatar.
        V2TIMManager.getInstance().login("user1", Messages.userSig("user1"), new Callback());
        AppDriver.waitFor("IM login", () -> "user1".equals(V2TIMManager.getInstance().getLoginUser()));
        MyMyActivity screen = AppDriver.launch(MyMyActivity.class);
        AppDriver.waitFor("profile", () -> text(screen, "et_mymy_name").equals("张三"));
        assertEquals("男", text(screen, "tx_mymy_sex"));
        assertEquals("13800000001", text(screen, "et_mymy_phone"));

        AppDriver.tap(screen, "my_my_linear_02");
        // The avatar row opens the photo chooser, and the picked bytes are kept to compare with
        // the upload.
        byte[] picture = pickPicture(screen);
        ((TextView) AppDriver.view(screen, "et_mymy_name")).setText("李四");
        AppDriver.tap(screen, "my_my_linear_04");
        // Drags the gender wheel to its last value, which the screen shows as 未知 and the server
        // stores as 3.
        pickLast();
        assertEquals("未知", text(screen, "tx_mymy_sex"));
        // The save button sits in the title bar, and the screen finishes once everything is saved.
        AppDriver.tap(screen, "tv_right_second");
        AppDriver.waitFor("saved", screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        String avatar = user.get("avatar").getAsString();
        // The avatar URL's file name is the key under which the server holds the uploaded bytes.
        assertArrayEquals(picture, app.server.files.get(avatar.substring(avatar.lastIndexOf('/') + 1)));
        assertEquals("李四", user.get("real_name").getAsString());
        assertEquals(3, user.get("gender").getAsInt());
        assertEquals("李四", AppConfig.getRealName());
        // IM updates are asynchronous, so the nickname and face URL are read back as the sender's
        // profile on a fresh message from user1.
        AppDriver.waitFor("IM profile", () -> "李四".equals(sendToGridManager().getNickName()));
        assertEquals(avatar, sendToGridManager().getFaceUrl());

        // A new screen loads the saved values from the server.
        MyMyActivity again = AppDriver.launch(MyMyActivity.class);
        AppDriver.waitFor("saved profile", () -> text(again, "et_mymy_name").equals("李四"));
        assertEquals("未知", text(again, "tx_mymy_sex"));
    }

    @Test
    public void aTypedNameStaysWhenTheProfileComesBackFromAnotherScreen() {
        // A controller is kept so the screen can be stopped and restarted, as when returning from
        // another screen.
        ActivityController<MyMyActivity> controller = Robolectric.buildActivity(MyMyActivity.class).setup();
        MyMyActivity screen = controller.get();
        AppDriver.waitFor("profile", () -> text(screen, "et_mymy_name").equals("张三"));
        ((TextView) AppDriver.view(screen, "et_mymy_name")).setText("李四");
        AppDriver.tap(screen, "my_my_linear_06");
        assertEquals(MyMessageActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // Meanwhile the phone changed on the server: the reload on return shows it.
        user.addProperty("tel", "13800000009");
        // The full stop-and-restart cycle triggers the reload. The phone updates, but the name
        // typed before leaving is kept rather than replaced by the server's 张三.
        controller.pause().stop().restart().resume();
        AppDriver.waitFor("reloaded profile", () -> text(screen, "et_mymy_phone").equals("13800000009"));
        assertEquals("李四", text(screen, "et_mymy_name"));
    }

    @Test
    public void anEmptyNameIsNotSaved() {
        MyMyActivity screen = AppDriver.launch(MyMyActivity.class);
        AppDriver.waitFor("profile", () -> text(screen, "et_mymy_name").equals("张三"));
        ((TextView) AppDriver.view(screen, "et_mymy_name")).setText(" ");
        // A name of only a space counts as empty. The save is refused with a toast, the screen
        // stays open and the server keeps the old name.
        AppDriver.tap(screen, "tv_right_second");
        AppDriver.settle(500);
        assertEquals(screen.getString(R.string.real_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("张三", user.get("real_name").getAsString());
    }

    @Test
    public void theOtherInformationIsSavedAndShownAgain() {
        MyMyActivity profile = AppDriver.launch(MyMyActivity.class);
        AppDriver.tap(profile, "my_my_linear_06");
        MyMessageActivity screen = (MyMessageActivity) AppDriver.follow(AppDriver.nextStarted());
        // The information screen is reached from the profile screen and fills its fields
        // asynchronously.
        AppDriver.waitFor("information", () -> text(screen, "my_message_text_sr").equals("1990-01-01"));
        assertEquals("已婚", text(screen, "my_message_text_hxzt"));
        assertEquals("技校", text(screen, "my_message_text_whcd"));

        AppDriver.tap(screen, "my_message_sr");
        // The date row is expected to open an AlertDialog holding a DatePicker.
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the first tap opens the date dialog", date != null && date.isShowing());
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(1985, 4, 20);
        // DatePicker months count from 0, so month 4 is May and the server stores 1985-05-20.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both wheels are dragged to their last entries. Marriage is stored as 3 and shown again
        // as 不详; education is stored as 10 and shown again as 博士.
        AppDriver.tap(screen, "my_message_hyzt");
        pickLast();
        AppDriver.tap(screen, "my_message_whcd");
        pickLast();
        ((TextView) AppDriver.view(screen, "my_message_text_sfzhm")).setText("330102198505200011");
        ((TextView) AppDriver.view(screen, "my_message_text_dwmc")).setText("阳光物业");
        ((TextView) AppDriver.view(screen, "my_message_text_zy")).setText("会计");
        // Each of the six edits is checked on the server record once the screen finishes.
        AppDriver.tap(screen, "tv_right_second");
        AppDriver.waitFor("saved", screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1985-05-20", user.get("birthday").getAsString());
        assertEquals(3, user.get("marriage").getAsInt());
        assertEquals(10, user.get("education").getAsInt());
        assertEquals("330102198505200011", user.get("card_no").getAsString());
        assertEquals("阳光物业", user.get("service_unit").getAsString());
        assertEquals("会计", user.get("position").getAsString());

        // A fresh screen shows what the server returned, including the labels for the stored
        // codes.
        MyMessageActivity again = AppDriver.launch(MyMessageActivity.class);
        AppDriver.waitFor("saved information", () -> text(again, "my_message_text_sr").equals("1985-05-20"));
        assertEquals("不详", text(again, "my_message_text_hxzt"));
        assertEquals("博士", text(again, "my_message_text_whcd"));
        assertEquals("330102198505200011", text(again, "my_message_text_sfzhm"));
        assertEquals("阳光物业", text(again, "my_message_text_dwmc"));
        assertEquals("会计", text(again, "my_message_text_zy"));
    }

    @Test
    public void aFacePhotoIsUploadedShownOnTheMyTabAndDeleted() throws IOException {
        // A controller is kept so MainActivity can be paused and resumed later to reload the
        // profile.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.waitFor("tabs", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        AppDriver.tap(main, "ll_menu_mine");
        AppDriver.waitFor("profile", () -> text(main, "tx_my_name").equals("张三"));
        AppDriver.tap(main, "my_linear_06");
        FaceActivity face = (FaceActivity) AppDriver.follow(AppDriver.nextStarted());
        // With no photo yet, the add panel is shown.
        assertEquals(View.VISIBLE, AppDriver.view(face, "rl_add_face_img_fir_all").getVisibility());

        AppDriver.tap(face, "bt_upload_img");
        byte[] picture = pickPicture(face);
        // Picking a picture shows the confirm button, and confirming uploads it and then shows the
        // delete button.
        assertEquals(View.VISIBLE, AppDriver.view(face, "bt_confirm_face_img").getVisibility());
        AppDriver.tap(face, "bt_confirm_face_img");
        AppDriver.waitFor("uploaded", () -> AppDriver.view(face, "bt_cancle_face_img").getVisibility() == View.VISIBLE);
        assertEquals(face.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertEquals(face.getString(R.string.set_success), text(face, "tv_add_face_img_sec_title"));
        String photo = user.get("face_photo").getAsString();
        assertArrayEquals(picture, app.server.files.get(photo.substring(photo.lastIndexOf('/') + 1)));

        // Resuming reloads the profile, and until the reload arrives the entry still carries the
        // old empty extra. The wait therefore taps the entry on each try and keeps the last intent
        // in a one-slot array the lambda can write to.
        controller.pause().resume();
        Intent[] opened = new Intent[1];
        AppDriver.waitFor("the reloaded profile's photo", () -> {
            AppDriver.tap(main, "my_linear_06");
            opened[0] = AppDriver.nextStarted();
            return photo.equals(opened[0].getStringExtra("facePhoto"));
        });
        Intent next = opened[0];
        FaceActivity again = (FaceActivity) AppDriver.follow(next);
        // Given the stored URL, the face screen shows the success tag. Deleting clears the photo
        // on the server and brings back the add panel.
        assertEquals(View.VISIBLE, AppDriver.view(again, "iv_face_icon_success_tag").getVisibility());
        AppDriver.tap(again, "bt_cancle_face_img");
        AppDriver.waitFor("deleted", () -> AppDriver.view(again, "rl_add_face_img_fir_all").getVisibility() == View.VISIBLE);
        assertEquals("", user.get("face_photo").getAsString());
    }

    /** In the photo chooser the screen opened, picks a new picture from the gallery; returns its bytes. */
    static byte[] pickPicture(Activity screen) throws IOException {
        // The chooser is a popup window rather than an activity, and its gallery row starts an
        // ACTION_PICK for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = File.createTempFile("picked", ".png");
        // The bytes include System.nanoTime, so each call writes different content and the byte
        // comparison can only pass for this file.
        byte[] picture = ("picture " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), picture);
        // The result is delivered by hand with a file Uri, the shape a gallery answer takes.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.settle(200);
        return picture;
    }

    /** In the picker dialog showing, drags the wheel to its last value and confirms. */
    static void pickLast() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Settling lets the dialog finish showing before the wheel, the first child of the pick
        // view, is looked up.
        AppDriver.settle(100);
        View wheel = ((ViewGroup) dialog.findViewById(R.id.pv_info_pick)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // One gesture sharing a down time: press at y 100, move to 60, then move to -3000 twice
        // and release, each event one second after the last. The long upward drag is what carries
        // the wheel to its last value.
        float[] ys = {100, 60, -3000, -3000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, actions[i], 50, ys[i], 0));
        }
        // Settling lets the wheel stop before tv_pick confirms the choice.
        AppDriver.settle(500);
        dialog.findViewById(R.id.tv_pick).performClick();
        AppDriver.settle(100);
    }

    /** A message user1 sends now, as the IM stand-in stores it with the sender's profile. */
    static V2TIMMessage sendToGridManager() {
        // Sends 你好 from user1 to wgy1 with a signature made for user1, so the returned message
        // carries user1's current profile.
        return IMStore.deliver("user1", Messages.userSig("user1"), "wgy1", "你好");
    }

    /**
     * Ignores both outcomes; the tests check IM state by waiting on getLoginUser instead.
     */
    static class Callback implements V2TIMCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    }
}
