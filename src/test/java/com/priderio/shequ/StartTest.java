package com.priderio.shequ;

import static org.junit.Assert.*;

import android.content.Intent;

import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.ui.activity.advert.AdvertActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.ui.activity.welcome.WelComeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startRegistersTheDeviceAndOpensTheAdvertThenMain() {
        AppDriver.launch(WelComeActivity.class);
        AppDriver.waitFor("verid", () -> !AppConfig.getVerID().isEmpty());
        assertEquals(1, app.server.devices.size());
        AppDriver.settle(3500);
        Intent next = AppDriver.nextStarted();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());
        AppDriver.follow(next);
        AppDriver.settle(6000);
        Intent main = AppDriver.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppDriver.follow(main);
        AppDriver.settle(2000);
    }
}
