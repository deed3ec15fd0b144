/*
 * Stand-in for Tencent Bugly (not served): no crash reporting; init only keeps the application
 * context, for Beta's answer.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;

    /**
     * Here appId and isDebug are ignored, whereas Bugly registers crash reporting under appId.
     */
    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
