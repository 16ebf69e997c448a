// Stand-in for the iFlytek speech SDK: a silent synthesizer that reports progress through the text at a steady pace.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    private long mStepMs = 50;
    private int mSession;
    private SynthesizerListener mListener;
    private String mText;
    private int mPercent;
    private boolean mPaused;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if ("speed".equals(key)) {
            try {
                // Speed 50 gives 50 ms per percent, so about 5 s for any text; in the SDK the
                // length of the text sets how long speech lasts.
                mStepMs = 2500 / Math.max(1, Math.min(100, Integer.parseInt(value)));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        mText = text == null ? "" : text;
        mListener = listener;
        mPercent = 0;
        int session = mSession;
        // Never calls onBufferProgress or onEvent and plays no audio; the SDK reports buffering as
        // it synthesizes.
        listener.onSpeakBegin();
        if (session == mSession && !mPaused) {
            mHandler.postDelayed(mTick, mStepMs);
        }
        return 0;
    }

    private void tick() {
        int session = mSession;
        mPercent++;
        mListener.onSpeakProgress(mPercent, 0, mText.length() * mPercent / 100);
        if (session != mSession || mPaused) {
            return;
        }
        if (mPercent < 100) {
            mHandler.postDelayed(mTick, mStepMs);
        } else {
            SynthesizerListener listener = mListener;
            stopSpeaking();
            listener.onCompleted(null);
        }
    }

    public void pauseSpeaking() {
        if (mListener != null && !mPaused) {
            mPaused = true;
            mHandler.removeCallbacks(mTick);
            mListener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (mListener != null && mPaused) {
            mPaused = false;
            int session = mSession;
            mListener.onSpeakResumed();
            if (session == mSession && !mPaused) {
                mHandler.postDelayed(mTick, mStepMs);
            }
        }
    }

    public void stopSpeaking() {
        mSession++;
        mListener = null;
        mPaused = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
