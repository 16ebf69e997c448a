/*
 * Opens other screens with optional extras and closes the current one, both through the given
 * activity, so the new screen starts in that activity's task.
 */
package com.example.tangpoetry.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class JumpUtils {
    /**
     * Starts cls with the bundle, if any, as its extras.
     */
    public static void jump(AppCompatActivity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void exitActivity(AppCompatActivity activity) {
        activity.finish();
    }
}
