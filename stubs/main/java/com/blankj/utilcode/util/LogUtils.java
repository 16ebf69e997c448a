// Stand-in for the AndroidUtilCode library: debug logging.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    public static void d(String tag, String msg) {
        // Uses tag as the log tag; the library's d logs every argument as content.
        Log.d(tag, msg);
    }
}
