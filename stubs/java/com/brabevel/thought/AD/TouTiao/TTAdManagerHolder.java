/* Stand-in for the TouTiao (Pangle) ad SDK holder (ad network not rebuilt): init keeps nothing. */
package com.brabevel.thought.AD.TouTiao;

import android.content.Context;

public class TTAdManagerHolder {
    public static void init(Context context, String appId) {
    }
}
