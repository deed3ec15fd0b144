/*
 * Robolectric tests of the ADSDK ad flow. Each test writes an ad configuration JSON into a
 * temporary directory served by a local HTTP server, calls showAD, and checks which ad activity
 * starts, or that the listener reports false, plus what ADSDK stores. serve and reset bracket
 * every test with a fresh server and directory, and the helpers config, show, report and id keep
 * the tests short. The shared result reference receives the listener's answer; null there means
 * the listener has not answered yet.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.AD.TouTiao.TTAdManagerHolder;
import com.brabevel.thought.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.brabevel.thought.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.thought.Activity.PaintingModelActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Every ad id key written into the config. config gives each key the value v-<key><type>, and
     * the stored values are checked against that.
     */
    static final String[] IDS = {"T_APPID", "T_SPLASH_ID", "T_REWARD_VIDEO_ID1", "T_REWARD_VIDEO_ID2", "T_REWARD_VIDEO_ID3",
            "T_REWARD_VIDEO_ID4", "T_REWARD_VIDEO_ID5", "G_APPID", "G_SPLASH_ID", "G_REWARD_VIDEO_ID1",
            "G_REWARD_VIDEO_ID2", "G_REWARD_VIDEO_ID3", "G_REWARD_VIDEO_ID4", "G_REWARD_VIDEO_ID5"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicReference<Boolean> result = new AtomicReference<>();
    private File config;
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        File data = Files.createTempDirectory("ad").toFile();
        config = new File(data, "files.example/download/fengThought/noticText.txt");
        config.getParentFile().mkdirs();
        // The server class is loaded by name and started on the temp directory with port 0, so the
        // system picks a free port; the base address goes into the stubs.server property.
        server = (HttpServer) Class.forName("StubServer").getMethod("start", File.class, int.class).invoke(null, data, 0);
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void reset() throws Exception {
        // isCheck is static, so it is reset here before the next test.
        ADSDK.isCheck = false;
        server.stop(0);
        startServer();
    }

    private void config(int type, String version) throws Exception {
        // For type 2 this writes entries such as "T_APPID":"v-T_APPID2", so the stored values show
        // which config was last accepted.
        StringBuilder json = new StringBuilder("{\"adType\":" + type + ",\"uploadVersion\":\"" + version + "\"");
        for (String id : IDS) {
            json.append(",\"").append(id).append("\":\"v-").append(id).append(type).append('"');
        }
        Files.write(config.toPath(), json.append('}').toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Calls showAD; returns the ad screen it started, or null when it reported without one. */
    private Intent show(boolean splash) throws Exception {
        result.set(null);
        ADSDK.getInstance().showAD(app, splash, result::set);
        // Returns once the listener has answered or an activity has started; peek does not consume
        // the intent, but getNextStartedActivity below does.
        waitFor(() -> result.get() != null || shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The stand-in ad screen runs and reports; the caller's listener gets true. */
    private void report(Intent ad, Class<?> screen) throws Exception {
        assertEquals(screen.getName(), ad.getComponent().getClassName());
        assertNull(result.get());
        // Running the started screen must make the listener answer true.
        start(screen.asSubclass(android.app.Activity.class), ad);
        assertEquals(true, result.get());
    }

    private String id(String name) throws Exception {
        // Calls the static getter by reflection: id("T_APPID") calls ADSDK.getT_APPID(app).
        return (String) ADSDK.class.getMethod("get" + name, Context.class).invoke(null, app);
    }

    @Test
    public void initUsesStoredOrDefaultAppIdAndSkipsInReviewMode() {
        TTAdManagerHolder.appId = null;
        ADSDK.getInstance().init(app);
        // With nothing stored, init falls back to the default app id.
        assertEquals("YOUR_TT_APP_ID", TTAdManagerHolder.appId);
        ADSDK.setT_APPID(app, "stored");
        ADSDK.getInstance().init(app);
        assertEquals("stored", TTAdManagerHolder.appId);
        ADSDK.isCheck = true;
        TTAdManagerHolder.appId = null;
        // With isCheck set, init leaves the app id untouched.
        ADSDK.getInstance().init(app);
        assertNull(TTAdManagerHolder.appId);
    }

    @Test
    public void showADStoresConfigAndStartsTheStandInOfItsType() throws Exception {
        ADSDK.isCheck = true;
        config(1, "2.0");
        report(show(false), TouTiaoRewardVideoActivity.class);
        // A successful config read clears the isCheck flag set above and stores the type and all
        // fourteen ids.
        assertFalse(ADSDK.isCheck);
        assertEquals(1, ADSDK.getADType(app));
        for (String name : IDS) {
            assertEquals("v-" + name + 1, id(name));
        }
        report(show(true), TouTiaoSplashActivity.class);

        // type 2: reward and splash alternate on their own stored toggles, TT first
        config(2, "2.0");
        report(show(false), TouTiaoRewardVideoActivity.class);
        assertFalse(ADSDK.getShowGDTReword(app));
        assertTrue(ADSDK.getShowGDT(app));
        report(show(true), TouTiaoSplashActivity.class);
        assertFalse(ADSDK.getShowGDT(app));
        // This is the third show and the second reward; only the toggle is checked, and the
        // started activity is not run.
        show(false);
        assertTrue(ADSDK.getShowGDTReword(app));
        // The ids now end in 2, so the type-2 config replaced the type-1 values.
        assertEquals("v-G_REWARD_VIDEO_ID52", id("G_REWARD_VIDEO_ID5"));
    }

    @Test
    public void showADReportsFalseWithoutAd() throws Exception {
        config(1, "");
        // An empty uploadVersion gives no ad, yet the config's ids are still stored, as the assert
        // below shows.
        assertNull(show(false));
        assertEquals(false, result.get());
        assertEquals("v-T_APPID1", id("T_APPID"));

        // Truncated JSON that cannot be parsed.
        Files.write(config.toPath(), "{\"adType\":1,\"uploadVer".getBytes(StandardCharsets.UTF_8));
        assertNull(show(false));
        assertEquals(false, result.get());

        config(0, "2.0"); // no GDT screen here; a fresh process has built no ad screen yet
        Field intent = ADSDK.class.getDeclaredField("mIntent");
        intent.setAccessible(true);
        // Clears the cached ad intent by reflection, so the type-0 splash has no screen to fall
        // back on.
        intent.set(ADSDK.getInstance(), null);
        assertNull(show(true));
        assertEquals(false, result.get());

        config(2, "1.0TX112");
        assertNull(show(false));
        assertEquals(false, result.get());
        // This version string leaves isCheck set after the read.
        assertTrue(ADSDK.isCheck);

        config(2, "2.0");
        // While the app is marked debuggable, no ad is shown and isCheck is cleared; the flag is
        // removed afterwards so later calls are not affected.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertNull(show(true));
        assertEquals(false, result.get());
        assertFalse(ADSDK.isCheck);
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;

        config.delete();
        assertNull(show(false));
        assertEquals(false, result.get());
        // A missing config file and no active network both give false, and the stored type and ids
        // stay those of the last config read, type 2.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(show(false));
        assertEquals(false, result.get());
        assertEquals(2, ADSDK.getADType(app));
        assertEquals("v-G_APPID2", id("G_APPID"));
    }

    @Test
    public void paintingAnswerShowsAfterTheStandInReports() throws Exception {
        config(1, "2.0");
        PaintingModelActivity painting = start(PaintingModelActivity.class, new Intent(app, PaintingModelActivity.class));
        TextView check = painting.findViewById(R.id.id_check);
        check.performClick();
        idle();
        // Confirms the dialog opened by tapping the check text; idleFor then lets the ad flow
        // start its activity.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        idleFor(2000);
        waitFor(() -> shadowOf(painting).peekNextStartedActivity() != null);
        // The answer stays hidden until the reward screen has run and reported.
        assertEquals("【查看答案】", check.getText().toString());
        start(TouTiaoRewardVideoActivity.class, shadowOf(painting).getNextStartedActivity());
        assertEquals("【关闭答案】", check.getText().toString());
    }
}
