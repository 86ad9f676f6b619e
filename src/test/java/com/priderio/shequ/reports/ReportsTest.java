/*
 * Exercises the repair-report screens end to end under Robolectric. It covers the report list with
 * its state tabs and category popup, filing a report through its pickers, the detail with photos
 * and cancelling, and a failing photo upload. Each test logs in as user 1 and works against the
 * Reports store of the test backend, which starts with two reports; tests add copies, read filed
 * reports back and check statuses there. Child screens started for a result are opened from a
 * peeked request and driven. returnFrom then consumes that request and delivers the child's
 * result, as Android would, and pickPhoto answers the gallery request with a temp file.
 */
package com.priderio.shequ.reports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.priderio.shequ.AppDriver;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.newsadd.AddNewsReceivedActivity;
import com.priderio.shequ.ui.activity.newsreceived.NewsReceivedActivity;
import com.priderio.shequ.ui.activity.newsreceiveddetails.NewsReceivedDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import backend.Reports;

/** Repair reports: the list, filing one with its type, time and photo, its detail and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The backend's report store, read and changed directly by the tests; setUp sets it once the
     * user is logged in.
     */
    Reports reports;

    @Before
    public void setUp() {
        app.logIn(1);
        reports = Reports.of(app.server);
    }

    @Test
    public void theListFiltersByStateAndCategoryPagesAndOpensAReport() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of report 502 with ids 600 to 609 bring the store to 12 reports, more
            // than the 10 the first page shows.
            JsonObject copy = reports.reports.get(502).deepCopy();
            copy.addProperty("id", 600 + i);
            reports.reports.put(600 + i, copy);
        }
        NewsReceivedActivity list = AppDriver.launch(NewsReceivedActivity.class);
        // The list shows exactly 10 rows until more is loaded, and then the remaining 2 arrive.
        AppDriver.waitFor("first page", () -> rows(list) == 10);
        ((SmartRefreshLayout) AppDriver.view(list, "srl_news_refresh")).autoLoadMore();
        AppDriver.waitFor("second page", () -> rows(list) == 12);
        AppDriver.settle(2500);

        AppDriver.tap(list, "tv_news_received_processed");
        // The processed tab leaves one report, whose status label is checked.
        AppDriver.waitFor("processed", () -> rows(list) == 1);
        RecyclerView rows = AppDriver.view(list, "rx_news_rx");
        assertEquals("已处理", text(rows.getChildAt(0), R.id.tv_item_news_received_status));
        AppDriver.tap(list, "tv_right_news_received");
        // Item 1 of the category popup narrows the processed tab to a category with no reports, so
        // the list empties.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .<android.widget.ListView>findViewById(R.id.listview1).performItemClick(null, 1, 1);
        AppDriver.waitFor("property reports", () -> rows(list) == 0);

        // Back on the all tab, category item 0 shows 10 rows, one page of reports.
        AppDriver.tap(list, "tv_news_received_whole");
        AppDriver.tap(list, "tv_right_news_received");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .<android.widget.ListView>findViewById(R.id.listview1).performItemClick(null, 0, 0);
        AppDriver.waitFor("grid reports", () -> rows(list) == 10);
        // The first row is report 609, the last copy added, and it opens the detail for a result
        // with its id as a string.
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(NewsReceivedDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("609", opened.intent.getStringExtra("id"));
    }

    @Test
    public void aReportIsFiledWithTypeTimeAndPhotoAndShowsInTheList() throws Exception {
        NewsReceivedActivity list = AppDriver.launch(NewsReceivedActivity.class);
        AppDriver.waitFor("list", () -> rows(list) == 2);
        AppDriver.tap(list, "iv_news_received_add");
        // getNextStartedActivityForResult consumes the request; addAsked is kept so the add
        // screen's result can be delivered back at the end.
        ShadowActivity.IntentForResult addAsked = shadowOf(list).getNextStartedActivityForResult();
        AddNewsReceivedActivity add = (AddNewsReceivedActivity) AppDriver.follow(addAsked.intent);

        AppDriver.<TextView>view(add, "edit_add_news_received_details_name").setText("水管漏水");
        AppDriver.tap(add, "tv_add_address_select");
        // The address list shows the user's two houses, and the first one fills the address.
        AppDriver.waitFor("my houses", () -> AppDriver.<RecyclerView>view(add, "rv_add_news_address").getChildCount() == 2);
        AppDriver.<RecyclerView>view(add, "rv_add_news_address").getChildAt(0).performClick();
        assertEquals("阳光小区2幢1单元301室", text(add.getWindow().getDecorView(), R.id.edit_add_news_received_address));

        AppDriver.tap(add, "edit_add_news_received_type");
        // Item 0 of the property types, once confirmed, returns its type name to the form.
        Activity types = pickFrom(add, "rv_news_type_property", 0);
        AppDriver.tap(types, "tv_news_type_confirm");
        returnFrom(add, types);
        assertEquals("水电维修", text(add.getWindow().getDecorView(), R.id.edit_add_news_received_type));

        AppDriver.tap(add, "edit_add_news_received_time");
        // Peeking leaves the request pending so returnFrom can consume it with the child's result.
        Activity times = AppDriver.follow(shadowOf(add).peekNextStartedActivityForResult().intent);
        // Day row 1 is picked first, after which four time slots load and the first one is picked.
        AppDriver.<RecyclerView>view(times, "rv_hope_time_left").getChildAt(1).performClick();
        AppDriver.waitFor("slots", () -> AppDriver.<RecyclerView>view(times, "rv_hope_time_rigth").getChildCount() == 4);
        AppDriver.<RecyclerView>view(times, "rv_hope_time_rigth").getChildAt(0).performClick();
        returnFrom(add, times);
        assertEquals("明天  09:00-10:00", text(add.getWindow().getDecorView(), R.id.edit_add_news_received_time));

        byte[] photo = "photo of the leak".getBytes();
        pickPhoto(add, photo);
        AppDriver.<TextView>view(add, "edit_add_news_received_content").setText("厨房水管漏水");
        AppDriver.tap(add, "bt_news_received_details_but");
        AppDriver.waitFor("filed", add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The filed report is the third value in the store, after the two it starts with.
        JsonObject filed = new ArrayList<>(reports.reports.values()).get(2);
        assertEquals("水管漏水", filed.get("name").getAsString());
        assertEquals("阳光小区2幢1单元301室", filed.get("thing_address").getAsString());
        assertEquals("水电维修", filed.get("category_name").getAsString());
        assertEquals(2, filed.get("sub_system_type").getAsInt());
        // The form shows two spaces between the day and the slot, while the stored service_time
        // has one.
        assertEquals("明天 09:00-10:00", filed.get("service_time").getAsString());
        String url = filed.getAsJsonArray("images").get(0).getAsJsonObject().get("image").getAsString();
        // The image URL's last path segment names the upload in server.files, which must hold the
        // photo's exact bytes.
        assertArrayEquals(photo, app.server.files.get(url.substring(url.lastIndexOf('/') + 1)));

        // Delivering the add screen's result code makes the list reload before filtering.
        shadowOf(list).receiveResult(addAsked.intent, shadowOf(add).getResultCode(), null);
        AppDriver.tap(list, "tv_right_news_received");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .<android.widget.ListView>findViewById(R.id.listview1).performItemClick(null, 1, 1);
        AppDriver.waitFor("the new report", () -> rows(list) == 1);
        assertEquals("厨房水管漏水", text(AppDriver.<RecyclerView>view(list, "rx_news_rx").getChildAt(0), R.id.tv_item_news_received_content));
    }

    @Test
    public void aReportNeedsNameAddressTypeAndTime() {
        AddNewsReceivedActivity add = AppDriver.launch(AddNewsReceivedActivity.class);
        // Each pass fills one more field and taps submit, so the toast names the first field still
        // missing: name, then address, then type, then time.
        int[] toasts = {R.string.news_toast_name, R.string.news_toast_address, R.string.news_toast_id, R.string.news_toast_time};
        for (int i = 0; i < toasts.length; i++) {
            if (i == 1) {
                AppDriver.<TextView>view(add, "edit_add_news_received_details_name").setText("水管漏水");
            } else if (i == 2) {
                AppDriver.tap(add, "tv_add_address_select");
                AppDriver.waitFor("my houses", () -> AppDriver.<RecyclerView>view(add, "rv_add_news_address").getChildCount() == 2);
                AppDriver.<RecyclerView>view(add, "rv_add_news_address").getChildAt(0).performClick();
            } else if (i == 3) {
                AppDriver.tap(add, "edit_add_news_received_type");
                Activity types = pickFrom(add, "rv_news_type_grid", 1);
                AppDriver.tap(types, "tv_news_type_confirm");
                returnFrom(add, types);
            }
            AppDriver.tap(add, "bt_news_received_details_but");
            assertEquals(add.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submits stored a report.
        assertEquals(2, reports.reports.size());
    }

    @Test
    public void aReportShowsItsPhotosAndAPendingOneCanBeCancelled() {
        JsonObject photo = new JsonObject();
        // A photo whose file name is percent-encoded is added to report 502 before the detail
        // opens.
        photo.addProperty("image", app.server.baseUrl() + "files/%E5%9B%BE.png");
        reports.reports.get(502).getAsJsonArray("images").add(photo);
        NewsReceivedDetailsActivity detail = open(502);
        assertEquals("小区东门垃圾桶满了", text(detail.getWindow().getDecorView(), R.id.tv_news_received_details_content));
        assertEquals("今天 09:00-10:00", text(detail.getWindow().getDecorView(), R.id.tv_news_received_details_time));
        AppDriver.waitFor("photo", () -> AppDriver.<RecyclerView>view(detail, "rv_news_received_details_img").getChildCount() == 1);
        AppDriver.<RecyclerView>view(detail, "rv_news_received_details_img").getChildAt(0)
                .findViewById(R.id.iv_news_received_manage).performClick();
        // Tapping the thumbnail starts the image viewer, which is matched by its class name.
        Intent viewer = AppDriver.nextStarted();
        assertEquals("com.king.image.imageviewer.ImageViewerActivity", viewer.getComponent().getClassName());
        Activity full = AppDriver.follow(viewer);
        assertEquals(View.VISIBLE, full.getWindow().getDecorView().getVisibility());
        assertFalse(full.isFinishing());
        ViewGroup shown = (ViewGroup) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the viewer's root view shows the position, one of one.
        assertEquals("1/1", ((TextView) shown.getChildAt(1)).getText().toString());

        // Cancelling asks for confirmation, and the positive button sends the cancel and closes
        // the detail.
        AppDriver.tap(detail, "bt_news_received_details_but");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor("cancelled", detail::isFinishing);
        // After cancelling, the store holds status 2 for the report, and the cancelled tab below
        // lists it.
        assertEquals(2, reports.reports.get(502).get("status").getAsInt());

        NewsReceivedDetailsActivity again = open(502);
        // When reopened, a cancelled report offers no cancel button.
        assertEquals(View.GONE, AppDriver.view(again, "bt_news_received_details_but").getVisibility());
        NewsReceivedActivity list = AppDriver.launch(NewsReceivedActivity.class);
        AppDriver.tap(list, "tv_news_received_bealreadycanceled");
        AppDriver.waitFor("cancelled list", () -> rows(list) == 1);
        assertEquals("已取消", text(AppDriver.<RecyclerView>view(list, "rx_news_rx").getChildAt(0), R.id.tv_item_news_received_status));
    }

    @Test
    public void aFailedPhotoUploadIsToldAndTheReportCanBeSentAgain() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        // Replaces the upload route so that each upload is counted and fails with code 5000 and a
        // message.
        app.server.route("POST", "/api/images", r -> {
            uploads.incrementAndGet();
            throw new BackendServer.Fail(5000, "图片上传失败");
        });
        AddNewsReceivedActivity add = AppDriver.launch(AddNewsReceivedActivity.class);
        AppDriver.<TextView>view(add, "edit_add_news_received_details_name").setText("水管漏水");
        AppDriver.tap(add, "tv_add_address_select");
        AppDriver.waitFor("my houses", () -> AppDriver.<RecyclerView>view(add, "rv_add_news_address").getChildCount() == 2);
        AppDriver.<RecyclerView>view(add, "rv_add_news_address").getChildAt(0).performClick();
        AppDriver.tap(add, "edit_add_news_received_type");
        Activity types = pickFrom(add, "rv_news_type_property", 0);
        AppDriver.tap(types, "tv_news_type_confirm");
        returnFrom(add, types);
        AppDriver.tap(add, "edit_add_news_received_time");
        // pickFrom is reused for the time screen, tapping day row 1.
        Activity times = pickFrom(add, "rv_hope_time_left", 1);
        AppDriver.waitFor("slots", () -> AppDriver.<RecyclerView>view(times, "rv_hope_time_rigth").getChildCount() > 0);
        AppDriver.<RecyclerView>view(times, "rv_hope_time_rigth").getChildAt(0).performClick();
        returnFrom(add, times);
        pickPhoto(add, "photo of the leak".getBytes());

        AppDriver.tap(add, "bt_news_received_details_but");
        // The upload failure reaches the user as a toast.
        AppDriver.waitFor("the upload error", () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.tap(add, "bt_news_received_details_but");
        // The second tap uploads again instead of reusing an earlier result; the form stays open
        // and no report is stored.
        AppDriver.waitFor("a second upload", () -> uploads.get() == 2);
        assertFalse(add.isFinishing());
        assertEquals(2, reports.reports.size());
    }

    private static NewsReceivedDetailsActivity open(int id) {
        // The id extra is passed as a string, the same way the list passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsReceivedDetailsActivity.class).putExtra("id", id + "");
        NewsReceivedDetailsActivity detail = AppDriver.launch(NewsReceivedDetailsActivity.class, intent);
        // Waits until both name and title are filled, which shows the report has loaded.
        AppDriver.waitFor("report", () -> text(detail.getWindow().getDecorView(), R.id.tv_news_received_details_name).length() > 0
                && !text(detail.getWindow().getDecorView(), R.id.tv_news_received_details_title).isEmpty());
        return detail;
    }

    /** Opens the screen the caller started for a result and taps item n of its list once filled. */
    private static Activity pickFrom(Activity caller, String list, int n) {
        // Peeks so the request stays pending for returnFrom.
        Activity child = AppDriver.follow(shadowOf(caller).peekNextStartedActivityForResult().intent);
        AppDriver.waitFor(list, () -> AppDriver.<RecyclerView>view(child, list).getChildCount() > n);
        AppDriver.<RecyclerView>view(child, list).getChildAt(n).performClick();
        return child;
    }

    /** Hands the finished child's result back to the caller, as Android does. */
    private static void returnFrom(Activity caller, Activity child) {
        // The child must have finished itself after the confirm tap or the pick.
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // Consumes the pending request and delivers the child's result code and intent to the
        // caller's onActivityResult.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Picks a photo in the add-picture popup's gallery, as the host's picker answers. */
    private static void pickPhoto(Activity add, byte[] content) throws Exception {
        // The first cell of the photo grid opens the add-picture popup, whose album entry starts
        // the gallery for a result.
        AppDriver.<RecyclerView>view(add, "rv_add_news_received_img").getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        // A temp file holding the given bytes is the picked photo; both its path and compressed
        // path point at the file, and it is marked compressed.
        File file = File.createTempFile("leak", ".jpg");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setCompressPath(file.getAbsolutePath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        // PictureSelector.putIntentResult packs the picked list into the result intent the form
        // reads.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppDriver.settle(200);
    }

    private static int rows(NewsReceivedActivity list) {
        RecyclerView rows = AppDriver.view(list, "rx_news_rx");
        // Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the list has
        // loaded.
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        // Reads a TextView by id under any root, so it works on a list row as well as on a
        // window's decor view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
