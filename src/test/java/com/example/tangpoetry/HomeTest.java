/*
 * Checks the home tab end to end against the poem API server that TestSupport points the app at.
 * The poem list must fill, and its first row must name a poem and poet. Tapping that row must
 * start the detail screen with the id and path extras, and that screen, started from the captured
 * intent, must fill its fields once its request returns. The test then sends a real down/up touch
 * pair to the centre of the label beside the search icon and expects the search screen to start.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tangpoetry.activity.SearchActivity;
import com.example.tangpoetry.activity.TSDetailActivity;
import com.example.tangpoetry.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // The event bus is cleared before the API is set, so events posted by earlier tests can't
        // reach the activities built here.
        TestSupport.clearBus();
        TestSupport.useApi();
    }

    @Test
    public void poemListLoadsAndOpensDetailAndSearch() throws Exception {
        MainActivity main = TestSupport.startMain();
        View home = TestSupport.tab(main, 0);
        // Waits for exactly 13 rows, the count the server returns, with at least one child laid
        // out so getChildAt(0) is not null.
        RecyclerView list = TestSupport.rows(home, R.id.rv_SC, 13);
        View first = list.getChildAt(0);
        assertEquals("静夜思", TestSupport.text(first, R.id.tv_title));
        assertEquals("李白", TestSupport.text(first, R.id.tv_author));

        first.performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the application's record and started by hand through TestSupport.start.
        Intent detail = TestSupport.nextStarted();
        assertEquals(TSDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("detailid"));
        assertEquals("tangshi", detail.getStringExtra("path"));
        TSDetailActivity poem = TestSupport.start(detail);
        // The detail screen loads its poem asynchronously, so the title is polled rather than read
        // at once.
        TestSupport.waitFor(() -> TestSupport.text(poem.getWindow().getDecorView(), R.id.tv_title).equals("静夜思"));
        View page = poem.getWindow().getDecorView();
        assertEquals("李白", TestSupport.text(page, R.id.tv_author));
        assertTrue(TestSupport.text(page, R.id.tv_content).startsWith("床前明月光"));
        assertEquals("静夜思", TestSupport.text(page, R.id.tv_topTitle));

        // a tap on the word 搜索 reaches the search button under it
        View word = ((ViewGroup) home.findViewById(R.id.iv_search).getParent()).getChildAt(1);
        assertEquals("搜索", ((TextView) word).getText().toString());
        // Coordinates come from getLocationInWindow and aim at the label's centre, so the events
        // go through the root view's normal hit testing; performClick would only call the label's
        // own listener.
        int[] at = new int[2];
        word.getLocationInWindow(at);
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        word.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        word.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A condition that always holds just idles the main looper once, running any posted click
        // handling before the started intent is read.
        TestSupport.waitFor(() -> true);
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
