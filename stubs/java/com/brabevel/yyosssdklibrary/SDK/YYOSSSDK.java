/*
 * Stand-in for the maker's file storage SDK (yyosssdklibrary, not served), written from its
 * callers: it asks the stand-in server at the system property stubs.server (default
 * http://127.0.0.1:8765). init answers on the main looper; searchList answers off it.
 */
package com.brabevel.yyosssdklibrary.SDK;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YYOSSSDK {

    private static YYOSSSDK instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized YYOSSSDK getInstance() {
        if (instance == null) {
            instance = new YYOSSSDK();
        }
        return instance;
    }

    private static String server() {
        return OkHttpUtils.server();
    }

    /** Answers whether the server answers at all (any HTTP reply). */
    public void init(String user, String password, boolean debug, final OnOssInitListener listener) {
        client.newCall(new Request.Builder().url(server() + "/").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                answer(true, "ok");
            }

            private void answer(final boolean isSuccess, final String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.result(isSuccess, message);
                    }
                });
            }
        });
    }

    /** Lists the stored files whose names start with prefix. */
    public void searchList(FileEnum fileEnum, String prefix, final OnOssSearchListener listener) {
        HttpUrl url = HttpUrl.get(server() + "/oss/").newBuilder().addQueryParameter("prefix", prefix).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.result(false, e.getMessage(), new ArrayList<FileBean>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    listener.result(false, "HTTP " + response.code(), new ArrayList<FileBean>());
                    return;
                }
                List<FileBean> list = new ArrayList<>();
                for (String line : body.split("\n")) {
                    String name = line.trim();
                    if (!name.isEmpty()) {
                        list.add(new FileBean(name, server() + "/oss/" + name));
                    }
                }
                listener.result(true, "200", list);
            }
        });
    }

    public enum FileEnum {
        File
    }

    public static class FileBean {
        private final String fileName;
        private final String url;

        public FileBean(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface OnOssInitListener {
        void result(boolean isSuccess, String message);
    }

    public interface OnOssSearchListener {
        void result(boolean isSuccess, String code, List<FileBean> fileBeanList);
    }
}
