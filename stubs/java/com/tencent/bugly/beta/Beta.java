/*
 * Stand-in for Tencent Bugly's upgrade service (not served, nor reachable): checkUpgrade asks the
 * stand-in server (system property stubs.server) for <data>/upgrade/latest.json, the latest
 * published version {versionCode, versionName}, compares it with the app's own version code and
 * toasts, on the main looper, whether a newer version exists or that the check failed.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

import com.tencent.bugly.Bugly;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

public class Beta {
    public static void checkUpgrade() {
        final Context context = Bugly.applicationContext;
        OkHttpUtils.get()
                .url(OkHttpUtils.server() + "/upgrade/latest.json")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject latest = new JSONObject(response);
                    int own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    Toast.makeText(context, latest.getInt("versionCode") > own
                            ? "发现新版本：" + latest.getString("versionName")
                            : "当前已是最新版本", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    onError(null, e);
                }
            }
        });
    }
}
