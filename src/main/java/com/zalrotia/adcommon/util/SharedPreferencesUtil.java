/*
 * Wraps one private preferences file through a static application context that init must set
 * before any other method runs, since sp() reads it.
 */
package com.zalrotia.adcommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrotia.adcommon.app.Contants;

/**
 * Values are stored and read by the type of the given value or default: String, Integer, Boolean,
 * Float or Long.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "adcommon";
    private static Context context;

    public static void init(Context ctx) {
        // The application context outlives any activity passed in, so holding it statically keeps
        // no screen alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Anything that is not Integer, Boolean, Float or Long is stored as text: a Double 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply changes the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    /**
     * The default's type picks the getter and must match the stored type: after setParam("k", 5),
     * getParam("k", 0) gives 5 but getParam("k", "") throws ClassCastException; a null default
     * reads as a String.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static boolean isLogin() {
        // The stored Boolean is unboxed, and false when never set.
        return (boolean) getParam(Contants.IS_LOGIN, false);
    }

    public static boolean isVip() {
        return (boolean) getParam(Contants.IS_VIP, false);
    }
}
