/*
 * Opens the settings screen from the fourth navigation tab's title-bar menu before each test, then
 * checks its rows. These cover the version label, feedback dialog, update check, agreement pages,
 * share chooser, the like-then-ad flow and resource-pack downloads. Downloads go to a local HTTP
 * server that startServer points the app at through the stubs.server system property. Replies
 * arrive on other threads, so results are awaited with waitFor, which keeps idling the main
 * looper. Stored rows are checked by opening each pack's SQLite database directly. reset clears
 * the review flag and re-points the app at the shared server, so a test that stops it leaves
 * nothing behind for the next.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.brabevel.thought.Activity.MainActivity;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The four arrays are parallel. Index i gives the pack file, database prefix, table and
     * success toast for the i-th item of the pack dialog, so their order must match that dialog's
     * item order.
     */
    static final String[] PACKS = {"poetry_poetry", "chengyu", "paintings", "english_word", "knowledge", "famous"};
    static final String[] BEANS = {"Poetry", "ChengYu", "Paint", "Word", "Knowledge", "Famous"};
    static final String[] TABLES = {"POETRY_BEAN", "CHENG_YU_BEAN", "PAINT_BEAN", "WORD_BEAN", "KNOWLEDGE_BEAN", "FAMOUS_BEAN"};
    /**
     * Only the first three packs name themselves in the toast. The last three share one text, so
     * waiting on it shows only that some update finished.
     */
    static final String[] DONE = {"《唐诗宋词》资源包已更新！", "《成语大全》资源包已更新！", "《世界名画》资源包已更新！",
            "资源包已更新！", "资源包已更新！", "资源包已更新！"};

    private Activity settings;

    @Before
    public void open() throws Exception {
        startServer();
        Activity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(3).performClick();
        idle();
        ((TitleBarView) main.findViewById(R.id.id_title_bar)).getMenuView().performClick();
        idle();
        // next starts the activity the main screen last asked for, which after the menu click is
        // the settings screen.
        settings = next(main);
    }

    @After
    public void reset() throws Exception {
        ADSDK.isCheck = false;
        startServer();
    }

    /**
     * Finds the shown TextView with this label and clicks its parent, so the row's click listener
     * fires rather than the label's.
     */
    private void tap(String label) {
        ((View) findText(settings.getWindow().getDecorView(), label).getParent()).performClick();
        idle();
    }

    /** 更新资源包, pack i, then the sure dialog's button. */
    private void pack(int i, int button) {
        // Clearing toasts first means packToasts and the cancel case see only toasts from this
        // attempt.
        ShadowToast.reset();
        tap("更新资源包");
        // clickOnItem picks pack i from the list dialog. A confirm dialog follows, and pressDialog
        // presses the chosen button on it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        idle();
        pressDialog(button);
    }

    private void packToasts(String text) throws Exception {
        for (int i = 0; i < PACKS.length; i++) {
            pack(i, AlertDialog.BUTTON_POSITIVE);
            waitFor(() -> ShadowToast.showedToast(text));
        }
    }

    /**
     * Opens the pack's database by file name (BEANS[i] + "Bean_db") and counts rows of TABLES[i]
     * matching the given WHERE clause and bound arguments. Try-with-resources closes the cursor,
     * then the database.
     */
    private static long count(int i, String where, String... args) {
        try (SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(BEANS[i] + "Bean_db", 0, null);
             Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + TABLES[i] + where, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void versionLabelAndFeedbackDialog() {
        assertEquals("软件当前版本为：1.0", ((TextView) settings.findViewById(R.id.id_version)).getText().toString());
        tap("意见反馈");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("微信：demo_user\nQQ：123456789"));
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkUpdateAnswersTheLatestPublishedVersion() throws Exception {
        tap("检查更新");
        // The update check answers off the main thread, so the test waits for any toast before
        // comparing its text.
        waitFor(() -> toast() != null);
        assertEquals("发现新版本：1.1", toast());
    }

    @Test
    public void agreementsOpenTitledWebViewAndBackFinishes() throws Exception {
        String[][] pages = {{"服务协议", "file:///android_asset/server.html"},
                {"隐私政策", "https://www.privacy.example/download/fengThought/private_new.html"}};
        for (String[] page : pages) {
            tap(page[0]);
            Activity web = next(settings);
            TitleBarView bar = web.findViewById(R.id.id_title_bar);
            assertEquals("《" + page[0] + "》", bar.getTitleView().getText().toString());
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());
            bar.getBackView().performClick();
            assertTrue(web.isFinishing());
        }
        // Opening the asset shows that the local page loaded above really ships with the app.
        settings.getAssets().open("server.html").close();
    }

    @Test
    public void shareOpensTextChooser() {
        tap("分享");
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void likeThanksAndRunsAdASecondLaterOutOfReviewMode() throws Exception {
        // With isCheck true, the like only thanks the user, and 2000 ms later still no screen has
        // been started.
        ADSDK.isCheck = true;
        tap("点赞");
        assertEquals("感谢您的点赞与支持！", toast());
        idleFor(2000);
        assertNull(shadowOf(settings).peekNextStartedActivity());

        ADSDK.isCheck = false;
        tap("点赞");
        assertEquals("感谢您的点赞与支持！广告后马上回来！", toast());
        // At 900 ms of looper time, plus a real 300 ms pause for background work, nothing has
        // started. Only once the looper passes 1000 ms does the reward-video screen appear.
        idleFor(900);
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(settings).peekNextStartedActivity());
        idleFor(100);
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(TouTiaoRewardVideoActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyPackStoresItsRows() throws Exception {
        grantStorage();
        for (int i = 0; i < PACKS.length; i++) {
            final int p = i;
            List<JsonObject> rows = new ArrayList<>();
            // Expected rows come from the same JSON file the server sends, read relative to the
            // working directory.
            for (JsonElement e : JsonParser.parseReader(new FileReader("stubs/data/oss/" + PACKS[i] + ".json")).getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
            pack(i, AlertDialog.BUTTON_POSITIVE);
            waitFor(() -> ShadowToast.showedToast(DONE[p]));
            // The table's row count must equal the JSON array length, so extra or duplicated rows
            // fail.
            assertEquals(PACKS[i], rows.size(), count(i, ""));
            for (JsonObject row : rows) {
                // WHERE 1 lets every field append an AND clause. Columns are the JSON keys
                // upper-cased, values are compared as strings, and each row must match exactly
                // once.
                StringBuilder where = new StringBuilder(" WHERE 1");
                List<String> args = new ArrayList<>();
                for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                    where.append(" AND ").append(f.getKey().toUpperCase()).append("=?");
                    args.add(f.getValue().getAsString());
                }
                assertEquals(row.toString(), 1, count(i, where.toString(), args.toArray(new String[0])));
            }
        }
    }

    @Test
    public void packErrorPaths() throws Exception {
        // Without storage permission, every pack stops with the permission toast.
        packToasts("需要申请存储权限！");
        grantStorage();
        // Cancelling the confirm dialog, even with permission granted, shows no toast and writes
        // no rows to the first pack's table.
        pack(0, AlertDialog.BUTTON_NEGATIVE);
        Thread.sleep(300);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, count(0, ""));

        stopServer();
        // With the app pointed at a port where nothing answers, every pack gives the
        // network-failure toast.
        packToasts("搜索失败,请检查网络是否连接");

        File data = Files.createTempDirectory("oss").toFile();
        File oss = new File(data, "oss");
        oss.mkdir();
        // A second server over an empty oss directory lists successfully but names no file, so
        // every pack reports that no data was found.
        Object server = Class.forName("StubServer").getMethod("start", File.class, int.class).invoke(null, data, 0);
        com.sun.net.httpserver.HttpServer http = (com.sun.net.httpserver.HttpServer) server;
        System.setProperty("stubs.server", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            packToasts("当前没有查询到数据");
            // listed but not a file: the download answers 404
            for (String name : PACKS) {
                // A directory named like each pack file is listed but cannot be downloaded, which
                // gives the download-error toast.
                new File(oss, name + ".json").mkdir();
            }
            packToasts("下载错误！");
        } finally {
            // Stops only this extra server; reset re-points the app at the shared one.
            http.stop(0);
        }
    }
}
