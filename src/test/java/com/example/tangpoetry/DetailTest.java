/*
 * Drives the poem and classics detail screens under Robolectric: it builds them from Intents,
 * waits for the fetched text, and checks how each field shows, how a failed fetch ends, and how
 * the read-aloud controls behave, with empty parts shown as 无 throughout.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.example.tangpoetry.activity.TSDetailActivity;
import com.example.tangpoetry.activity.WKDetailActivity;
import com.example.tangpoetry.model.SearchBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
    }

    /**
     * Sets the path, detailid and title extras that the detail screens are launched with.
     */
    private static Intent detail(Class<? extends Activity> cls, String path, String detailid, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("path", path).putExtra("detailid", detailid).putExtra("title", title);
    }

    /**
     * setup takes the activity to resumed and visible, but the detail arrives later, so the page
     * is returned only once the title equals expectedTitle and the content is non-empty, keeping a
     * half-filled page from being checked.
     */
    private static View fetched(Class<? extends Activity> cls, String path, String detailid, String title, String expectedTitle) {
        Activity activity = Robolectric.buildActivity(cls, detail(cls, path, detailid, title)).setup().get();
        View page = activity.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.text(page, R.id.tv_title).equals(expectedTitle)
                && !TestSupport.text(page, R.id.tv_content).isEmpty());
        return page;
    }

    @Test
    public void poemFromSearchResultShowsWithoutFetch() {
        // The empty explanation checks the 无 placeholder, and the p markup checks that content is
        // shown as rendered text.
        SearchBean.ResultBean.ListBean bean = new Gson().fromJson("{\"title\":\"江雪\",\"author\":\"柳宗元\","
                + "\"content\":\"<p>千山鸟飞绝</p>\",\"explanation\":\"\",\"appreciation\":\"一幅寒江独钓图\"}",
                SearchBean.ResultBean.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSDetailActivity.class).putExtra("listBean", bean);
        // No wait follows setup, so the assertions pass only if the screen fills from the listBean
        // extra without any fetch.
        View page = Robolectric.buildActivity(TSDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("江雪", TestSupport.text(page, R.id.tv_topTitle));
        assertEquals("柳宗元", TestSupport.text(page, R.id.tv_author));
        assertEquals("千山鸟飞绝", TestSupport.text(page, R.id.tv_content).trim());
        assertEquals("无", TestSupport.text(page, R.id.tv_explanation));
        assertEquals("一幅寒江独钓图", TestSupport.text(page, R.id.tv_appreciation).trim());
    }

    @Test
    public void poemFetchedByPathAndIdShowsEmptyPartsAsNone() {
        // tangshi 12 is expected to have empty explanation and appreciation while songci 1 has an
        // explanation, so both the placeholder and real text are covered.
        View page = fetched(TSDetailActivity.class, "tangshi", "12", "江雪", "江雪");
        assertEquals("柳宗元", TestSupport.text(page, R.id.tv_author));
        assertEquals("无", TestSupport.text(page, R.id.tv_explanation));
        assertEquals("无", TestSupport.text(page, R.id.tv_appreciation));

        page = fetched(TSDetailActivity.class, "songci", "1", "如梦令", "如梦令");
        assertEquals("李清照", TestSupport.text(page, R.id.tv_author));
        assertFalse(TestSupport.text(page, R.id.tv_explanation).equals("无"));
    }

    @Test
    public void failedPoemFetchClosesWithToast() {
        // Id 999 with a null title must end with the screen finishing itself and the no-detail
        // toast as the latest one.
        TSDetailActivity poem = Robolectric.buildActivity(TSDetailActivity.class,
                detail(TSDetailActivity.class, "tangshi", "999", null)).setup().get();
        TestSupport.waitFor(poem::isFinishing);
        assertEquals("该篇暂无详情，尽情期待~！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classicsDetailShowsBookHeaderAndParts() {
        // The book header follows the path: laozi and zhouyi each give their own book title, and
        // shijing gives the anthology title and is the only one that shows tv_author.
        View page = fetched(WKDetailActivity.class, "laozi", "3", "第三章", "第三章");
        assertEquals("道德经", TestSupport.text(page, R.id.tv_FmTitle));
        assertEquals("道家哲学经典", TestSupport.text(page, R.id.tv_FmBrief));
        assertFalse(TestSupport.shown(page.findViewById(R.id.tv_author)));
        assertFalse(TestSupport.text(page, R.id.tv_commentary).equals("无"));
        assertEquals("无", TestSupport.text(page, R.id.tv_translation));

        page = fetched(WKDetailActivity.class, "zhouyi", "2", "坤卦", "坤卦");
        assertEquals("周易", TestSupport.text(page, R.id.tv_FmTitle));
        assertEquals("无", TestSupport.text(page, R.id.tv_commentary));
        assertFalse(TestSupport.text(page, R.id.tv_appreciation).equals("无"));

        page = fetched(WKDetailActivity.class, "zhouyi", "4", "蒙卦", "蒙卦");
        assertEquals("无", TestSupport.text(page, R.id.tv_content));

        page = fetched(WKDetailActivity.class, "shijing", "1", "国风·周南•关雎", "国风·周南•关雎");
        assertEquals("诗经全集", TestSupport.text(page, R.id.tv_FmTitle));
        assertTrue(TestSupport.shown(page.findViewById(R.id.tv_author)));
    }

    /**
     * Compares icons by the resource id the drawable was created from, as Robolectric's shadow
     * records it.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readAloudPlaysPausesResumesAndResetsOnBothScreens() {
        // Each row holds screen class, path, id and title; the title also serves as the expected
        // title.
        Object[][] screens = {{TSDetailActivity.class, "tangshi", "1", "静夜思"}, {WKDetailActivity.class, "laozi", "1", "第一章"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            View page = fetched((Class<? extends Activity>) screen[0], (String) screen[1], (String) screen[2],
                    (String) screen[3], (String) screen[3]);
            ImageView play = page.findViewById(R.id.iv_play);
            SeekBar bar = page.findViewById(R.id.seekBar);
            play.performClick();
            assertEquals(R.mipmap.stop_icon, icon(play));
            // idleFor advances the fake clock and runs whatever falls due, so 1000 ms of reading
            // must move the bar past 0 but not near the end, with tv_e showing the same number
            // followed by %.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            int progress = bar.getProgress();
            assertTrue(progress > 0 && progress < 98);
            assertEquals(progress + "%", TestSupport.text(page, R.id.tv_e));

            play.performClick();
            assertEquals(R.mipmap.play_icon, icon(play));
            // While paused, 2000 ms more must leave the progress where it was.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(progress, bar.getProgress());

            play.performClick();
            assertEquals(R.mipmap.stop_icon, icon(play));
            boolean readToEnd = false;
            // 1000 steps of 10 ms give 10 seconds of fake time; the small steps let the loop see
            // 99 before the screen resets, and |= keeps that once seen.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                readToEnd |= bar.getProgress() == 99;
            }
            assertTrue("reset before the last part was read", readToEnd);
            // After reading to the end the screen resets the bar, the percent text and the icon,
            // and one more tap starts playing again.
            assertEquals(0, bar.getProgress());
            assertEquals("0%", TestSupport.text(page, R.id.tv_e));
            assertEquals(R.mipmap.play_icon, icon(play));

            play.performClick();
            assertEquals(R.mipmap.stop_icon, icon(play));
        }
    }
}
