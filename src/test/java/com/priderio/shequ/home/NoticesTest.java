/*
 * Publishes ten notices on the backend, then drives the notice list and one notice's details
 * screen under Robolectric. The list is checked page by page. A tap on the first row is followed
 * into the details screen, and the read count is checked both on screen and in the server's stored
 * notice.
 */
package com.priderio.shequ.home;

import static com.priderio.shequ.home.HomePageTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.AppDriver;
import com.priderio.shequ.ui.activity.details.DetailsActivity;
import com.priderio.shequ.ui.activity.notice.NoticeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Home;

/** The notices: the paged list and a notice's page. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void theListLoadsPageByPageAndANoticeOpensWithItsReadCount() {
        // Each title and body carries its index, so the row reading 10 at the top shows the last
        // published notice is expected first.
        for (int i = 1; i <= 10; i++) {
            Home.of(app.server).publishNotice("物业通知 " + i, "<p>第" + i + "号通知</p>");
        }
        NoticeActivity notices = AppDriver.launch(NoticeActivity.class);
        RecyclerView list = AppDriver.view(notices, "rx_notive_rx");
        // The first page is expected to hold exactly ten rows. Settling afterwards gives the list
        // time to lay out its rows before getChildAt(0) is read.
        AppDriver.waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        AppDriver.settle(200);
        assertEquals("物业通知 10", text(list.getChildAt(0), "tx_notice_title"));
        assertEquals("幸福街道", text(list.getChildAt(0), "tx_notice_title2"));

        ((SmartRefreshLayout) AppDriver.view(notices, "refreshLayout_month")).autoLoadMore();
        // Triggering load-more fetches page two, and the total is expected to go from 10 to 12.
        AppDriver.waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);

        list.getChildAt(0).performClick();
        Intent open = AppDriver.nextStarted();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        // The extra key is spelled notiveid, as the app reads it. Index 0 of the server's notice
        // list is expected to be the notice in the first row.
        assertEquals(Home.of(app.server).notices.get(0).get("id").getAsString(), open.getStringExtra("notiveid"));
        DetailsActivity details = (DetailsActivity) AppDriver.follow(open);
        AppDriver.waitFor("notice", () -> text(details, "tx_details_title").equals("物业通知 10"));
        // Opening the notice counts one read: it is shown here, and the server's stored count is
        // checked at the end.
        assertEquals("1", text(details, "tx_details_readnumber"));
        assertEquals("幸福街道", text(details, "tx_details_belongStreet"));
        WebView body = AppDriver.view(details, "wv_details");
        // The body HTML reaches the WebView through loadDataWithBaseURL, which the shadow records
        // as the last load.
        assertEquals("<p>第10号通知</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
        assertEquals(1, Home.of(app.server).notices.get(0).get("read_number").getAsInt());
    }
}
