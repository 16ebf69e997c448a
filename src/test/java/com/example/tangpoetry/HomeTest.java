package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
        TestSupport.clearBus();
        TestSupport.useApi();
    }

    @Test
    public void poemListLoadsAndOpensDetailAndSearch() throws Exception {
        MainActivity main = TestSupport.startMain();
        View home = TestSupport.tab(main, 0);
        RecyclerView list = TestSupport.rows(home, R.id.rv_SC, 13);
        View first = list.getChildAt(0);
        assertEquals("静夜思", TestSupport.text(first, R.id.tv_title));
        assertEquals("李白", TestSupport.text(first, R.id.tv_author));

        first.performClick();
        Intent detail = TestSupport.nextStarted();
        assertEquals(TSDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("detailid"));
        assertEquals("tangshi", detail.getStringExtra("path"));
        TSDetailActivity poem = TestSupport.start(detail);
        TestSupport.waitFor(() -> TestSupport.text(poem.getWindow().getDecorView(), R.id.tv_title).equals("静夜思"));
        View page = poem.getWindow().getDecorView();
        assertEquals("李白", TestSupport.text(page, R.id.tv_author));
        assertTrue(TestSupport.text(page, R.id.tv_content).startsWith("床前明月光"));
        assertEquals("静夜思", TestSupport.text(page, R.id.tv_topTitle));

        home.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
