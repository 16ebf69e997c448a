// Stand-in for the AndroidUtilCode library: keeps the application for the other helpers.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    static Application getApp() {
        // Null until init runs; the library finds the application by reflection instead.
        return sApp;
    }
}
