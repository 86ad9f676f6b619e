package com.priderio.shequ;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start command (see README): starts the backend stand-in, launches the manifest's launcher
 * activity as Android would, follows every screen the app opens, and writes a rendered screenshot
 * and the visible texts of each screen under target/run/. The system property "taps" lists steps
 * to take in turn once the start has settled, separated by commas:
 * an id name taps that view; "id=text" types the text into it; "id#n" taps item n of that list;
 * "back" presses Back; "login" logs the seed user in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRunner {
    private final File out = new File("target/run");
    private final Deque<Activity> screens = new ArrayDeque<>();
    private int shot;
    private AppDriver app;

    @Test
    public void run() throws IOException {
        out.mkdirs();
        app = new AppDriver();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        screens.push(AppDriver.follow(launcher));
        record("start");
        go();
        String taps = System.getProperty("taps", "");
        for (String step : taps.isEmpty() ? new String[0] : taps.split(",")) {
            act(step.trim());
            go();
        }
        app.stop();
    }

    private void act(String step) throws IOException {
        Activity top = screens.peek();
        View root = dialogOrScreen(top);
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.equals("login")) {
            app.logIn(1);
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
        for (int round = 0; round < 20; round++) {
            AppDriver.settle(1000);
            Intent next = AppDriver.nextStarted();
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                screens.push(AppDriver.follow(next));
                changed = true;
            }
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                screens.pop();
                changed = true;
            }
            if (changed) {
                record("opened");
            } else if (round > 6) {
                return;
            }
        }
    }

    private void record(String why) throws IOException {
        AppDriver.settle(1500);
        Activity top = screens.peek();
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

    private static View dialogOrScreen(Activity top) {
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
