/*
 * Stand-in for Tencent Bugly's upgrade service (not served, nor reachable): it always answers that
 * no newer version exists.
 */
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {
    public static void checkUpgrade() {
        Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
