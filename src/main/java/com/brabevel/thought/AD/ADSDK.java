/*
 * Fetches a remote JSON config, stores its ad type and TT/GDT ids in the "DataUtil_1"
 * SharedPreferences, and then launches a splash or reward-video ad activity or reports back that
 * no ad was shown. showAD checks the network, downloads the file, and parses it with Gson. It
 * persists every field through the static setters, and only when the config's upload version does
 * not contain nowCheckVersion does it go on to admethod and adMethod. adMethod reads the stored
 * type back and picks the activity. The static getters fall back to the static default fields when
 * nothing has been stored. init only needs the TT app id, so it should run after a config has been
 * saved to pick up a remote id.
 */
package com.brabevel.thought.AD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brabevel.thought.AD.Bean.XyNoticBean;
import com.brabevel.thought.AD.TouTiao.TTAdManagerHolder;
import com.brabevel.thought.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.brabevel.thought.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.thought.MyApp.MyApp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;

/**
 * 类描述：AD
 * 根据远程配置选择广告类型
 * // 0-GDT 1-TT 2-TT&GDT、默认1
 */

public class ADSDK {
    // 0-GDT 1-TT 2-TT&GDT
    private static final int ADTYPE_GDT = 0;
    /**
     * These values are compared with the int stored under "setADType"; in adMethod's switch, any
     * other stored value matches no case, so no new intent is built before startActivity.
     */
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;
    private static final String TAG = "ADSDK00";
    /**
     * Kept static so code outside this instance can reach the listener adMethod installs; each
     * adMethod call overwrites it.
     */
    public static ADSDK.OnADResultListener mOnADResultListener;
    /**
     * Set by showAD from the remote upload version and read by init, which skips TT setup while it
     * is true; it starts false on each process start.
     */
    public static boolean isCheck = false;
    /**
     * Matched with contains() against the config's uploadVersion, so "TX111,TX112" matches but
     * "TX11" does not.
     */
    public static String nowCheckVersion = "TX112";
    /**
     * The id fields here are only the defaults returned by the getters below when the matching
     * preference key is absent; the stored values come from the downloaded config.
     */
    public static  String T_APPID = "YOUR_TT_APP_ID";
    public static  String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static  String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static  String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static  String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static  String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static  String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";
    public static  String G_APPID = "YOUR_GDT_APP_ID";
    public static  String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static  String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID1";
    public static  String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID2";
    public static  String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static  String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID4";
    public static  String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID5";

    /**
     * Eagerly created singleton, so the instance field mIntent is shared by every showAD call for
     * the life of the process.
     */
    private static final  ADSDK ourInstance = new ADSDK();
    public static String appFlag = "fengThought";
    /**
     * Holds the last intent built by adMethod and is reused on later calls, since only the TT
     * branches assign a new one.
     */
    private Intent mIntent;

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {

    }

    /**
     * Reads the TT app id from preferences, which may be the remote one saved by an earlier showAD
     * or the T_APPID default; exceptions from the TT setup are caught and only printed.
     */
    public void init(Context mContext) {
        if (!isCheck) {
            try {
                TTAdManagerHolder.init(mContext, getT_APPID(MyApp.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every path ends in exactly one result call: false when offline, on download error,
     * unreadable config, empty or matching upload version, or debug build, and true after an ad
     * activity's result listener fires.
     */
    public void showAD(final Context mContext, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        if (isNetworkConnected(MyApp.getContext())) {
            // The config is saved to the app's private files dir as "nt.xy" and overwritten on
            // each call; the URL path is built from appFlag.
            final String filePath = mContext.getFilesDir().getAbsolutePath();
            final String localFileName = "nt.xy";
            final String url = "https://files.example/download/" + appFlag + "/noticText.txt";
            LogUtil.d(TAG, "url:" + url);
            OkHttpUtils.get().url(url)
                    .build()
                    .execute(new FileCallBack(filePath, localFileName)
                    {
                        @Override
                        public void inProgress(float progress, long total) {

                        }

                        // Any download failure ends the flow without touching stored preferences,
                        // so earlier saved ids and ad type stay in effect.
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "远程文件不存在");
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }

                        @Override
                        public void onResponse(File response) {
                            if (response != null) {
                                // Returns "" if reading fails midway. Gson returns null for empty
                                // input, and malformed input is caught and left null, which leads
                                // to the else branch below.
                                String readFileToString = readFileToString(response);
                                LogUtil.d(TAG, "readFileToString:" + readFileToString);
                                Gson gson = new Gson();
                                XyNoticBean xyNoticBean = null;
                                try {
                                    xyNoticBean = gson.fromJson(readFileToString, XyNoticBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (xyNoticBean != null) {
                                    // All fields are written before the upload-version check, so
                                    // even when no ad is shown the next init or showAD uses the
                                    // new ids and type.
                                    setADType(MyApp.getContext(), xyNoticBean.getAdType());
                                    // t
                                    ADSDK.setT_APPID(MyApp.getContext(), xyNoticBean.getT_APPID());
                                    ADSDK.setT_SPLASH_ID(MyApp.getContext(), xyNoticBean.getT_SPLASH_ID());
                                    ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID1());
                                    ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID2());
                                    ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID3());
                                    ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID4());
                                    ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID5());
                                    // g
                                    ADSDK.setG_APPID(MyApp.getContext(), xyNoticBean.getG_APPID());
                                    ADSDK.setG_SPLASH_ID(MyApp.getContext(), xyNoticBean.getG_SPLASH_ID());
                                    ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID1());
                                    ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID2());
                                    ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID3());
                                    ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID4());
                                    ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID5());

                                    String uploadVersion = xyNoticBean.getUploadVersion();
                                    try {
                                        // A missing or empty uploadVersion shows no ad and leaves
                                        // isCheck unchanged from its previous value.
                                        if (TextUtils.isEmpty(uploadVersion)) {
                                            if (onADFinishListener != null) {
                                                onADFinishListener.result(false);
                                            }
                                        } else {
                                            // A match sets isCheck so later init calls skip TT
                                            // setup, and no ad is shown this time.
                                            if (uploadVersion.contains(nowCheckVersion)) {
                                                isCheck = true;
                                                onADFinishListener.result(false);
                                            } else {
                                                // Clearing isCheck here lets a later init call set
                                                // up TT again.
                                                isCheck = false;
                                                admethod(mContext, isSpash, onADFinishListener);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (onADFinishListener != null) {
                                            onADFinishListener.result(false);
                                        }
                                    }
                                } else {
                                    if (onADFinishListener != null) {
                                        onADFinishListener.result(false);
                                    }
                                }
                            } else {
                                if (onADFinishListener != null) {
                                    onADFinishListener.result(false);
                                }
                            }
                        }
                    });
        } else {
            LogUtil.d(TAG, "网络不通");
            // No download is attempted offline, and isCheck and the stored config keep their last
            // values.
            onADFinishListener.result(false);
        }
    }

    /**
     * Returns false for a null context or when there is no active network, otherwise the active
     * network's isAvailable() flag.
     */
    public boolean isNetworkConnected(Context context) {
        boolean b = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                b = networkInfo.isAvailable();
            }
        }
        return b;
    }

    /**
     * Debuggable builds never reach adMethod and always report false; see LogUtil.isDebugVersion.
     */
    private void admethod(final Context mContext, boolean isSpash, final OnADFinishListener onADFinishListener) {
        if (LogUtil.isDebugVersion(MyApp.getContext())) {
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            Log.d(TAG, "test====22222");
            adMethod(mContext, isSpash, new ADSDK.OnADResultListener() {
                @Override
                public void result(boolean b, String msg) {
                    LogUtil.d(TAG, "测试结果：" + b + "：" + msg);
                    if (onADFinishListener != null) {
                        // The ad's own boolean and message are only logged, so the finish listener
                        // gets true whether the ad succeeded or not.
                        onADFinishListener.result(true);
                    }
                }
            });
        }
    }

    /**
     * Installs the result listener as the static field before starting the activity, so it is in
     * place by the time the launched screen can report back.
     */
    private void adMethod(final Context mContext, boolean isSpash, ADSDK.OnADResultListener mOnADResultListener) {
        ADSDK.mOnADResultListener = mOnADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:" + getADType(MyApp.getContext()));
        // The type is read from preferences, not from the config object, so it reflects the value
        // setADType just committed, or TT when none is stored.
        switch (getADType(MyApp.getContext())) {
            case ADTYPE_GDT:
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：GDT开屏");
                    // Only a flag is added here; no intent is created in the GDT branches, so
                    // mIntent is whatever an earlier TT branch left.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    LogUtil.d(TAG, "AD类型：GDT激励视频");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }
                break;
            case ADTYPE_TT:
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    // 拉取开屏广告
                    mIntent = new Intent(mContext, TouTiaoSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    // 拉取激励广告
                    mIntent = new Intent(mContext, TouTiaoRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }
                break;
            case ADTYPE_TTAndGDT:
                if (isSpash) {
                    // Alternates across calls via the stored flag: with the default true, the
                    // first splash request shows TT and stores false, the second takes the GDT
                    // branch and stores true, the third shows TT again, and so on.
                    if (getShowGDT(MyApp.getContext())) {
                        setShowGDT(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        // 拉取开屏广告
                        mIntent = new Intent(mContext, TouTiaoSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDT(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                } else {
                    // Reward videos alternate the same way using their own key, independent of the
                    // splash alternation above.
                    if (getShowGDTReword(MyApp.getContext())) {
                        setShowGDTReword(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        // 拉取激励广告
                        mIntent = new Intent(mContext, TouTiaoRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDTReword(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                break;
        }
        // Runs for every ad type, starting whichever intent mIntent currently holds.
        mContext.startActivity(mIntent);
    }

    /**
     * Callback form used by adMethod; admethod adapts it to OnADFinishListener.
     */
    public interface OnADResultListener {
        void result(boolean b, String msg);
    }


    /**
     * Callers of showAD receive true only after an ad activity reported a result, and false for
     * every path that skipped the ad.
     */
    public interface OnADFinishListener {
        void result(boolean b);
    }

    /**
     * 设置GDT激励视频次数
     */
    public static void setGDTRewardNum(Context mContext, int rewardNum) {
        // commit() writes synchronously, so a value set here is visible to the getter on the next
        // line of caller code.
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putInt("setGDTRewardNum", rewardNum).commit();
    }

    /**
     * 获取GDT激励视频次数
     */
    public static int getGDTRewardNum(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Returns 1 when nothing has been stored yet.
        return settings.getInt("setGDTRewardNum", 1);
    }

    /**
     * 设置TT激励视频次数
     */
    public static void setTTRewardNum(Context mContext, int rewardNum) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putInt("setTTRewardNum", rewardNum).commit();
    }

    /**
     * 获取TT激励视频次数
     */
    public static int getTTRewardNum(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return settings.getInt("setTTRewardNum", 1);
    }

    /**
     * 设置是否展示GDT
     */
    public static void setShowGDT(Context mContext, boolean isShowGDT) {
        // Toggled only by adMethod's mixed TT and GDT splash branch to remember which network goes
        // next.
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putBoolean("setShowGDT", isShowGDT).commit();
    }

    /**
     * 获取是否展示GDT
     */
    public static boolean getShowGDT(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true, so the first mixed-mode splash goes to TT.
        return settings.getBoolean("setShowGDT", true);
    }

    /**
     * 设置是否展示setShowGDTReword
     */
    public static void setShowGDTReword(Context mContext, boolean isShowGDTReword) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putBoolean("setShowGDTReword", isShowGDTReword).commit();
    }

    /**
     * 获取是否展示getShowGDTReword
     */
    public static boolean getShowGDTReword(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true, so the first mixed-mode reward video goes to TT.
        return settings.getBoolean("setShowGDTReword", true);
    }
    /************t*************/
    public static void setT_APPID(Context mContext, String id) {
        // The T and G setters all write to "DataUtil_1" with keys named after the setter, and
        // passing null removes the key.
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_APPID", id).commit();
    }

    public static String getT_APPID(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        // Falls back to the static T_APPID field, so changing that field at runtime changes what
        // is returned only while no id is stored.
        return settings.getString("setT_APPID", T_APPID);
    }

    public static void setT_SPLASH_ID(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_SPLASH_ID", id).commit();
    }

    public static String getT_SPLASH_ID(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setT_SPLASH_ID", T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_REWARD_VIDEO_ID1", id).commit();
    }

    public static String getT_REWARD_VIDEO_ID1(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_REWARD_VIDEO_ID2", id).commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_REWARD_VIDEO_ID3", id).commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_REWARD_VIDEO_ID4", id).commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setT_REWARD_VIDEO_ID5", id).commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return settings.getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
    }

    /**************g**********/
    public static void setG_APPID(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_APPID", id).commit();
    }

    public static String getG_APPID(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setG_APPID", G_APPID);
    }

    public static void setG_SPLASH_ID(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_SPLASH_ID", id).commit();
    }

    public static String getG_SPLASH_ID(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setG_SPLASH_ID", G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_REWARD_VIDEO_ID1", id).commit();
    }

    public static String getG_REWARD_VIDEO_ID1(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
    }
    public static void setG_REWARD_VIDEO_ID2(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_REWARD_VIDEO_ID2", id).commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_REWARD_VIDEO_ID3", id).commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_REWARD_VIDEO_ID4", id).commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE);
        return settings.getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context mContext, String id) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putString("setG_REWARD_VIDEO_ID5", id).commit();
    }

    public static String getG_REWARD_VIDEO_ID5(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return settings.getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
    }

    /**
     * 设置AD类型
     */
    public static void setADType(Context mContext, int adType) {
        // Written from the remote config on every successful parse, replacing the previous type.
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        settings.edit().putInt("setADType", adType).commit();
    }

    /**
     * 获取AD类型
     */
    public static int getADType(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to the TT type until a config has been stored.
        return settings.getInt("setADType", ADTYPE_TT);
    }


    /**
     * 文本文件转换为字符串
     *
     * @param file         文本文件
     * @return 转换后的字符串
     */
    public static String readFileToString(File file) {
        // Lines are joined with no separator, so a file with lines "{\"a\":" and "1}" reads as
        // "{\"a\":1}", which is enough for the single JSON object parsed in showAD.
        if (file.exists()) {
            BufferedReader reader;
            InputStream inputStream;
            String fileContent = "";
            try {
                inputStream = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        fileContent += line;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        reader.close();
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileContent;
        }
        // A missing file gives null, while a file that can't be opened gives "".
        return null;
    }

}
