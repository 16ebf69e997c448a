/*
 * Drives the search screen. setUp opens SearchActivity against PoemApiServer. pull imitates a drag
 * with a down, five moves and an up on the refresh layout, and typeAndSearch fills the field and
 * fires the keyboard's search action. The tests check the hot word list, paging by dragging up at
 * the bottom, refreshing by dragging down at the top, refusal of an empty query, cancel, and the
 * empty picture shown when a later search can't reach the server.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.tangpoetry.activity.SearchActivity;
import com.example.tangpoetry.activity.TSDetailActivity;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity search;
    private View page;

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        page = search.getWindow().getDecorView();
    }

    /**
     * Moves go in equal steps 10 ms apart; from 300 to 50 they reach 250, 200, 150, 100 and 50,
     * and the up lands on the end point at 60 ms. A fromY above toY drags upward.
     */
    private void pull(float fromY, float toY) {
        View refresh = page.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private void typeAndSearch(String word) {
        EditText field = page.findViewById(R.id.et_search);
        field.setText(word);
        // onEditorAction with IME_ACTION_SEARCH acts as if the keyboard's search key were pressed,
        // with no keyboard involved.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hotWordPagesRefreshesAndOpensResult() throws Exception {
        RecyclerView hot = TestSupport.rows(page, R.id.rv_hot, 11);
        assertEquals("李白", TestSupport.text(hot.getChildAt(0), R.id.tv_hot));
        // Tapping a hot word copies it into the field, runs the search and hides the hot list.
        hot.getChildAt(0).performClick();
        RecyclerView results = TestSupport.rows(page, R.id.rv_search, 4);
        assertEquals("李白", TestSupport.text(page, R.id.et_search));
        assertFalse(TestSupport.shown(hot));
        assertEquals("唐·李白", TestSupport.text(results.getChildAt(0), R.id.tv_author));

        // Scrolled to the end, an upward drag loads the next page and takes the list from 4 rows
        // to 5.
        results.scrollBy(0, 100000);
        pull(300, 50);
        TestSupport.rows(page, R.id.rv_search, 5);

        // Back at the top, a downward drag refreshes and replaces the rows with the first page's
        // 4.
        results.scrollBy(0, -100000);
        pull(50, 300);
        TestSupport.rows(page, R.id.rv_search, 4);

        results.getChildAt(0).performClick();
        Intent detail = TestSupport.nextStarted();
        assertEquals(TSDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Result rows pass the whole poem as a serializable listBean extra rather than an id.
        assertNotNull(detail.getSerializableExtra("listBean"));
    }

    @Test
    public void typedWordSearchesAndEmptyFieldIsRefused() {
        typeAndSearch("");
        assertEquals("先输入搜索内容！", ShadowToast.getTextOfLatestToast());
        typeAndSearch("江雪");
        RecyclerView results = TestSupport.rows(page, R.id.rv_search, 1);
        assertEquals("江雪", TestSupport.text(results.getChildAt(0), R.id.tv_title));
        assertFalse(TestSupport.shown(page.findViewById(R.id.rv_hot)));

        page.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void failedSearchAfterPullUpShowsEmptyPicture() throws Exception {
        typeAndSearch("李白");
        RecyclerView results = TestSupport.rows(page, R.id.rv_search, 4);
        results.scrollBy(0, 100000);
        pull(300, 50);
        TestSupport.rows(page, R.id.rv_search, 5);

        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves it unused, so requests
        // to it are refused quickly rather than timing out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The next test's setUp calls useApi, which points the property back at the server.
        System.setProperty(RxHttpUtils.BASE_URL_KEY, "http://127.0.0.1:" + closedPort + "/");
        typeAndSearch("杜甫");
        // Even after paging had shown results, a failed new search hides the list and tv_hs and
        // shows the empty picture.
        TestSupport.waitFor(() -> TestSupport.shown(page.findViewById(R.id.iv_empty)));
        assertFalse(TestSupport.shown(page.findViewById(R.id.rv_search)));
        assertFalse(TestSupport.shown(page.findViewById(R.id.tv_hs)));
    }
}
