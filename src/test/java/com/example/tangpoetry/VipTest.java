/*
 * Drives the VIP purchase flow under Robolectric. setUp runs three TestSupport calls, the last
 * storing a login through storedLogin. Each test opens the main screen on its third tab, then
 * payForTier picks a tier on VipActivity and taps pay. The result depends on PayService's paid
 * flag and on whether a user is logged in, and is checked through the latest toast, whether
 * VipActivity finishes, SharedPreferencesUtil.isVip and the VIP row on the tab page. The paid flag
 * is set through a static call, so tearDown sets it back to false to keep one test's paid state
 * out of the next.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.tangpoetry.activity.LoginActivity;
import com.example.tangpoetry.activity.VipActivity;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PayService;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
        TestSupport.storedLogin("13800000004", 0);
    }

    @After
    public void tearDown() {
        PayService.setPaid(false);
    }

    /**
     * Callers must pass a tier other than layout_vip1, because the check that layout_vip1 is no
     * longer selected fails for it. The method returns right after the pay click, so callers check
     * the immediate result and then idle or wait for later effects themselves.
     */
    private static VipActivity payForTier(int tierId) {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(tierId).performClick();
        assertTrue(vip.findViewById(tierId).isSelected());
        assertFalse(vip.findViewById(R.id.layout_vip1).isSelected());
        vip.findViewById(R.id.tv_pay).performClick();
        return vip;
    }

    @Test
    public void unpaidPaymentTellsUserAndChangesNothing() {
        View page = TestSupport.tab(TestSupport.startMain(), 2);
        VipActivity vip = payForTier(R.id.layout_vip2);
        assertEquals("支付未完成，开通失败", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        // Runs the work queued on the main looper first, so the VIP checks below cannot pass just
        // because a pending update has not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPreferencesUtil.isVip());
        assertFalse(TestSupport.shown(page.findViewById(R.id.ll_vip)));

        // After logout, a paid PayService still must not grant VIP: the pay click starts
        // LoginActivity, shows the same failure toast and leaves VipActivity open.
        UserUtil.exitLogin();
        PayService.setPaid(true);
        assertFalse(payForTier(R.id.layout_vip2).isFinishing());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals("支付未完成，开通失败", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtil.isVip());
    }

    @Test
    public void paidPaymentShowsTierOnMyTab() {
        View page = TestSupport.tab(TestSupport.startMain(), 2);
        PayService.setPaid(true);
        // VipActivity finishes at once on success, but the VIP row on the tab appears only later,
        // so waitFor polls for it instead of asserting straight away.
        assertTrue(payForTier(R.id.layout_vip3).isFinishing());
        TestSupport.waitFor(() -> TestSupport.shown(page.findViewById(R.id.ll_vip)));
        assertEquals("钻石会员", TestSupport.text(page, R.id.tv_vip_name));
        assertTrue(SharedPreferencesUtil.isVip());
    }
}
