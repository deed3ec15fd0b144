/*
 * Wraps debug logging and reports whether the running app was built debuggable, used by ADSDK to
 * skip ads in such builds.
 */
package com.brabevel.thought.AD;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static boolean isDebugVersion(Context mContext) {
        boolean debug = false;
        try {
            // Any exception reading the flags counts as not debuggable.
            debug = (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debug;
    }

}
