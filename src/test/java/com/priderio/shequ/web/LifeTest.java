/*
 * Robolectric tests for the Life tab of MainActivity and for LifeDetailsActivity, run against the
 * fake server's seed data. The paging test copies the first seeded news item into ids 4 to 25, for
 * 25 items in all. The list is then expected to fill 20 rows on its first page, grow to 25 on
 * load-more, and return to 20 on refresh. A tap then opens the detail screen for the item's id.
 * The second test asks for an id the server lacks. The helpers titleAt and text read the strings
 * that are shown.
 */
package com.priderio.shequ.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.ui.activity.lifedetails.LifeDetailsActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Life tab: the news list with refresh and paging, and a news item's detail. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void newsListPagesDownwardsRefreshesAndOpensAnItemsDetail() {
        JsonArray news = app.server.seed.getAsJsonArray("news");
        // Adding 22 copies is what brings the total to the 25 rows counted below; each copy
        // differs only in id and title.
        for (int id = 4; id <= 25; id++) {
            JsonObject item = news.get(0).getAsJsonObject().deepCopy();
            item.addProperty("id", id);
            item.addProperty("title", "资讯 " + id);
            news.add(item);
        }
        MainActivity main = AppDriver.launch(MainActivity.class);
        // The tab is tapped only once MainActivity has selected its home tab.
        AppDriver.waitFor("tabs", () -> AppDriver.view(main, "ll_menu_home_page").isSelected());
        AppDriver.tap(main, "ll_menu_life");
        RecyclerView list = AppDriver.view(main, "rv_life_view");
        // The first load stops at 20 rows, which gives the page size.
        AppDriver.waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);

        SmartRefreshLayout refresh = AppDriver.view(main, "refreshLayout_life");
        refresh.autoLoadMore();
        // Load-more adds the remaining 5 below, so row 0 is still the first seeded item and row 24
        // is the last copy.
        AppDriver.waitFor("page 2 below page 1", () -> list.getAdapter().getItemCount() == 25);
        assertEquals("社区举办冬季运动会", titleAt(list, 0));
        assertEquals("资讯 25", titleAt(list, 24));

        AppDriver.settle(1000);
        // Refresh replaces both pages with page 1 alone, so the count goes back from 25 to 20.
        refresh.autoRefresh();
        AppDriver.waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 20);

        list.scrollToPosition(0);
        AppDriver.settle(100);
        // Row 1 holds the item with id 2, which is passed on as the string "2".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(LifeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("life_id"));

        LifeDetailsActivity detail = (LifeDetailsActivity) AppDriver.follow(next);
        AppDriver.waitFor("detail", () -> text(detail, "tx_life_details_title").equals("垃圾分类知识讲座"));
        assertEquals("2026-12-11", text(detail, "tx_life_details_time"));
        assertEquals("资讯详情", text(detail, "tv_title"));
        WebView content = AppDriver.view(detail, "wv_life_details");
        // The content is loaded as HTML data with a base URL, not as a URL.
        assertEquals("<p>讲座将于下周三举行。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aNewsItemTheServerDoesNotHaveShowsItsMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeDetailsActivity.class);
        intent.putExtra("life_id", "99");
        LifeDetailsActivity detail = AppDriver.launch(LifeDetailsActivity.class, intent);
        // Id 99 is absent from the seed, so the server's message comes back as a toast and the
        // title stays empty.
        AppDriver.waitFor("toast", () -> "该资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(detail, "tx_life_details_title"));
    }

    static String titleAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled to and allowed to settle first.
        list.scrollToPosition(position);
        AppDriver.settle(100);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(com.priderio.shequ.R.id.tx_life_title)).getText().toString();
    }

    static String text(android.app.Activity activity, String id) {
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }
}
