package com.priderio.shequ;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.PopupWindow;
import android.webkit.CookieSyncManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Auth;
import backend.Messages;
import com.lv.baselibs.app.AppConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * The start command (see README): starts the backend stand-in, launches the manifest's launcher
 * activity as Android would, follows every screen the app opens, and writes a rendered screenshot
 * and the visible texts of each screen under target/run/. The system property "taps" lists steps
 * to take in turn once the start has settled, separated by commas:
 * an id name taps that view; "id=text" types the text into it; "id#n" taps item n of that list;
 * "back" presses Back; "login" logs the seed user in; "allow" grants the permissions the screen
 * asked for, as the user would in Android's dialog; "pick=path" answers the gallery or camera
 * the screen asked for with that file, as the host's picker would; "sms=id" types the last SMS
 * code the stand-in sent into that field, as the user would from the SMS; "wechat=code" answers
 * the app's WeChat login as WeChat would, granted with that code. Screens below the top one are
 * paused and stopped, and resumed (with their result) when the top one finishes, as Android does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRunner {
    private final File out = new File("target/run");
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The request code each screen was started with by the one below it, if any. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int shot;
    private AppDriver app;

    @Test
    public void run() throws IOException {
        out.mkdirs();
        app = new AppDriver();
        app.before();
        // A phone's WebView sets up the cookie store when the process first shows a page.
        CookieSyncManager.createInstance(RuntimeEnvironment.getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // -Dscreen=<activity class> starts that screen instead, as `am start -n` would.
        launcher.setClassName(RuntimeEnvironment.getApplication(), System.getProperty("screen", "").isEmpty()
                ? found.get(0).activityInfo.name : System.getProperty("screen"));
        open(launcher, -1);
        record("start");
        go();
        String taps = System.getProperty("taps", "");
        for (String step : taps.isEmpty() ? new String[0] : taps.split(",")) {
            if (screens.isEmpty()) {
                throw new IllegalStateException("the app has closed before the step " + step);
            }
            act(step.trim());
            go();
        }
        app.stop();
    }

    private void act(String step) throws IOException {
        Activity top = screens.peek().get();
        View root = dialogOrScreen(top);
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.equals("login")) {
            // As the login screen does: the session, then the IM account from api/userSig.
            app.logIn(1);
            String account = app.server.imAccount(app.server.users.get(1));
            AppConfig.setIMUserID(account);
            AppConfig.setIMUserSign(Messages.userSig(account));
        } else if (step.equals("allow")) {
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        } else if (step.startsWith("sms=")) {
            // As the user reads the SMS: the last code the stand-in sent.
            TextView field = find(root, top, step.substring(4));
            field.setText(Auth.of(app.server).lastSmsCode());
        } else if (step.startsWith("wechat=")) {
            // WeChat's answer to the app's login request, the user having granted it with this code.
            open(AppDriver.weChatAuthResponse(step.substring(7)), -1);
        } else if (step.startsWith("pick=")) {
            pick(top, new File(step.substring(5)));
        } else if (step.contains("=")) {
            TextView field = find(root, top, step.substring(0, step.indexOf('=')));
            field.setText(step.substring(step.indexOf('=') + 1));
        } else if (step.contains("#")) {
            RecyclerView list = find(root, top, step.substring(0, step.indexOf('#')));
            list.getChildAt(Integer.parseInt(step.substring(step.indexOf('#') + 1))).performClick();
        } else {
            find(root, top, step).performClick();
        }
        record(step);
    }

    /** Lets the app run, starting each screen it opens and dropping each one it finishes. */
    private void go() throws IOException {
        for (int round = 0, quiet = 0; round < 30 && quiet < 7; round++) {
            AppDriver.settle(1000);
            Activity top = screens.isEmpty() ? null : screens.peek().get();
            ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).peekNextStartedActivityForResult();
            Intent next = AppDriver.nextStarted();
            boolean changed = false;
            // The gallery and the camera are the host's part: a "pick" step answers them.
            if (next != null && next.getComponent() != null && !next.getComponent().getClassName().startsWith("com.luck.picture")) {
                boolean asked = forResult != null && forResult.intent.filterEquals(next);
                if (asked) {
                    shadowOf(top).getNextStartedActivityForResult();
                }
                open(next, asked ? forResult.requestCode : -1);
                changed = true;
            }
            changed |= dropFinished();
            if (screens.size() == 1 && screens.peek().get().isFinishing()) {
                // The last screen closed: Android destroys it and the app has left the screen.
                screens.pop().pause().stop().destroy();
                System.out.println("the app has closed");
            } else if (changed) {
                record("opened");
                quiet = 0;
            } else {
                quiet++;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            requestCodes.put(screen.get(), requestCode);
            screens.push(screen);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the finished screens; the one that comes on top gets its result and resumes. */
    private boolean dropFinished() {
        boolean changed = false;
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = screens.pop();
            Activity below = screens.peek().get();
            done.pause().stop().destroy();
            int requestCode = requestCodes.remove(done.get());
            if (requestCode >= 0) {
                shadowOf(below).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            }
            screens.peek().restart().resume();
            changed = true;
        }
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen != screens.peek() && screen.get().isFinishing()) {
                finished.add(screen);
            }
        }
        for (ActivityController<? extends Activity> screen : finished) {
            screens.remove(screen);
            screen.destroy();
        }
        return changed;
    }

    /** Answers the gallery or camera the screen started with the file. */
    private static void pick(Activity top, File file) {
        ShadowActivity.IntentForResult asked = shadowOf(top).getNextStartedActivityForResult();
        Intent result;
        if (asked.intent.getComponent() != null && asked.intent.getComponent().getClassName().startsWith("com.luck.picture")) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setCompressPath(file.getAbsolutePath());
            media.setCompressed(true);
            List<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            result = PictureSelector.putIntentResult(picked);
        } else {
            result = new Intent().setData(Uri.fromFile(file));
        }
        shadowOf(top).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    private void record(String why) throws IOException {
        AppDriver.settle(1500);
        Activity top = screens.peek().get();
        String name = String.format("%02d-%s", ++shot, top.getClass().getSimpleName());
        View root = dialogOrScreen(top);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            txt.println("after: " + why);
            if (ShadowToast.getLatestToast() != null) {
                txt.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            texts(root, txt);
        }
        System.out.println("screen " + name + " after " + why);
    }

    /** What shows on top: a popup, a dialog, or the screen. */
    private static View dialogOrScreen(Activity top) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    private static void texts(View view, PrintWriter txt) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 && view.getResources() != null ? idName(view) : "";
            txt.println((view instanceof EditText ? "[field] " : "") + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), txt);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId()) + ": ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Activity top, String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        View v = root.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + top.getClass().getSimpleName());
        }
        return (V) v;
    }
}
