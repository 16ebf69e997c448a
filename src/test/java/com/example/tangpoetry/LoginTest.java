/*
 * Exercises the login screen and its effect on the My tab. The login helper builds a fresh
 * LoginActivity, fills the phone and password fields and taps the button, leaving the caller to
 * check the toast and the finishing state. The tests cover when the button is enabled, the eye
 * toggle on the password field, a first login succeeding and a later one with another password
 * being refused, and logout. In the logout test, clearing the stored flag must restore the prompt
 * on an already open tab.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.tangpoetry.activity.LoginActivity;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
    }

    /**
     * The activity is returned whether or not it closes, so callers can tell success, which
     * finishes it, from refusal, which keeps it open.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.tv_Login).performClick();
        return login;
    }

    @Test
    public void buttonRuleAndPasswordEye() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone), password = login.findViewById(R.id.edit_password);
        View button = login.findViewById(R.id.tv_Login);
        // The button stays disabled until both fields have text and the password has six
        // characters: with the phone filled, five characters fail and six pass.
        assertFalse(button.isEnabled());
        phone.setText("13800000002");
        password.setText("12345");
        assertFalse(button.isEnabled());
        password.setText("123456");
        assertTrue(button.isEnabled());

        // A finger lift at the field's right edge toggles masking, so sending the same event twice
        // must first unmask the text and then mask it again.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, password.getWidth() - 1, 1, 0);
        password.dispatchTouchEvent(up);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        password.dispatchTouchEvent(up);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void firstLoginRegistersAndMyTabShowsPhone() {
        // The My tab is opened before logging in so its view can be watched for the change the
        // login brings.
        View page = TestSupport.tab(TestSupport.startMain(), 2);
        LoginActivity first = login("13800000002", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        TestSupport.waitFor(() -> TestSupport.text(page, R.id.tv_user_name).equals("13800000002"));
        assertTrue(TestSupport.shown(page.findViewById(R.id.tv_login_out)));

        // The same number with a different password is refused, showing that the first login
        // stored the password it was given.
        assertFalse(login("13800000002", "654321").isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutShowsLoginPromptAgain() {
        // storedLogin writes the account, a level 1 membership and the login preferences before
        // the tab starts, so the tab opens logged in.
        TestSupport.storedLogin("13800000003", 1);
        View page = TestSupport.tab(TestSupport.startMain(), 2);
        TestSupport.waitFor(() -> TestSupport.shown(page.findViewById(R.id.ll_vip)));
        page.findViewById(R.id.tv_login_out).performClick();
        // After logout the prompt reads 点击登陆; MyTabTest shows that the text differs before the tab
        // is first shown.
        TestSupport.waitFor(() -> TestSupport.text(page, R.id.tv_user_name).equals("点击登陆"));
        assertFalse(TestSupport.shown(page.findViewById(R.id.ll_vip)));
        assertFalse(TestSupport.shown(page.findViewById(R.id.tv_login_out)));
        assertFalse(SharedPreferencesUtil.isLogin());
    }
}
