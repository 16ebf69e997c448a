/*
 * Sets up app-wide state when the process starts. It keeps the application context in a static
 * field and initializes the preferences and utility helpers before any screen runs.
 */
package com.example.tangpoetry;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }
}
