/*
 * Static factories that each build a new KProgressHUD for an activity in one of four styles. All
 * four share the same settings: cancellable, animation speed 2 and a background dimmed by half.
 * The HUD is returned without being shown, so the caller must show it and later dismiss it.
 */
package com.example.tangpoetry.utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class MkProgressUtils {
    public static Context context;
    public static KProgressHUD mKProgressHUD;

    /**
     * 获取旋转样式的进度框
     */
    public static KProgressHUD getSPIN(AppCompatActivity activity) {
        // The indeterminate spin style shows no progress value, so it suits requests of unknown
        // length.
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * Pie, annular and bar styles are determinate, so the caller must feed them a progress value
     * for the display to move.
     */
    public static KProgressHUD getPIE(AppCompatActivity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public static KProgressHUD getANNULAR(AppCompatActivity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public static KProgressHUD getBAR(AppCompatActivity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }
}
