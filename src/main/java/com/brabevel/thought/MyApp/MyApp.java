/*
 * Sets up the app process when Android creates it, and gives other code static access to the
 * application and its context. onCreate first stores the context and the instance, then starts the
 * view and permission libraries, then calls init. init turns on crash reporting and analytics,
 * points every table helper at this application, starts ads, replaces the VM policy and connects
 * object storage. The static getters return null until onCreate has run, and activities are
 * tracked through addActivity and removeActivity.
 */
package com.brabevel.thought.MyApp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Bean.sql.CaseBeanSqlUtil;
import com.brabevel.thought.Bean.sql.ChallengeBeanSqlUtil;
import com.brabevel.thought.Bean.sql.ChallengeHistoryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.ChengYuBeanSqlUtil;
import com.brabevel.thought.Bean.sql.ChengYuHistoryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.DayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.FamousBeanSqlUtil;
import com.brabevel.thought.Bean.sql.HistoryDayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.HistoryDetailBeanSqlUtil;
import com.brabevel.thought.Bean.sql.KnowledgeBeanSqlUtil;
import com.brabevel.thought.Bean.sql.KnowledgeHistoryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.LineBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PaintBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PaintHistoryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PoetryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PoetryStudyBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PointBeanSqlUtil;
import com.brabevel.thought.Bean.sql.QuestionBeanSqlUtil;
import com.brabevel.thought.Bean.sql.ScoreBeanSqlUtil;
import com.brabevel.thought.Bean.sql.SquareBeanSqlUtil;
import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.Bean.sql.SurnameSqlUtil;
import com.brabevel.thought.Bean.sql.WordBeanSqlUtil;
import com.brabevel.thought.Bean.sql.WordHistoryBeanSqlUtil;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.rnkrsoft.bopomofo4j.Bopomofo4j;

import java.util.LinkedList;
import java.util.List;

public class MyApp extends Application {

    /**
     * Holds the application context, which lives as long as the process, so keeping it in a static
     * field pins no activity.
     */
    private static Context context;
    /**
     * Kept in insertion order and may hold duplicates. Adding the same activity twice stores two
     * entries, and one removeActivity call removes only the first.
     */
    private List<Activity> activityList = new LinkedList<>();
    public static MyApp myApp;

    private String apiKey="YOUR_API_KEY";
    private String secretKey="YOUR_SECRET_KEY";


    /**
     * Returns null if called before onCreate has set myApp.
     */
    public static MyApp getInstance() {
        return myApp;
    }


    public static Context getContext() {
        return context;
    }

    /**
     * The list is not synchronized, so it should be used only from the main thread, where activity
     * callbacks run.
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        myApp = this;
        // YYSDK must be started before init, because the storage failure callback in init shows
        // its message through YYSDK.toast.
        YYSDK.getInstance().init(this);
        YYPerUtils.initContext(this);
        init();
    }

    /**
     * Called from onCreate once the static fields are set: analytics, crash reporting, database
     * helpers, ads and storage; it relies on onCreate having set the static context.
     */
    public void init() {
        // Keeps the pinyin library on its own bundled copy instead of downloading a newer one.
        Bopomofo4j.local();

        // The last argument is Bugly's debug flag, so crash reporting runs in non-debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The empty last argument leaves the push secret unset.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng_channel",UMConfigure.DEVICE_TYPE_PHONE,"");

        // AUTO makes the analytics SDK record activity pages by itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setLogEnabled(false);



        // Each table helper gets the application as its context. This must finish before any of
        // these singletons is queried, or they have no database to work with.
        PointBeanSqlUtil.getInstance().initDbHelp(this);
        CaseBeanSqlUtil.getInstance().initDbHelp(this);
        LineBeanSqlUtil.getInstance().initDbHelp(this);
        ScoreBeanSqlUtil.getInstance().initDbHelp(this);
        StudyBeanSqlUtil.getInstance().initDbHelp(this);
        HistoryDayBeanSqlUtil.getInstance().initDbHelp(this);
        PoetryBeanSqlUtil.getInstance().initDbHelp(this);
        PoetryStudyBeanSqlUtil.getInstance().initDbHelp(this);
        DayBeanSqlUtil.getInstance().initDbHelp(this);
        HistoryDetailBeanSqlUtil.getInstance().initDbHelp(this);
        KnowledgeBeanSqlUtil.getInstance().initDbHelp(this);
        KnowledgeHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        PaintBeanSqlUtil.getInstance().initDbHelp(this);
        PaintHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        ChengYuBeanSqlUtil.getInstance().initDbHelp(this);
        ChengYuHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        WordBeanSqlUtil.getInstance().initDbHelp(this);
        WordHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        FamousBeanSqlUtil.getInstance().initDbHelp(this);
        ChallengeBeanSqlUtil.getInstance().initDbHelp(this);
        ChallengeHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        QuestionBeanSqlUtil.getInstance().initDbHelp(this);
        SurnameSqlUtil.getInstance().initDbHelp(this);
        SquareBeanSqlUtil.getInstance().initDbHelp(this);
        // initAD catches its own exceptions, so a failing ad SDK does not stop the camera and
        // storage setup that follows.
        initAD();
        initCamera();
        // The listener acts only on failure, showing an error toast. A successful connection does
        // nothing here.
        YYOSSSDK.getInstance().init("YOUR_OSS_USER",
                "YOUR_OSS_PASSWORD", false, new YYOSSSDK.OnOssInitListener() {
                    @Override
                    public void result(boolean isSuccess, String message) {
                        if (!isSuccess) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "服务器连接失败！");
                        }
                    }
                });
        // Passes the stored application context, repeating the permission setup onCreate already
        // did with this.
        YYPerUtils.initContext(context);
    }

    private void initCamera() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    public void initAD() {
        try {
            // Only Exception is caught, so an Error thrown by the ad SDK still ends startup.
            ADSDK.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeActivity(Activity activity) {
        try {
            // Removing an activity that is not in the list just returns false and throws nothing.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
