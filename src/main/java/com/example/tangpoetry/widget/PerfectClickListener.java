/*
 * Throttles view taps using elapsedRealtime, which keeps counting through sleep and is unaffected
 * by wall-clock changes.
 */
package com.example.tangpoetry.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a tap that comes within MIN_CLICK_DELAY_TIME of the last one passed on.
 */
public abstract class PerfectClickListener implements View.OnClickListener {
    static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only passed taps move the timestamp: taps at 5000, 5600 and 6100 ms pass, are
            // dropped (600 ms later) and pass (1100 ms after 5000).
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
