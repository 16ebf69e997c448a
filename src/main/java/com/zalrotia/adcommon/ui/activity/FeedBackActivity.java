/*
 * Feedback screen with a back icon that closes it and a send action that checks the text before
 * submitting it.
 */
package com.zalrotia.adcommon.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrotia.adcommon.R;

import standin.AccountServer;

/**
 * 意见反馈: the text goes to the account server and the screen closes.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // final so that the send listener can read it.
        final EditText etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces counts as empty and shows the
                // prompt instead of being sent.
                String text = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                // feedback's return value is not read; the thank-you toast and finish always
                // follow once the call returns.
                AccountServer.feedback(FeedBackActivity.this, text);
                ToastUtils.showShort("提交成功，感谢您的反馈");
                finish();
            }
        });
    }
}
