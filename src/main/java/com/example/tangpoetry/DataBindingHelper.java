/*
 * Each helper only forwards the flag to setEnabled, so a disabled view stops taking taps and draws
 * its disabled state.
 */
package com.example.tangpoetry;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Called by the generated bindings to set a view's enabled state.
 */
public class DataBindingHelper {
    public static void ivEnable(ImageView view, boolean enable) {
        view.setEnabled(enable);
    }

    public static void tvEnable(TextView view, boolean enable) {
        view.setEnabled(enable);
    }
}
