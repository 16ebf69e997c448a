/*
 * Helpers shared by the screen tests. useApi starts PoemApiServer once per JVM and writes its base
 * URL into the system property read by the app's HTTP setup. waitFor alternates running the main
 * looper with short sleeps, since replies arrive from other threads, and tab and rows build on it
 * to reach a settled screen. storedLogin writes an account through AccountServer plus the login
 * preferences, and clearBus empties LiveDataBus's map. Tests call clearBus and useApi in setUp
 * before building any activity.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tangpoetry.activity.MainActivity;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.PoemApiServer;

/**
 * Points the app at the poem API stand-in, and waits for the main looper to settle.
 */
public final class TestSupport {
    /**
     * Kept for the life of the JVM so the server starts only once; written only inside the
     * synchronized useApi.
     */
    private static PoemApiServer server;

    private TestSupport() {
    }

    /** Starts the poem API stand-in once and points the app's base-URL setting at it. */
    public static synchronized void useApi() {
        if (server == null) {
            server = PoemApiServer.start();
        }
        // The property is set on every call, not only the first, so a test that pointed it
        // elsewhere is undone by the next setUp.
        System.setProperty(RxHttpUtils.BASE_URL_KEY, server.baseUrl());
    }

    /** Runs the main looper until the condition holds, while io threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds, measured with nanoTime so wall-clock changes don't shift
        // it.
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            // idle runs only the tasks due now; the sleep below gives io threads time to post
            // their results before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, so the test stops instead of looping
                // on.
                throw new AssertionError(e);
            }
        }
        // After the deadline the condition is checked once more, so a change that landed during
        // the last sleep still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tab (0 首页, 1 文库, 2 我的) and gives its fragment's view. */
    public static View tab(MainActivity main, int index) {
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_library, R.id.tv_tab_my};
        // Each fragment is tagged with its tab index as a string; an index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException here.
        main.findViewById(tabs[index]).performClick();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        waitFor(fragment::isVisible);
        return fragment.getView();
    }

    public static Intent nextStarted() {
        // Each recorded intent is removed as it is read, so it is returned only once; null comes
        // back when none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, so a caller expecting the wrong activity type fails only when it
        // uses the result.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String text(View root, int id) {
        // Works for any TextView subclass, including the EditText fields read by the search tests.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a list to hold count rows and gives it. */
    public static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // Both checks are needed: the adapter can hold its items before the list has laid out any
        // row, and callers go on to read getChildAt(0).
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** A login that an earlier run of the app stored. */
    public static void storedLogin(String mobile, int level) {
        AccountServer.login(RuntimeEnvironment.getApplication(), mobile, "123456");
        // Level 0 gets an empty expiry; any positive level gets the fixed far-off one.
        AccountServer.setVip(RuntimeEnvironment.getApplication(), mobile, level, level > 0 ? "2099-01-01" : "");
        // The preferences mark the app as logged in with this number, as a completed login would
        // leave them.
        SharedPreferencesUtil.setParam(Contants.IS_LOGIN, true);
        SharedPreferencesUtil.setParam(Contants.MOBILE, mobile);
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The bus outlives a test in Robolectric's shared class loader: forget earlier events. */
    public static void clearBus() throws Exception {
        // The private field bus of the LiveDataBus instance is reached by reflection; clearing it
        // drops every channel, so values posted in earlier tests aren't delivered again to new
        // observers.
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
    }
}
