/*
 * Covers the records tab of MainActivity against the mock server. openRecords sets the uid, serves
 * the first list page, opens the tab and waits until the list shows the expected item count. That
 * count always includes one trailing row after the records, which reads either as loading or as no
 * more records. Helpers read item text, jump without animation or smooth-scroll to the end so
 * paging fires. The tests then check row content, opening the record screen, loading the next
 * page, refresh, and requests that fail or repeat.
 */
package com.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.authentication.activity.MainActivity;
import com.authentication.activity.evidence.ItemFragment;
import com.authentication.autnentication.CertifiCationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Records tab: the list, its paging and trailing row, and the record screen. */
public class RecordsTest extends ServerTestBase {
    /**
     * The path has no query, so list requests can be told apart by an exact match on it.
     */
    private static final String LIST = "/list/scode/getRncList";
    private MainActivity main;
    private RecyclerView list;

    /**
     * The number ends in 1000 plus the id, so id 42 gives 110101199001011042.
     */
    private static String row(int id, String frResult) {
        return "{\"id\":" + id + ",\"name\":\"张" + id + "\",\"no\":\"11010119900101" + (1000 + id)
                + "\",\"type\":\"SMRZ\",\"createTime\":\"2024-01-02 10:00\",\"frResult\":\"" + frResult + "\"}";
    }

    /**
     * Ids run from from to from+count-1; even ids get frResult "2" and odd ids "1", so page(1, 10)
     * holds 张1 to 张10.
     */
    private static String page(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append(row(i, i % 2 == 0 ? "2" : "1"));
        }
        return "{\"data\":[" + rows + "]}";
    }

    private RecordedRequest listRequest() throws Exception {
        RecordedRequest request = request();
        // Skips any other requests the screens send until the list request turns up; with none, it
        // keeps reading.
        return LIST.equals(request.getPath()) ? request : listRequest();
    }

    private void openRecords(String firstPage, int expectedCount) throws Exception {
        // The uid set here is the 7 that appears in the expected request body.
        prefs.setuid("7");
        answer(LIST, 200, firstPage);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_btn2).performClick();
        assertEquals("{\"status\":\"\",\"page\":1,\"size\":10,\"uid\":7,\"stage\":\"\",\"scode\":\"SMRZ\"}",
                listRequest().getBody().readUtf8());
        list = (RecyclerView) main.findViewById(R.id.recycle_v);
        // expectedCount counts the trailing row, so two records give 3.
        idleUntil(() -> shown(expectedCount));
    }

    private boolean shown(int count) {
        // Waiting for pending adapter updates as well keeps view holders from being looked up
        // before layout has caught up.
        return list.getAdapter().getItemCount() == count && !list.hasPendingAdapterUpdates();
    }

    private String text(int position) {
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        // The trailing row's item view is itself a TextView, while a record row holds its text in
        // tv_evidence.
        return ((TextView) (view instanceof TextView ? view : view.findViewById(R.id.tv_evidence))).getText().toString();
    }

    private void jump(int position) {
        // Idling the looper lets the layout run, so the holder at that position exists for text().
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEnd() {
        // The three seconds of looper time let the smooth scroll finish and fire the list's
        // end-of-list paging.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A row shows the record and its result icon; clicking it opens the record screen with its details, or a plain-text error. */
    @Test
    public void recordRowOpensRecordScreen() throws Exception {
        // Two records plus the trailing row make three items.
        openRecords("{\"data\":[" + row(42, "2") + "," + row(43, "0") + "]}", 3);

        assertEquals("张42-110101199001011042\n业务类型:实名认证\n办理时间:2024-01-02 10:00", text(0));
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_evidence);
        // The result icon is the right-hand compound drawable, index 2: frResult "2" shows
        // rnc_succeed and "0" shows rnc_failure.
        assertEquals(main.getDrawable(R.mipmap.rnc_succeed).getConstantState(),
                first.getCompoundDrawables()[2].getConstantState());
        assertEquals(main.getDrawable(R.mipmap.rnc_failure).getConstantState(),
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_evidence))
                        .getCompoundDrawables()[2].getConstantState());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CertifiCationActivity.class.getName(), open.getComponent().getClassName());
        // The record id is passed as a string extra, "42", yet the request below sends it as the
        // number 42.
        assertEquals("42", open.getStringExtra("forensicId"));

        answer("/clerk/customer/getPartiesRNCInfo", 200, "{\"name\":\"张42\",\"no\":\"1101**1042\","
                + "\"rncResult\":\"认证通过\",\"frResult\":\"88.5\",\"rncTime\":\"2024-01-02 10:00:05\"}");
        CertifiCationActivity record = Robolectric.buildActivity(CertifiCationActivity.class, open).setup().get();
        RecordedRequest sent = request();
        assertEquals("/clerk/customer/getPartiesRNCInfo", sent.getPath());
        assertEquals("{\"forensicId\":42}", sent.getBody().readUtf8());
        TextView time = (TextView) record.findViewById(R.id.tv_time);
        idleUntil(() -> time.getText().length() > 0);
        assertEquals("姓名：张42", ((TextView) record.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("身份证号：1101**1042", ((TextView) record.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("认证结果：认证通过", ((TextView) record.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("比对分数：88.5", ((TextView) record.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("认证时间：2024-01-02 10:00:05", time.getText().toString());

        // A 502 with a plain-text body should put that body, Bad Gateway, in the HUD.
        answer("/clerk/customer/getPartiesRNCInfo", 502, "Bad Gateway");
        Robolectric.buildActivity(CertifiCationActivity.class, open).setup();
        idleUntil(() -> "Bad Gateway".equals(hud()));
    }

    /** Paging: a full page keeps all ten rows before the loading row, the bottom loads page 2, refresh restarts. */
    @Test
    public void pagingAndTrailingRow() throws Exception {
        // A full page of ten keeps all ten records and adds the loading row as item 10.
        openRecords(page(1, 10), 11);
        jump(10);
        assertEquals("张10-110101199001011010\n业务类型:实名认证\n办理时间:2024-01-02 10:00", text(9));
        assertEquals("加载中...", text(10));

        // Going back to the top first means the next smooth scroll is a fresh move to the end that
        // can fire paging.
        jump(0);
        answer(LIST, 200, page(11, 3));
        scrollToEnd();
        assertTrue(listRequest().getBody().readUtf8().contains("\"page\":2,"));
        // Three more records give 13 rows plus the trailing row, 14 items.
        idleUntil(() -> list.getAdapter().getItemCount() == 14);
        scrollToEnd();
        assertTrue(text(12).startsWith("张13-"));
        // A page of fewer than ten records makes the trailing row say there are no more.
        assertEquals("没有更多了", text(13));

        answer(LIST, 200, "{\"data\":[]}");
        ((ItemFragment) main.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        assertTrue(listRequest().getBody().readUtf8().contains("\"page\":1,"));
        // An empty first page clears the old rows, leaving only the trailing row.
        idleUntil(() -> shown(1));
        assertEquals("没有更多了", text(0));
    }

    /** A failed refresh stops the spinner; nudging the bottom again while page 2 loads asks for it once. */
    @Test
    public void failedRefreshAndRepeatedBottom() throws Exception {
        openRecords(page(1, 10), 11);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_r_ly);
        // The body's message is not shown; the HUD text expected below is the fixed request-failed
        // string instead.
        answer(LIST, 500, "{\"message\":\"busy\"}");
        swipe.setRefreshing(true);
        ((ItemFragment) main.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        listRequest();
        idleUntil(() -> "请求失败".equals(hud()));
        assertFalse(swipe.isRefreshing());

        openRecords(page(1, 10), 11);
        // The 300 ms delay keeps page 2 in flight while the list is nudged again below.
        answer(LIST, 200, page(11, 10)).setBodyDelay(300, TimeUnit.MILLISECONDS);
        scrollToEnd();
        // A second scroll at the bottom while page 2 is loading must not ask for it again.
        list.smoothScrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(listRequest().getBody().readUtf8().contains("\"page\":2,"));
        idleUntil(() -> shown(21));
        // Any second page-2 request would have landed in this pause, so a steady count of 21 after
        // it shows only one was sent.
        Thread.sleep(500);
        jump(20);
        assertTrue(shown(21));
        // Item 19 is still 张20, so page 2 was not added twice.
        assertTrue(text(19).startsWith("张20-"));
    }
}
