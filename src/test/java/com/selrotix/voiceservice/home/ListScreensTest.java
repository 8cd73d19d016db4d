/*
 * Exercises the list demo screens under Robolectric: each test starts an activity, finds its
 * RecyclerView and checks the text and images bound into rows, the toasts raised by clicks and
 * long clicks, the header and footer positions, the section rows, the pull-to-refresh and
 * load-more state, and swipe and drag reordering. Rows are fetched with AppTest's row helper, and
 * the activities' private state is read by reflection through field. Toast texts and log messages
 * are matched exactly, so changing a demo string or log line in the activities breaks these tests.
 */
package com.selrotix.voiceservice.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.home.view.activity.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The adapter demo lists: rows bound from their data, clicks, refresh, drag and swipe. */
public class ListScreensTest extends AppTest {
    /**
     * The assertions expect rows at even data indices to show EVEN_URL and rows at odd indices to
     * show ODD_URL.
     */
    private static final String EVEN_URL = "https://res.example/cw_145225549855002";
    private static final String ODD_URL = "http://7xse1z.com1.z0.glb.clouddn.com/1491813192";

    /**
     * Every list screen tested in this file puts its list under the main_recycler id, including
     * the refresh screen.
     */
    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.main_recycler);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the activity's own class, not its superclasses, so a field
     * moved to a base class makes this throw NoSuchFieldException; primitive fields come back
     * boxed, which is why the asserts compare them with int and boolean literals.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void baseRecycleRowsAndClicks() {
        RecyclerView list = list(start(BaseRecycleActivity.class));
        // Six data rows and no extra views, so adapter positions equal data indices here.
        assertEquals(6, list.getAdapter().getItemCount());
        View row1 = row(list, 1);
        assertEquals("标题1", text(row1, R.id.title));
        assertEquals(ODD_URL, text(row1, R.id.url));
        assertEquals(EVEN_URL, text(row(list, 0), R.id.url));
        assertNotNull(((ImageView) row1.findViewById(R.id.RoundedImage)).getDrawable());

        // Row click, image click and image long click each raise a toast that carries the row's
        // position, so each assert reads the latest toast right after its own action.
        click(row1);
        assertEquals("点击item1", ShadowToast.getTextOfLatestToast());
        click(row1.findViewById(R.id.imgurl));
        assertEquals("点击图片1", ShadowToast.getTextOfLatestToast());
        row(list, 2).findViewById(R.id.imgurl).performLongClick();
        assertEquals("长按图片2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerAndFooterAroundTheRows() {
        RecyclerView list = list(start(BaseRecycleHFActivity.class));
        // Eight items: a header at 0, six data rows at 1 to 6 and a footer at 7.
        assertEquals(8, list.getAdapter().getItemCount());
        View header = row(list, 0);
        assertEquals("这是一个头部", text(header, R.id.title));
        click(header.findViewById(R.id.btn));
        assertEquals("点击头部", ShadowToast.getTextOfLatestToast());

        // Adapter position 1 is data index 0, so its toast names item 0: the header shifts every
        // data row down by one.
        click(row(list, 1));
        assertEquals("点击item0", ShadowToast.getTextOfLatestToast());

        // The footer at position 7 may lie below the visible area, so the list is scrolled to it
        // before row looks it up.
        list.scrollToPosition(7);
        View footer = row(list, 7);
        assertEquals("这是一个脚部", text(footer, R.id.title));
        // Position 6 is data index 5, which is odd, so it shows ODD_URL.
        assertEquals(ODD_URL, text(row(list, 6), R.id.url));
        click(footer.findViewById(R.id.btn));
        assertEquals("点击脚部", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multipleTypeRowsAndClicks() {
        RecyclerView list = list(start(BaseMultipleRecycleActivity.class));
        // The row at 0 uses the layout with a URL and an image, and the row at 1 uses the layout
        // with only a title, so clicks are checked on different views in each.
        View withUrl = row(list, 0);
        assertEquals(EVEN_URL, text(withUrl, R.id.url));
        click(withUrl.findViewById(R.id.imgurl));
        assertEquals("点击图片0", ShadowToast.getTextOfLatestToast());
        withUrl.findViewById(R.id.imgurl).performLongClick();
        assertEquals("长按图片0", ShadowToast.getTextOfLatestToast());

        View withoutUrl = row(list, 1);
        assertEquals("标题1", text(withoutUrl, R.id.title));
        click(withoutUrl);
        assertEquals("点击item1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionHeadersAndItems() {
        RecyclerView list = list(start(BaseSectionRecycleActivity.class));
        // Thirty items count section headers and child rows together; the header at 0 and the
        // child at 2 raise different toasts, and the child's toast carries index 1.
        assertEquals(30, list.getAdapter().getItemCount());
        click(row(list, 0));
        assertEquals("头布局0", ShadowToast.getTextOfLatestToast());
        click(row(list, 2));
        assertEquals("子布局1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullDownRefreshesAndPullUpAtTheEndLoads() throws Exception {
        BaseRefreshRecycleActivity activity = start(BaseRefreshRecycleActivity.class);
        TwinklingRefreshLayout refresh = activity.findViewById(R.id.twinklingRefresh);
        RecyclerView list = list(activity);
        // The returned row is unused; the call is there so the list is laid out before the refresh
        // layout's header and bottom children are read.
        row(list, 0);
        // The header and the bottom view lie under the list.
        TextView header = (TextView) refresh.getChildAt(0);
        TextView bottom = (TextView) refresh.getChildAt(1);
        assertEquals(6, list.getAdapter().getItemCount());

        // Not at the end yet: pulling up scrolls the list.
        drag(refresh, false, 100, 300, 100, 100);
        // The last four drag arguments here go from y 300 to y 100, an upward pull, and total
        // staying 0 shows that no load ran.
        assertEquals(0, field(activity, "total"));
        list.scrollToPosition(5);
        drag(refresh, false, 100, 300, 100, 100);
        // Scrolled to row 5, the last of six, the same pull loads more: total becomes 10,
        // isRefresh is false, the bottom text shows the finished state and the list's translation
        // is back to 0.
        assertEquals(10, field(activity, "total"));
        assertEquals(false, field(activity, "isRefresh"));
        assertEquals("加载完成", bottom.getText().toString());
        assertEquals(0f, list.getTranslationY(), 0f);

        list.scrollToPosition(0);
        assertEquals("下拉刷新", header.getText().toString());
        // A downward pull from y 100 to y 300 at the top refreshes instead: total resets to 0,
        // isRefresh turns true and the header text changes to its finished state.
        drag(refresh, false, 100, 100, 100, 300);
        assertEquals(0, field(activity, "total"));
        assertEquals(true, field(activity, "isRefresh"));
        assertEquals("刷新完成", header.getText().toString());
        assertEquals(0f, list.getTranslationY(), 0f);
    }

    @Test
    public void swipeRemovesARowAndDragMovesOne() {
        // Clearing the log first means only this test's messages are collected for the activity's
        // tag.
        ShadowLog.clear();
        RecyclerView list = list(start(BaseDragSwipeRecycleActivity.class));
        // Every drag uses half the row height as its start y, which is the middle of row 0.
        float height = row(list, 0).getHeight();
        // A horizontal drag across row 0 swipes it away, leaving 5 of the 6 rows.
        drag(list, false, 20, height / 2, 300, height / 2);
        assertEquals(5, list.getAdapter().getItemCount());

        View first = row(list, 0);
        // Dragging the new first row down to 2.7 row heights carries it past two rows, so the same
        // view ends up at adapter position 2.
        drag(list, true, 20, height / 2, 20, height * 2.7f);
        assertEquals(2, list.getChildAdapterPosition(first));

        List<String> heard = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseDragSwipeRecycleActivity")) heard.add(item.msg);
        // The expected log is exact and ordered: the swipe's start, swiped and reset lines come
        // before the drag's start, its two move steps and its end.
        assertEquals(List.of("view swiped start: 0", "View Swiped: 0", "View reset: -1",
                "drag start", "move from: 1 to: 0", "move from: 2 to: 1", "drag end"), heard);
    }
}
