/*
 * Drives two screens from the shared ad-common library under Robolectric. The feedback form must
 * refuse an empty submission with a toast and stay open. Once text is typed, it must close and
 * leave that text in the "account_server" shared preferences under "feedback". The web page screen
 * must show its title extra in the header, load its url extra into the WebView, and close from the
 * back button.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void emptyFeedbackIsRefusedAndTextReachesServer() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A click before any text is typed checks the empty case, and isFinishing staying false
        // proves the form did not close on refusal.
        feedback.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加宋词朗读");
        feedback.findViewById(R.id.tv_send).performClick();
        assertTrue(feedback.isFinishing());
        // The text is read back from preferences rather than from the form, so the check holds
        // after the activity has begun finishing; the empty default makes a missing write fail the
        // comparison.
        assertEquals("希望增加宋词朗读", RuntimeEnvironment.getApplication()
                .getSharedPreferences("account_server", Context.MODE_PRIVATE).getString("feedback", ""));
    }

    @Test
    public void agreementPageLoadsItsAddressUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", "http://www.app-docs.example/yonghu_xieyi.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", TestSupport.text(page.getWindow().getDecorView(), R.id.tv_title));
        WebView web = page.findViewById(R.id.web_view);
        // getLastLoadedUrl is Robolectric's record of the last loadUrl call, so this proves the
        // extra was loaded without any network access.
        assertEquals("http://www.app-docs.example/yonghu_xieyi.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
