/*
 * Throttles adapter item taps by time with one timestamp per listener, so a tap on a different
 * item of the same adapter within the interval is dropped too.
 */
package com.example.tangpoetry.widget;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item-click version of PerfectClickListener, with the same interval.
 */
public abstract class OnNoDoubleClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Starting at minus the interval lets the very first tap through, because elapsedRealtime is
     * never negative: a first tap at 0 gives 0 - (-1000) = 1000, which passes.
     */
    private long lastClickTime = -PerfectClickListener.MIN_CLICK_DELAY_TIME;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= PerfectClickListener.MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(adapter, view, position);
        }
    }

    public abstract void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position);
}
