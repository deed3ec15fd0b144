/*
 * Stand-in for okhttputils' Callback, in the two-argument form the app calls.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike okhttputils' Callback, there are no onBefore/onAfter hooks, so nothing runs around a
 * request.
 */
public abstract class Callback<T> {

    /** Runs off the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
