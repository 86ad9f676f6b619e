/*
 * Drives the My tab's presenter against the backend server held by the AppDriver rule, with an
 * anonymous view that logs each callback it cares about as a prefixed string in a shared list.
 * Each test sets up the server or the session, calls one presenter method, then polls with waitFor
 * until the expected entry lands, because answers arrive asynchronously. Toasts and started
 * screens are checked after that. A last test checks that cached strings are read back after the
 * shared-preferences cache is cleared.
 */
package com.priderio.shequ;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.utils.cache.CacheManager;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.fragment.my.MyContract;
import com.priderio.shequ.ui.fragment.my.MyPresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The base rules the jobs rest on, through the My tab's presenter and model with the test as its view. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    /**
     * A new rule instance comes with each test instance, so every test gets its own driver and
     * server; sessions are made through logIn.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Every recorded callback writes here with a prefix such as "name " or "login ", so one list
     * serves all callbacks and predicates match by content.
     */
    final List<String> shown = new ArrayList<>();
    MyPresenter presenter;

    @Before
    public void setUp() {
        presenter = new MyPresenter();
        // Only Head, Name, DiZhi, Login and DiZhis are recorded; the address is null and the other
        // callbacks do nothing, so tests can observe only those five.
        presenter.attachView(new MyContract.View() {
            public String getAddress() { return null; }
            public void toFachActivity(String facePhoto) { }
            public void Head(String head) { shown.add("head " + head); }
            public void Name(String name) { shown.add("name " + name); }
            public void DiZhi(String address) { shown.add("address " + address); }
            public void Login(String login) { shown.add("login " + login); }
            public void DiZhis(String address) { shown.add("no house " + address); }
            public void HousesId(String housesid) { }
            public void showError(String msg) { }
        });
    }

    @Test
    public void successReachesOnSuccessWithItsDataAndTheStoredTokenGoesWithEachRequest() {
        app.logIn(1);
        presenter.getListInfo();
        // The answer comes back on another path than this call, so the test polls the log instead
        // of asserting right after getListInfo.
        AppDriver.waitFor("profile", () -> shown.contains("name 张三"));
        assertTrue(shown.contains("login 登录成功"));

        // The token is read when each request is made: another user's session gets that user.
        JsonObject second = app.server.users.get(1).deepCopy();
        second.addProperty("id", 2);
        second.addProperty("real_name", "李四");
        app.server.users.put(2, second);
        // The same presenter is used with no rebuild between the two calls, so only the stored
        // token has changed.
        app.logIn(2);
        presenter.getListInfo();
        AppDriver.waitFor("second profile", () -> shown.contains("name 李四"));
    }

    @Test
    public void anotherCodeReachesOnFailureWithItsMessage() {
        // Every GET /api/user now fails with business code 3005 and a message; unlike 4003, this
        // must show the message and start no screen.
        app.server.route("GET", "/api/user", r -> {
            throw new BackendServer.Fail(3005, "服务繁忙");
        });
        app.logIn(1);
        presenter.getListInfo();
        // A failure shows up as a Login entry with nothing after the prefix.
        AppDriver.waitFor("failure", () -> shown.contains("login "));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void code4003OpensTheLoginScreen() {
        // No logIn here, so the request carries no session, and the app is expected to start the
        // login screen.
        presenter.getListInfo();
        AppDriver.waitFor("failure", () -> shown.contains("login "));
        assertEquals(LoginSecActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNetworkErrorReachesOnFailure() {
        // With the server stopped the request fails at the network level, and that failure is
        // reported through DiZhis.
        app.stop();
        presenter.getmyHouseAddress();
        AppDriver.waitFor("failure", () -> shown.contains("no house 您尚未绑定任何房屋信息"));
    }

    @Test
    public void cachedValuesAreReadBackAfterARestart() throws Exception {
        CacheManager.putString(AppConfig.appverid, "1001");
        // A new process reads the preferences from their file, not from the memory of the old one.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        Application app = RuntimeEnvironment.getApplication();
        // Reads the "cache" file directly, then through AppConfig and CacheManager, so both the
        // file name and the accessors are checked.
        assertEquals("1001", app.getSharedPreferences("cache", Context.MODE_PRIVATE).getString(AppConfig.appverid, null));
        assertEquals("1001", AppConfig.getVerID());
        // A key that was never written reads back as the empty string, not null.
        assertEquals("", CacheManager.getString("never-saved"));
    }

}
