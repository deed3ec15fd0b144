/* Stand-in for the TouTiao (Pangle) ad SDK holder (ad network not rebuilt): init keeps only the last app id, for tests. */
package com.brabevel.thought.AD.TouTiao;

import android.content.Context;

public class TTAdManagerHolder {
    public static String appId;

    public static void init(Context context, String appId) {
        TTAdManagerHolder.appId = appId;
    }
}
