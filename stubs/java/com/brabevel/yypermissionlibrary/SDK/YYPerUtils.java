/*
 * Stand-in for the maker's yypermissionlibrary (not served): sd answers at once whether the app
 * holds the storage permission now; it asks the user nothing.
 */
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class YYPerUtils {
    private static Context context;

    public static void initContext(Context context) {
        YYPerUtils.context = context.getApplicationContext();
    }

    public static void sd(OnPerListener onPerListener) {
        if (context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            onPerListener.result(true, "已获得存储权限");
        } else {
            onPerListener.result(false, "没有存储权限");
        }
    }
}
