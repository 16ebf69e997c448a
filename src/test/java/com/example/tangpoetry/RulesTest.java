/*
 * Tests small rules directly, without starting screens. It covers how Transformer and
 * CommonObserver split server replies by status, how the two click guards drop a second tap within
 * a second, and how LibraryAdapter and SjFirstAdapter format row indices and chapter titles.
 * through parses a JSON reply into BaseBean, runs it through switchSchedulers, and polls until the
 * observer has written ok:result or error:msg. laidOut gives an adapter a 1000 by 100000 pixel
 * layout so every row of these small lists is bound and can be read with getChildAt.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangpoetry.activity.adapter.SjFirstAdapter;
import com.example.tangpoetry.fragment.adapter.LibraryAdapter;
import com.example.tangpoetry.model.BaseBean;
import com.example.tangpoetry.model.LibraryBean;
import com.example.tangpoetry.model.SjChapterBean;
import com.example.tangpoetry.net.interceptor.Transformer;
import com.example.tangpoetry.net.retrofit.observer.CommonObserver;
import com.example.tangpoetry.widget.OnNoDoubleClickListener;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static String through(String json) {
        // The anonymous TypeToken subclass keeps the generic String argument, so Gson fills result
        // as a String.
        BaseBean<String> bean = new Gson().fromJson(json, new TypeToken<BaseBean<String>>() {
        }.getType());
        StringBuilder outcome = new StringBuilder();
        Observable.just(bean).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                outcome.append("ok:").append(s);
            }

            @Override
            protected void onError(String errorMsg) {
                outcome.append("error:").append(errorMsg);
            }
        });
        // Polling covers delivery through the schedulers the transformer switches to; the outcome
        // may not be written by the time subscribe returns.
        TestSupport.waitFor(() -> outcome.length() > 0);
        return outcome.toString();
    }

    @Test
    public void transformerPassesResultOnlyForStatusZero() {
        // Status 0 passes result to onSuccess; any other status, here 205, sends msg to onError
        // even though a result is present.
        assertEquals("ok:诗", through("{\"status\":0,\"msg\":\"ok\",\"result\":\"诗\"}"));
        assertEquals("error:没有信息", through("{\"status\":205,\"msg\":\"没有信息\",\"result\":\"诗\"}"));
    }

    @Test
    public void secondTapWithinASecondIsDropped() {
        // clicks[0] counts PerfectClickListener calls and clicks[1] counts OnNoDoubleClickListener
        // calls.
        int[] clicks = new int[2];
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        });
        OnNoDoubleClickListener item = new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View v, int position) {
                clicks[1]++;
            }
        };
        // Each round, two immediate view clicks count once, and two item taps 900 ms apart also
        // count once; the 1000 ms idle then opens the window again, so round 2 expects 2. idleFor
        // advances Robolectric's clock, which the guards measure.
        for (int round = 1; round <= 2; round++) {
            view.performClick();
            view.performClick();
            item.onItemClick(null, view, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            item.onItemClick(null, view, 0);
            assertEquals(round, clicks[0]);
            assertEquals(round, clicks[1]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    private static RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Exact specs of 1000 by 100000 pixels leave room for every row, so all of them are
        // attached as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    @Test
    public void listIndexIsTwoDigitsAndChapterTitleIsSplit() {
        List<LibraryBean> books = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            books.add(new LibraryBean(i + 1, "书" + i, ""));
        }
        RecyclerView list = laidOut(new LibraryAdapter(books));
        // Index text is zero-padded to two digits and counted from the position rather than the
        // id: position 0 shows 00, 9 shows 09 and 10 shows 10, though the ids start at 1.
        assertEquals("00", TestSupport.text(list.getChildAt(0), R.id.tv_index));
        assertEquals("09", TestSupport.text(list.getChildAt(9), R.id.tv_index));
        assertEquals("10", TestSupport.text(list.getChildAt(10), R.id.tv_index));

        List<SjChapterBean> chapters = new Gson().fromJson("[{\"chaptername\":\"国风·周南\"},{\"chaptername\":\"小雅\"}]",
                new TypeToken<List<SjChapterBean>>() {
                }.getType());
        list = laidOut(new SjFirstAdapter(chapters));
        // A name containing · is split there and rejoined with a spaced •, while 小雅, without it,
        // passes unchanged; the index again follows the position.
        assertEquals("国风 • 周南", TestSupport.text(list.getChildAt(0), R.id.tv_title));
        assertEquals("小雅", TestSupport.text(list.getChildAt(1), R.id.tv_title));
        assertEquals("01", TestSupport.text(list.getChildAt(1), R.id.tv_index));
    }
}
