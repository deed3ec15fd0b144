/*
 * Stand-in for okhttputils (com.zhy:okhttputils, not served), written from its callers: get() and
 * post() builders handing on to okhttp3; callbacks run on the main looper. A request to
 * route.showapi.com or files.example goes to <stubs.server>/<host><path> (the stand-in server).
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The stand-in server: the system property stubs.server (default http://127.0.0.1:8765). */
    public static String server() {
        return System.getProperty("stubs.server", "http://127.0.0.1:8765");
    }

    /** Same url, or the stand-in server's copy of it for the servers that can't be had. */
    public static HttpUrl redirect(String url) {
        HttpUrl u = HttpUrl.get(url);
        if (!u.host().equals("route.showapi.com") && !u.host().equals("files.example")) {
            return u;
        }
        String q = u.encodedQuery() == null ? "" : "?" + u.encodedQuery();
        return HttpUrl.get(server() + "/" + u.host() + u.encodedPath() + q);
    }
}
