package com.priderio.shequ;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.net.BaseRetrofit;
import com.google.gson.JsonObject;
import com.priderio.shequ.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Drives the app the way Android and a user would, for the tests (as a JUnit rule) and the start
 * command: starts a fresh backend stand-in with the app's base URL and shop URL pointed at it, lets the main
 * looper run while requests finish on their threads, starts the screens the app asks for and taps
 * views by their id names.
 */
public class AppDriver extends ExternalResource {
    /** Ports used before in this JVM: a request left over from an earlier test must not reach a new stand-in. */
    private static final Set<Integer> USED_PORTS = new HashSet<>();
    public BackendServer server;
    private boolean stopped;

    @Override
    public void before() {
        try {
            server = BackendServer.start();
            while (!USED_PORTS.add(URI.create(server.baseUrl()).getPort())) {
                BackendServer other = BackendServer.start();
                server.stop();
                server = other;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(BaseRetrofit.BASE_URL_PROPERTY, server.baseUrl());
        // The outside shop servers' requests go to the stand-in's shop area (backend.Shop).
        System.setProperty(BaseRetrofit.SHOP_URL_PROPERTY, server.baseUrl());
    }

    @Override
    public void after() {
        stop();
    }

    public void stop() {
        if (!stopped) {
            stopped = true;
            server.stop();
        }
    }

    /** Logs the seed user in on the stand-in and stores the session as a login does. */
    public JsonObject logIn(int userId) {
        JsonObject login = server.login(server.users.get(userId));
        AppConfig.setToken(login.get("authorization").getAsString());
        return login;
    }

    /** Runs the main looper for the given app time, giving background requests real time too. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
    }

    /** Runs the main looper until the condition holds; fails after 60 s of real time (a busy machine is slow). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Waits for the app to ask for a screen, and answers that screen's intent. */
    public static Intent waitStarted() {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The last screen the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the app asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent WeChat sends back to the app's entry screen after the user granted the login. */
    public static Intent weChatAuthResponse(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "getuserinfo";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        if (!MMessageActV2.send(RuntimeEnvironment.getApplication(), args)) {
            throw new AssertionError("WeChat's answer was not delivered");
        }
        return nextStarted().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    public static <V extends View> V view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    public static void tap(Activity activity, String idName) {
        View v = view(activity, idName);
        if (v == null) {
            throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
