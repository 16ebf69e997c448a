/*
 * Launches an external QQ chat from the context given at construction.
 */
package com.zalrotia.adcommon.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

public class JumpUtils {
    private final Context context;

    public JumpUtils(Context context) {
        this.context = context;
    }

    /**
     * Opens a QQ chat with the given number, or tells the user that QQ is missing.
     */
    public void jumpQQ(String qq) {
        try {
            // The number is appended unencoded to the mqqwpa chat link; FLAG_ACTIVITY_NEW_TASK
            // lets a non-activity context start it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("请先安装QQ");
        }
    }
}
