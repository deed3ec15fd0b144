package com.brabevel.thought.Util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a result once on the main thread after a delay; stop cancels every pending one.
 */
public class HandlerUtil {

    /**
     * One static handler is shared by every caller, so stop cancels every caller's pending result,
     * not only one.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnTimeResult {
        void result(boolean isEnd);
    }

    public static void start(long ms, final OnTimeResult onTimeResult) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The result is always true; nothing here passes false.
                onTimeResult.result(true);
            }
        }, ms);
    }

    public static void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
