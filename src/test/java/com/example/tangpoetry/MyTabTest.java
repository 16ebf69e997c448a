/*
 * Checks the My tab: its texts before and after it is first shown, how it follows login state held
 * in MineViewModel and in stored preferences, and where each of its rows leads. tap advances the
 * looper one second to clear the double-tap guard, clicks a row and returns the next started
 * intent. The link test first records intents without resolving them. It then turns on
 * Robolectric's activity checking, so that market and QQ intents, which nothing installed can
 * handle, produce toasts instead.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.example.tangpoetry.activity.LoginActivity;
import com.example.tangpoetry.activity.MainActivity;
import com.example.tangpoetry.activity.VipActivity;
import com.example.tangpoetry.viewModel.MineViewModel;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
    }

    @Test
    public void loggedOutShowsUsesAndLoginPrompt() {
        MainActivity main = TestSupport.startMain();
        // The fragment tagged "2" exists right after start even though its tab is hidden, so its
        // first texts can be read before the tab is tapped.
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("2");
        View page = my.getView();
        assertEquals("5", TestSupport.text(page, R.id.tv_use_num));
        assertEquals("点击登录", TestSupport.text(page, R.id.tv_user_name));
        assertFalse(TestSupport.shown(page.findViewById(R.id.tv_login_out)));

        TestSupport.tab(main, 2);
        // Showing the tab rewrites the prompt, so this text differs from the one read before the
        // tap.
        assertEquals("点击登陆", TestSupport.text(page, R.id.tv_user_name));
        assertFalse(TestSupport.shown(page.findViewById(R.id.ll_vip)));

        // Scoped to the fragment, the provider returns the MineViewModel stored for it, so setting
        // isLogin drives the page's own binding, and the logout row's visibility follows after the
        // looper runs.
        MineViewModel model = new ViewModelProvider(my, new ViewModelProvider.NewInstanceFactory()).get(MineViewModel.class);
        model.isLogin.set(false);
        TestSupport.waitFor(() -> TestSupport.shown(page.findViewById(R.id.tv_login_out)));
        model.isLogin.set(true);
        TestSupport.waitFor(() -> !TestSupport.shown(page.findViewById(R.id.tv_login_out)));

        // With no login stored, tapping the name opens the login screen.
        page.findViewById(R.id.tv_user_name).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedLoginShowsPhoneAndVipBlock() {
        // Level 2 yields the membership name checked below and a non-empty expiry.
        TestSupport.storedLogin("13800000001", 2);
        View page = TestSupport.tab(TestSupport.startMain(), 2);
        TestSupport.waitFor(() -> TestSupport.text(page, R.id.tv_user_name).equals("13800000001"));
        assertTrue(TestSupport.shown(page.findViewById(R.id.ll_vip)));
        assertEquals("白金会员", TestSupport.text(page, R.id.tv_vip_name));
        assertEquals("2099-01-01", TestSupport.text(page, R.id.tv_vip_time));
        // The logged-in name must take this opaque colour, compared as a whole ARGB int.
        assertEquals(0xFF212121, ((TextView) page.findViewById(R.id.tv_user_name)).getCurrentTextColor());
        assertTrue(TestSupport.shown(page.findViewById(R.id.tv_login_out)));
    }

    private static Intent tap(View page, int id) {
        // A one-second idle keeps consecutive taps from being dropped by the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(id).performClick();
        return TestSupport.nextStarted();
    }

    @Test
    public void linksOpenTheirScreens() {
        View page = TestSupport.tab(TestSupport.startMain(), 2);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(VipActivity.class.getName(), tap(page, R.id.rll_vip).getComponent().getClassName());
        // The contact row builds a chat URI around Contants.QQ; the URI is compared whole.
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Contants.QQ), tap(page, R.id.rll_contact).getData());
        assertEquals(FeedBackActivity.class.getName(), tap(page, R.id.rll_record).getComponent().getClassName());
        Intent privacy = tap(page, R.id.rll_privacy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals("用户协议", tap(page, R.id.rll_user).getStringExtra("title"));
        Intent settings = tap(page, R.id.rll_system);
        // The settings row opens the system's details page for this app's own package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", pkg, null), settings.getData());
        assertEquals(Uri.parse("market://details?id=" + pkg), tap(page, R.id.rll_comment).getData());

        // From here, starting an activity that no installed app resolves fails, as on a phone
        // without the target app, and the screen shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(page, R.id.rll_comment);
        assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.rll_contact);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
