/* Stand-in for the TouTiao reward-video ad screen (激励视频) (ad network not rebuilt): reports no ad and closes. */
package com.brabevel.thought.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.brabevel.thought.AD.ADSDK;

public class TouTiaoRewardVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(false, "激励视频广告不可用");
        }
        finish();
    }
}
