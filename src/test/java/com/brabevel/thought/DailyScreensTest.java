/*
 * Drives the daily-study screens (challenge questions, spot-the-difference paintings, poems and
 * English words) under Robolectric, checking what each screen downloads, stores, shows, speaks and
 * shares. setUp runs before every test: it starts the local server, grants storage, clears
 * ADSDK.isCheck, opens the main screen and records today's date prefix. Each test reaches a screen
 * by tapping its tile on that main screen, accepts the first-use download question, and waits
 * until data arrives. newDay stores an earlier study time for a type so that the next opening is
 * treated as a new day. The private helpers read results back: images from the view's Glide
 * request, speech from TTSUtil's engine shadow, and strokes from the pad's bitmap.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.brabevel.thought.Activity.ChallengeActivity;
import com.brabevel.thought.Activity.MainActivity;
import com.brabevel.thought.Activity.PaintingActivity;
import com.brabevel.thought.Activity.PoetryActivity;
import com.brabevel.thought.Activity.WordActivity;
import com.brabevel.thought.Bean.sql.ChallengeHistoryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.DayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PoetryStudyBean;
import com.brabevel.thought.Bean.sql.PoetryStudyBeanSqlUtil;
import com.brabevel.thought.Bean.sql.StudyBean;
import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.Bean.sql.WordBean;
import com.brabevel.thought.Bean.sql.WordBeanSqlUtil;
import com.brabevel.thought.Bean.sql.WordHistoryBeanSqlUtil;
import com.brabevel.thought.Util.TTSUtil;
import com.brabevel.thought.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawing pad's pixels
public class DailyScreensTest {

    /**
     * Base address of the question, answer and difference images; image checks compare a view's
     * Glide model with this prefix plus a file name.
     */
    static final String IMG = "http://127.0.0.1:8765/img/";
    /**
     * Titles of the three challenge questions in the order the screen hands them out, one per day;
     * after the third, the pack is used up.
     */
    static final String[] CHALLENGES = {"移动一根火柴，使等式成立", "数一数图中有几个三角形", "找出下一个图形"};

    /**
     * Main screen opened fresh for each test; every openTile call starts from its tiles.
     */
    Activity main;
    /**
     * Today's date prefix, used to match stored study times and to look up the day record.
     */
    String day;

    @Before
    public void setUp() throws Exception {
        startServer();
        grantStorage();
        ADSDK.isCheck = false; // answers and sharing go through the ad path
        main = start(MainActivity.class);
        // Keeps the first 11 characters of the formatted time, the date part, so that it compares
        // with startsWith against stored times.
        day = TimeUtils.getTimeThree().substring(0, 11);
    }

    @Test
    public void challengeHandsOutAQuestionADayWithAnswerBigImageAndPad() throws Exception {
        Activity a = openTile(main, "头脑风暴");
        // Accepts the first-use question; the title only changes once the pack has arrived.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(a, R.id.id_title).equals(CHALLENGES[0]));
        // Opening the screen stamps today's study time for this type and creates the day record,
        // and hands out exactly one question.
        assertTrue(StudyBeanSqlUtil.getInstance().searchObject("头脑风暴").time.startsWith(day));
        assertNotNull(DayBeanSqlUtil.getInstance().searchOne(day));
        assertEquals(1, ChallengeHistoryBeanSqlUtil.getInstance().searchAll().size());
        ImageView img = a.findViewById(R.id.id_img_question);
        assertEquals(IMG + "q1.png", model(img));

        // Showing the answer first asks for confirmation, then starts an ad; until() plays any
        // reward-video screen until the button label flips.
        a.findViewById(R.id.id_check).performClick();
        idle();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        until(a, () -> text(a, R.id.id_check).equals("查看题目"));
        assertEquals(IMG + "a1.png", model(img));
        // Tapping the image opens a dialog whose enlarged image loads the same answer address.
        img.performClick();
        idle();
        assertEquals(IMG + "a1.png", model(bigImage()));
        a.findViewById(R.id.id_check).performClick();
        idle();
        assertEquals("查看答案", text(a, R.id.id_check));
        assertEquals(IMG + "q1.png", model(img));

        ImageView pad = a.findViewById(R.id.id_paint);
        ImageView eraser = a.findViewById(R.id.id_eraser);
        // Strokes are drawn at fractions of the measured pad height, so the red stroke (h/4) and
        // the eraser stroke (3h/4) never overlap.
        int h = pad.getHeight();
        draw(pad, h / 4);
        // Default pen mode paints red where the horizontal stroke crosses x=50.
        assertEquals(Color.RED, pixel(pad, 50, h / 4));
        // The first click switches to eraser mode: the icon becomes eraser2 and the tips view
        // shows; a second click switches back.
        eraser.performClick();
        idle();
        assertEquals(R.drawable.eraser2, shadowOf(eraser.getDrawable()).getCreatedFromResId());
        assertTrue(a.findViewById(R.id.id_tips).isShown());
        draw(pad, h * 3 / 4);
        // A stroke in eraser mode leaves the colour asserted here 20 pixels below the stroke row,
        // which is still inside the wider eraser line.
        assertEquals(0xFFCDCDCD, pixel(pad, 50, h * 3 / 4 + 20));
        eraser.performClick();
        idle();
        assertEquals(R.drawable.eraser, shadowOf(eraser.getDrawable()).getCreatedFromResId());
        assertFalse(a.findViewById(R.id.id_tips).isShown());
        a.findViewById(R.id.id_clean).performClick();
        assertEquals("清除画板", toast());
        // After clearing, the earlier red pixel is 0, meaning fully transparent.
        assertEquals(0, pixel(pad, 50, h / 4));

        // Reopening on the same day shows the history list with the single question instead of
        // downloading; clicking it reshows that question.
        Activity b = openTile(main, "头脑风暴");
        AbsListView list = b.findViewById(R.id.id_listview);
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(b.findViewById(R.id.id_show_model).isShown());
        assertEquals(CHALLENGES[0], text(b, R.id.id_title));

        // Each newDay hands out the next title: i=1 gives CHALLENGES[1], i=2 gives CHALLENGES[2].
        for (int i = 1; i < 3; i++) {
            newDay("头脑风暴");
            assertEquals(CHALLENGES[i], text(openTile(main, "头脑风暴"), R.id.id_title));
        }
        // A fourth day with all three questions done toasts the completion message and lists all
        // three in the history.
        list = openTile(main, "头脑风暴").findViewById(R.id.id_listview);
        assertEquals("太棒了，您已挑战完所有的题目，请更新题库吧！", toast());
        assertTrue(list.isShown());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void paintingGridOpensPuzzleWithDetailBigImageAndAnswer() throws Exception {
        Activity a = openTile(main, "找不同");
        AbsListView grid = a.findViewById(R.id.id_gridview);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("春日花园", ((TextView) item.findViewById(R.id.id_name)).getText().toString());
        item.performClick();
        Activity m = next(a);
        // The item's difference count is placed inside the prompt text, and its name becomes the
        // title bar text.
        assertEquals("上下图有【3】处不同，请把它们找出来。", text(m, R.id.id_name));
        TitleBarView bar = m.findViewById(R.id.id_title_bar);
        assertEquals("春日花园", bar.getTitleView().getText().toString());
        ImageView second = m.findViewById(R.id.id_question2);
        assertEquals(IMG + "d1.png", model(m.findViewById(R.id.id_question1)));
        assertEquals(IMG + "d2.png", model(second));

        // The title bar menu opens a dialog with the puzzle's detail text; its sure button
        // dismisses it.
        bar.getMenuView().performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        String detail = "仔细对比上下两幅图，花朵和蝴蝶藏着不同。";
        assertEquals(detail, ((TextView) d.findViewById(R.id.id_detail)).getText().toString());
        d.findViewById(R.id.id_sure).performClick();
        idle();
        assertFalse(d.isShowing());
        second.performClick();
        idle();
        assertEquals(IMG + "d2.png", model(bigImage()));

        // As with the challenge, the answer is shown only after the confirmation and the ad; it
        // replaces the second image, and toggling back restores d2.
        m.findViewById(R.id.id_check).performClick();
        idle();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        until(m, () -> text(m, R.id.id_check).equals("【关闭答案】"));
        assertEquals(IMG + "a1.png", model(second));
        m.findViewById(R.id.id_check).performClick();
        idle();
        assertEquals("【查看答案】", text(m, R.id.id_check));
        assertEquals(IMG + "d2.png", model(second));
    }

    @Test
    public void poetryStudiesANewPoemADayWithTabsPinyinSpeechShareAndMenu() throws Exception {
        Activity p = openTile(main, "唐诗宋词");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> PoetryStudyBeanSqlUtil.getInstance().searchAll().size() == 1);
        PoetryStudyBean first = PoetryStudyBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals(first.getTitle(), text(p, R.id.id_title));
        // The author line shows a dynasty prefix before the stored author name.
        assertEquals("唐·" + first.getAuthor(), text(p, R.id.id_author));
        assertEquals(first.getDetail(), text(p, R.id.id_detail));
        assertTrue(StudyBeanSqlUtil.getInstance().searchObject("唐诗宋词").time.startsWith(day));
        assertNotNull(DayBeanSqlUtil.getInstance().searchOne(day));

        TextView author = p.findViewById(R.id.id_author);
        // Selects only the first character of the author line, so that the click looks up and
        // speaks just that character.
        Selection.setSelection((Spannable) author.getText(), 0, 1);
        author.performClick();
        assertEquals("唐：táng", toast());
        assertEquals("唐", spoken());
        int[] tabs = {R.id.id_zhushi, R.id.id_yiwen, R.id.id_shangxi, R.id.id_zhengwen};
        String[] texts = {first.getZhushi(), first.getYiwen(), first.getShangxi(), first.getDetail()};
        // Clicking each tab in turn puts that tab's text in the detail view; only the clicked tab
        // gets bg_gray, and the others get emty.
        for (int i = 0; i < 4; i++) {
            p.findViewById(tabs[i]).performClick();
            assertEquals(texts[i], text(p, R.id.id_detail));
            for (int tab : tabs) {
                assertEquals(tab == tabs[i] ? R.drawable.bg_gray : R.drawable.emty,
                        shadowOf(p.findViewById(tab).getBackground()).getCreatedFromResId());
            }
        }
        // Speech reads the title, the author and the body, joined with the Chinese full stop,
        // without the dynasty prefix.
        String shown = first.getTitle() + "。" + first.getAuthor() + "。" + first.getDetail();
        p.findViewById(R.id.id_voice).performClick();
        assertEquals(shown, spoken());
        p.findViewById(R.id.id_share).performClick();
        // Sharing goes through the ad path before a chooser is started; the chooser wraps the text
        // intent, whose parts are separated by blank lines.
        until(p, () -> shadowOf(p).peekNextStartedActivity() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(p).peekNextStartedActivity().getAction()));
        Intent share = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first.getTitle() + "\n\n" + first.getAuthor() + "\n\n" + first.getDetail(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // A second opening on the same day shows the same poem; after newDay a new poem is stored
        // and shown.
        assertEquals(first.getTitle(), text(openTile(main, "唐诗宋词"), R.id.id_title));
        newDay("唐诗宋词");
        Activity q = openTile(main, "唐诗宋词");
        assertEquals(2, PoetryStudyBeanSqlUtil.getInstance().searchAll().size());
        assertNotEquals(first.getTitle(), text(q, R.id.id_title));
        ((TitleBarView) q.findViewById(R.id.id_title_bar)).getMenuView().performClick();
        idle();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Menu items list the earlier poems as title, dynasty and author; picking the first one
        // goes through the ad and brings that poem back.
        assertEquals(first.getTitle() + "·唐·" + first.getAuthor(), menu.getItems()[0].toString());
        menu.clickOnItem(0);
        until(q, () -> text(q, R.id.id_title).equals(first.getTitle()));
        newDay("唐诗宋词");
        openTile(main, "唐诗宋词");
        // A third day stores a third poem; opening again with all of them stored toasts the
        // completion message.
        assertEquals(3, PoetryStudyBeanSqlUtil.getInstance().searchAll().size());
        openTile(main, "唐诗宋词");
        assertEquals("太棒了，您已学完所有的唐诗宋词！", toast());
    }

    @Test
    public void poetryHandsOutOnePoemADayHoweverOftenTheScreenResumes() throws Exception {
        ActivityController<PoetryActivity> c = Robolectric.buildActivity(PoetryActivity.class).setup();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> PoetryStudyBeanSqlUtil.getInstance().searchAll().size() == 1);
        c.pause().resume().pause().resume();
        assertEquals(1, PoetryStudyBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void packsAreAskedForOnceThoughThePermissionPromptResumesTheScreen() throws Exception {
        // Completion checks indexed like screens: one challenge row, one poem row, and at least
        // one word history row.
        BooleanSupplier[] done = {() -> ChallengeHistoryBeanSqlUtil.getInstance().searchAll().size() == 1,
                () -> PoetryStudyBeanSqlUtil.getInstance().searchAll().size() == 1,
                () -> WordHistoryBeanSqlUtil.getInstance().searchAll().size() > 0};
        List<Class<? extends Activity>> screens = Arrays.asList(ChallengeActivity.class, PoetryActivity.class, WordActivity.class);
        for (int i = 0; i < 3; i++) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screens.get(i)).setup();
            pressDialog(AlertDialog.BUTTON_POSITIVE);
            c.pause().resume();
            // Passes the screen's class name as the failure message, so that a failing screen is
            // identified.
            assertFalse(screens.get(i).getSimpleName(), ShadowAlertDialog.getLatestAlertDialog().isShowing());
            waitFor(done[i]);
        }
    }

    @Test
    public void poetryTabsShowTheNotesOfThePoemPickedFromTheMenu() throws Exception {
        ADSDK.isCheck = true; // the pick goes straight through
        openTile(main, "唐诗宋词");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> PoetryStudyBeanSqlUtil.getInstance().searchAll().size() == 1);
        PoetryStudyBean first = PoetryStudyBeanSqlUtil.getInstance().searchAll().get(0);
        newDay("唐诗宋词");
        ActivityController<PoetryActivity> c = Robolectric.buildActivity(PoetryActivity.class).setup();
        Activity q = c.get();
        ((TitleBarView) q.findViewById(R.id.id_title_bar)).getMenuView().performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        for (int i = 0; i < 10; i++) c.pause().resume(); // the ad or share chooser returns
        assertEquals(first.getTitle(), text(q, R.id.id_title));
        q.findViewById(R.id.id_zhushi).performClick();
        assertEquals(first.getZhushi(), text(q, R.id.id_detail));
    }

    @Test
    public void wordsDownloadWithoutPhrasesAndSpeakOnTap() throws Exception {
        Activity w = openTile(main, "英语单词");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> words(w).size() > 0);
        assertEquals(Arrays.asList("apple", "book", "water"), words(w));
        assertEquals(3, WordHistoryBeanSqlUtil.getInstance().searchAll().size());
        assertTrue(StudyBeanSqlUtil.getInstance().searchObject("英语单词").time.startsWith(day));
        assertNotNull(DayBeanSqlUtil.getInstance().searchOne(day));
        AbsListView grid = w.findViewById(R.id.id_gridview);
        View item = grid.getAdapter().getView(0, null, grid);
        TextView chinese = item.findViewById(R.id.id_chinese);
        item.performClick();
        until(w, () -> chinese.getText().length() > 0);
        assertEquals("苹果", chinese.getText().toString());
        assertEquals("apple", spoken());
        // The Chinese meaning is spoken only after a delay, so the clock is advanced before the
        // second check.
        idleFor(2000);
        assertEquals("苹果", spoken());

        // With every word learned, a same-day reopening toasts completion and keeps the three
        // words shown.
        Activity again = openTile(main, "英语单词");
        assertEquals("太棒了，您已学完所有的单词", toast());
        assertEquals(3, words(again).size());
    }

    @Test
    public void wordsComeTwelveADayFromTheNextIndexLeavingProseOut() throws Exception {
        List<WordBean> list = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Only index 3 gets the type 美文, which is left out of the daily words.
            list.add(new WordBean(null, "w" + i, "词", i == 3 ? "美文" : "单词", "一年级"));
        }
        WordBeanSqlUtil.getInstance().addList(list);
        List<String> first = words(openTile(main, "英语单词"));
        assertEquals(12, first.size());
        assertFalse(first.contains("w3"));
        assertTrue(first.contains("w12"));
        Activity sameDay = openTile(main, "英语单词");
        assertEquals(new HashSet<>(first), new HashSet<>(words(sameDay)));
        // The menu shows learned over eligible words: 12 of 15.
        assertEquals("12/15", ((TitleBarView) sameDay.findViewById(R.id.id_title_bar)).getMenuView().getText().toString());
        newDay("英语单词");
        assertEquals(Arrays.asList("w13", "w14", "w15"), words(openTile(main, "英语单词")));
        assertEquals(15, WordHistoryBeanSqlUtil.getInstance().searchAll().size());
        newDay("英语单词");
        openTile(main, "英语单词");
        assertEquals("太棒了，您已学完所有的单词", toast());
    }

    @Test
    public void searchAndDownloadMistakesAndRefusalsAreReported() throws Exception {
        File data = Files.createTempDirectory("daily").toFile();
        File oss = new File(data, "oss");
        assertTrue(oss.mkdir());
        // Starts a second server through reflection on StubServer, serving the temporary data
        // directory on port 0, which lets the system choose a free port.
        HttpServer server = (HttpServer) Class.forName("StubServer").getMethod("start", File.class, int.class)
                .invoke(null, data, 0);
        List<Class<? extends Activity>> screens = Arrays.asList(
                ChallengeActivity.class, PaintingActivity.class, PoetryActivity.class, WordActivity.class);
        try {
            // Points the screens at that server by system property.
            System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
            for (Class<? extends Activity> screen : screens) {
                // With an empty oss directory nothing is found; the screen toasts and stays open.
                assertFalse(mistake(screen, "当前没有查询到数据").isFinishing());
            }
            for (String pack : new String[]{"challenge", "thought_paint", "poetry_poetry", "english_word"}) {
                // Directories named like the pack files make every download fail.
                assertTrue(new File(oss, pack + ".json").mkdir());
            }
            for (Class<? extends Activity> screen : screens) {
                mistake(screen, "下载错误！");
            }
            // Stops the server started in setUp before the third round, so each search then fails.
            stopServer();
            for (Class<? extends Activity> screen : screens) {
                mistake(screen, "搜索失败,请检查网络是否连接");
            }
        } finally {
            // Stops the extra server even when an assertion fails inside the loops.
            server.stop(0);
        }
        // Restarts the default server for the refusal checks that follow.
        startServer();
        Activity cancelled = start(ChallengeActivity.class);
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(cancelled.isFinishing());
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(mistake(ChallengeActivity.class, "需要申请存储权限！").isFinishing());
    }

    /** Starts the screen, accepts its first-use question if it asks, and waits for the toast. */
    private static Activity mistake(Class<? extends Activity> screen, String message) throws Exception {
        // Clears earlier toasts, so that waitFor matches only this screen's message.
        ShadowToast.reset();
        Activity a = start(screen);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        if (ask != null && ask.isShowing()) {
            pressDialog(AlertDialog.BUTTON_POSITIVE);
        }
        waitFor(() -> message.equals(toast()));
        return a;
    }

    /**
     * Reads the English label of every grid cell in adapter order; gives an empty list while the
     * grid has no adapter.
     */
    private static List<String> words(Activity a) {
        AbsListView grid = a.findViewById(R.id.id_gridview);
        List<String> list = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            list.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_english)).getText().toString());
        }
        return list;
    }

    /** What TTSUtil's engine said last; the engine reports itself ready first if it has not yet. */
    private static String spoken() throws Exception {
        // Reads TTSUtil's private static engine field by reflection.
        Field f = TTSUtil.class.getDeclaredField("textToSpeech");
        f.setAccessible(true);
        ShadowTextToSpeech tts = shadowOf((TextToSpeech) f.get(null));
        if (tts.getLastSpokenText() == null) {
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return tts.getLastSpokenText();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The address Glide was last asked to load into the view. */
    private static Object model(View view) throws Exception {
        // Relies on the view's tag holding the load request, which has a private field named
        // model.
        Object request = view.getTag();
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(request);
    }

    private static ImageView bigImage() {
        // The enlarged image is the first child of the latest dialog's content view.
        return (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void newDay(String type) {
        // Stores a study record for the type whose time lies before today, so that the next
        // opening counts as a new day.
        StudyBeanSqlUtil.getInstance().add(new StudyBean(null, type, "2000年01月01日 00:00:00"));
    }

    /** Runs time on until done holds, playing any ad screen the app starts (it reports no ad). */
    private static void until(Activity a, BooleanSupplier done) throws Exception {
        // Each poll advances the clock by 1000 ms before checking for an ad screen and the
        // condition.
        waitFor(() -> {
            idleFor(1000);
            Intent ad = shadowOf(a).peekNextStartedActivity();
            if (ad != null && ad.getComponent() != null
                    && ad.getComponent().getClassName().equals(TouTiaoRewardVideoActivity.class.getName())) {
                Robolectric.buildActivity(TouTiaoRewardVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup();
            }
            return done.getAsBoolean();
        });
    }

    private static void draw(View pad, float y) {
        // A down at x=10 and a move to x=100 on the same row draw a horizontal stroke across x=50,
        // where pixel() samples.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
    }

    private static int pixel(ImageView pad, int x, int y) {
        // Reads straight from the bitmap behind the pad's drawable, which holds the strokes.
        return ((BitmapDrawable) pad.getDrawable()).getBitmap().getPixel(x, y);
    }
}
