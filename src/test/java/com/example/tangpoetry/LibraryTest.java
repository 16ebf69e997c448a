/*
 * Walks the library tab's books through their nested screens. setUp opens tab 1 and waits for its
 * 8 books. open taps a row, reads the next started intent, checks its target class and path extra,
 * and starts that activity by hand so the next step can read its views. Book rows lead to
 * LibraryDetailActivity with no path; chapter rows lead either to SjSecondListActivity and then
 * WKDetailActivity, or straight to WKDetailActivity or TSDetailActivity, all keeping the book's
 * path extra.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tangpoetry.activity.LibraryDetailActivity;
import com.example.tangpoetry.activity.SjSecondListActivity;
import com.example.tangpoetry.activity.TSDetailActivity;
import com.example.tangpoetry.activity.WKDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The library tab's book list, rebuilt by setUp before each test.
     */
    private RecyclerView books;

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
        books = TestSupport.rows(TestSupport.tab(TestSupport.startMain(), 1), R.id.rv_WK, 8);
    }

    /** Taps row index of a list and starts the screen it asks for, checking its class. */
    private static View open(RecyclerView list, int index, Class<? extends Activity> expected, String path) throws Exception {
        // a second tap within a second of the last is dropped on purpose
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A row without a view holder would make this line throw a NullPointerException instead of
        // failing an assertion.
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent intent = TestSupport.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("path"));
        // The intent is handed to the new activity so its extras reach it, as they would from the
        // system.
        return TestSupport.start(intent).getWindow().getDecorView();
    }

    private View openBook(int index, String title) throws Exception {
        // Book rows carry no path extra, so null is the expected value.
        View page = open(books, index, LibraryDetailActivity.class, null);
        assertEquals(title, TestSupport.text(page, R.id.tv_topTitle));
        return page;
    }

    @Test
    public void chapterBooksOpenSecondListThenClassicsDetail() throws Exception {
        assertEquals("诗经全集", TestSupport.text(books.getChildAt(0), R.id.tv_title));
        // The chapter row shows the name with spaces around the dot, while the second list's
        // header below shows it unspaced; RulesTest checks the same split in SjFirstAdapter.
        RecyclerView chapters = TestSupport.rows(openBook(0, "诗经全集"), R.id.rv_WKDetail, 2);
        assertEquals("国风 • 周南", TestSupport.text(chapters.getChildAt(0), R.id.tv_title));
        View second = open(chapters, 0, SjSecondListActivity.class, "shijing");
        assertEquals("国风·周南", TestSupport.text(second, R.id.tv_topTitle));
        RecyclerView entries = TestSupport.rows(second, R.id.rv_sjSecond, 3);
        View detail = open(entries, 0, WKDetailActivity.class, "shijing");
        assertEquals("国风·周南•关雎", TestSupport.text(detail, R.id.tv_title));

        // Index 7 is the last of the 8 books, and its chapters carry the path 36ji through both
        // following screens.
        chapters = TestSupport.rows(openBook(7, "三十六计"), R.id.rv_WKDetail, 2);
        assertEquals("胜战计", TestSupport.text(chapters.getChildAt(0), R.id.tv_title));
        second = open(chapters, 1, SjSecondListActivity.class, "36ji");
        open(TestSupport.rows(second, R.id.rv_sjSecond, 2), 1, WKDetailActivity.class, "36ji");

        // started without extras, the second list opens empty
        Robolectric.buildActivity(SjSecondListActivity.class).setup();
    }

    @Test
    public void listBooksOpenClassicsOrPoemDetail() throws Exception {
        RecyclerView laozi = TestSupport.rows(openBook(1, "道德经"), R.id.rv_WKDetail, 3);
        assertEquals("第一章", TestSupport.text(laozi.getChildAt(0), R.id.tv_title));
        open(laozi, 0, WKDetailActivity.class, "laozi");

        RecyclerView yuanqu = TestSupport.rows(openBook(5, "元曲三百首"), R.id.rv_WKDetail, 2);
        // This book's chapters go to the poem detail screen rather than WKDetailActivity, and that
        // screen loads its content asynchronously, so the title is polled.
        View poem = open(yuanqu, 0, TSDetailActivity.class, "yuanqu");
        TestSupport.waitFor(() -> TestSupport.text(poem, R.id.tv_title).equals("天净沙·秋思"));
        assertEquals("马致远", TestSupport.text(poem, R.id.tv_author));
    }
}
