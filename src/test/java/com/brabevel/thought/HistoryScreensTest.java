/*
 * Robolectric tests for the history screens: today's event list, the rank and progress it shows,
 * the month grid, the per-month calendar, the per-day event screen and the drawing replay. Day
 * files are served over local HTTP from a temp folder that history() fills, and the app finds that
 * server through the "stubs.server" system property. Other data is seeded straight through the SQL
 * util singletons or the DAO sessions. Helpers build list rows from the adapter and read a private
 * progress field reflectively. Some tests set ADSDK.isCheck, so reset() clears it after each test.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Activity.HistoryModelActivity;
import com.brabevel.thought.Activity.HistoryMonthActivity;
import com.brabevel.thought.Activity.HistoryTodayActivity;
import com.brabevel.thought.Activity.ModelActivity;
import com.brabevel.thought.Activity.MonthActivity;
import com.brabevel.thought.Bean.sql.*;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    /**
     * Static so the server started by the first history() call is reused by later tests in this
     * class; server holds its base URL and data the folder it serves.
     */
    private static File data;
    private static String server;
    /**
     * Captured once so TODAY, MMDD and every day() call format the same instant.
     */
    private static final Date NOW = new Date();
    /**
     * TODAY is the key the history tables are searched by, such as 01月02日; MMDD is the file name
     * the served path uses for that day, such as 0102.
     */
    private static final String TODAY = day("MM月dd日"), MMDD = day("MMdd");
    /**
     * Two events: the first has an image URL on the local server (the %s is filled with the server
     * URL), the second an empty img, which the today test expects to hide that row's image view.
     */
    private static final String ROWS = "[{\"year\":\"1936\",\"month\":\"1\",\"day\":\"2\",\"title\":\"甲事\",\"img\":\"%s/none.png\"},"
            + "{\"year\":\"1901\",\"month\":\"1\",\"day\":\"2\",\"title\":\"乙事\",\"img\":\"\"}]";

    private static String day(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(NOW);
    }

    /** A second stand-in server over a temp folder holding only the history days a test writes. */
    private static void history(String... days) throws Exception {
        // The server class is loaded by name and its static start(File, int) is invoked with port
        // 0, so a free port is picked; the result is cast to HttpServer only to read that port.
        if (server == null) {
            data = Files.createTempDirectory("history").toFile();
            Object started = Class.forName("StubServer").getMethod("start", File.class, int.class).invoke(null, data, 0);
            server = "http://127.0.0.1:" + ((com.sun.net.httpserver.HttpServer) started).getAddress().getPort();
        }
        File dir = new File(data, "route.showapi.com/history");
        dir.mkdirs();
        // Clears earlier files so only the given days are served; history() with no arguments
        // leaves the folder empty and makes every day fetch fail.
        for (File f : dir.listFiles()) f.delete();
        for (String d : days) {
            Files.write(new File(dir, d + ".json").toPath(), String.format(ROWS, server).getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("stubs.server", server);
    }

    private static TextView menu(Activity a) {
        return ((TitleBarView) a.findViewById(R.id.id_title_bar)).getMenuView();
    }

    /**
     * Builds a fresh view for position i with no convert view, so rows can be read and clicked
     * without a layout pass.
     */
    private static View row(Activity a, int id, int i) {
        AdapterView<?> list = a.findViewById(id);
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Adds HistoryDayBeans keyed "d" + i for i in [from, to); days(1, 40) adds 39 rows, so one
     * existing day becomes 40. Ranges must not overlap, or the count no longer equals the upper
     * bound.
     */
    private static void days(int from, int to) {
        for (int i = from; i < to; i++) HistoryDayBeanSqlUtil.getInstance().add(new HistoryDayBean(null, "d" + i));
    }

    private static void expect(Activity a, String num, String rank) {
        assertEquals(num, text(a.getWindow().getDecorView(), R.id.id_num));
        assertEquals(rank, text(a.getWindow().getDecorView(), R.id.id_dengji));
    }

    /**
     * Reads the private int-valued "current" field of the progress view; the result is boxed, so
     * asserts compare it with boxed ints.
     */
    private static Object percent(Activity a) throws Exception {
        java.lang.reflect.Field f = MyCircleProgress.class.getDeclaredField("current");
        f.setAccessible(true);
        return f.get(a.findViewById(R.id.id_progress));
    }

    @After
    public void reset() {
        ADSDK.isCheck = false;
    }

    @Test
    public void todayFromTileFetchesStoresAndListsTheDay() throws Exception {
        history(MMDD);
        Activity main = start(com.brabevel.thought.Activity.MainActivity.class);
        Activity a = openTile(main, "历史图鉴");
        assertTrue(a instanceof HistoryTodayActivity);
        waitFor(() -> ((AdapterView<?>) a.findViewById(R.id.id_listview)).getAdapter() != null);

        // One fetch stores the day, both of its events, a study record under the tile name and a
        // record for today's full date.
        assertNotNull(HistoryDayBeanSqlUtil.getInstance().searchOne(TODAY));
        assertEquals(2, HistoryDetailBeanSqlUtil.getInstance().searchList(TODAY).size());
        assertTrue(StudyBeanSqlUtil.getInstance().searchObject("历史图鉴").time.startsWith(day("yyyy年MM月dd日")));
        assertNotNull(DayBeanSqlUtil.getInstance().searchOne(day("yyyy年MM月dd日")));
        // One unlocked day out of 365 gives the lowest rank and 0 percent.
        expect(a, "1/365", "童生");
        assertEquals(0, percent(a));

        View first = row(a, R.id.id_listview, 0), second = row(a, R.id.id_listview, 1);
        assertEquals("1936", text(first, R.id.id_time));
        assertEquals("甲事", text(first, R.id.id_title));
        assertEquals("乙事", text(second, R.id.id_title));
        assertEquals(View.GONE, second.findViewById(R.id.id_img).getVisibility());
        // Tapping a row's image opens a dialog; the second row's image is gone because its img is
        // empty.
        first.findViewById(R.id.id_img).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.id_notice).performClick();
        assertEquals("您已解锁1天历史图鉴，晋升为：童生", toast());
    }

    @Test
    public void rankFollowsTheBoundsOfStoredDays() throws Exception {
        // With the server stopped and today already stored, the screen shows the stored count
        // without needing a fetch.
        stopServer();
        HistoryDayBeanSqlUtil.getInstance().add(new HistoryDayBean(null, TODAY));
        ActivityController<HistoryTodayActivity> c = Robolectric.buildActivity(HistoryTodayActivity.class).setup();
        int stored = 1;
        // Each pair straddles a rank boundary: 40 is still 童生 and 41 is 秀才, and so on up to 350 榜眼
        // and 351 状元. pause/resume makes the screen recount.
        int[] bounds = {40, 41, 73, 80, 81, 120, 121, 160, 161, 220, 221, 290, 291, 350, 351};
        String[] ranks = {"童生", "秀才", "秀才", "秀才", "举人", "举人", "贡士", "贡士", "进士", "进士", "探花", "探花", "榜眼", "榜眼", "状元"};
        for (int i = 0; i < bounds.length; i++) {
            days(stored, bounds[i]);
            stored = bounds[i];
            c.pause().resume();
            expect(c.get(), stored + "/365", ranks[i]);
            // 73 of 365 is 0.2, which the progress view shows as 20.
            if (stored == 73) assertEquals(20, percent(c.get()));
        }
        days(stored, 365);
        c.pause().resume();
        expect(c.get(), "365/365", "状元");
        assertEquals(100, percent(c.get()));
    }

    @Test
    public void serviceErrorsToastAndAFullYearAsksNothing() throws Exception {
        // An empty folder makes today's fetch fail, so the failure toast shows and nothing is
        // stored.
        history();
        start(HistoryTodayActivity.class);
        waitFor(() -> "今天发放次数已被领完，明天记得早点来哦！".equals(toast()));
        assertNull(HistoryDayBeanSqlUtil.getInstance().searchOne(TODAY));

        // ModelActivity with a "new" extra fetches the day named by "time"; 02月30日 has no file, so
        // it toasts its own failure message and stores nothing.
        Intent unlock = new Intent(RuntimeEnvironment.getApplication(), ModelActivity.class)
                .putExtra("time", "02月30日").putExtra("new", "查数据");
        start(ModelActivity.class, unlock);
        waitFor(() -> toast().startsWith("资源"));
        assertEquals("资源已被领完，明天记得早点来哦！", toast());
        assertNull(HistoryDayBeanSqlUtil.getInstance().searchOne("02月30日"));

        stopServer();
        org.robolectric.shadows.ShadowToast.reset();
        start(HistoryTodayActivity.class);
        waitFor(() -> "今天发放次数已被领完，明天记得早点来哦！".equals(toast()));

        // With all 365 days stored, the full-year toast shows at once. The sleep and idle check
        // that no later toast replaces it, so no fetch is tried.
        days(0, 365);
        Activity full = start(HistoryTodayActivity.class);
        assertEquals("太棒了，您已学完所有的历史图鉴！", toast());
        Thread.sleep(500);
        idle();
        assertEquals("太棒了，您已学完所有的历史图鉴！", toast());
        expect(full, "365/365", "状元");
    }

    @Test
    public void calendarWeekdayAndLengthFollowTheMonth() {
        // One controller serves every month: each pass swaps the intent and resumes so the grid is
        // rebuilt for that month of the current year.
        ActivityController<MonthActivity> c = Robolectric.buildActivity(MonthActivity.class,
                new Intent().putExtra("month", "1")).setup();
        for (int m = 1; m <= 12; m++) {
            c.get().setIntent(new Intent().putExtra("month", String.valueOf(m)));
            c.pause().resume();
            LocalDate first = LocalDate.now().withMonth(m).withDayOfMonth(1);
            // start is the Monday-based offset of day 1; a month starting on Wednesday gives start
            // 2, so cells 0 and 1 are blank and cell 2 shows 1.
            int start = first.getDayOfWeek().getValue() - 1, end = start + first.lengthOfMonth();
            // 42 cells are six weeks; end is at most 6 + 31 = 37, so the cell after the last day
            // always exists.
            assertEquals(42, ((AdapterView<?>) c.get().findViewById(R.id.id_gridview)).getAdapter().getCount());
            // Checks the cell before day 1 (blank, or day 1 itself when start is 0, since both
            // indexes are then 0), day 1, the last day and the blank cell after it.
            String[] cells = {start > 0 ? "" : "1", "1", first.lengthOfMonth() + "", ""};
            int[] at = {Math.max(start - 1, 0), start, end - 1, end};
            for (int i = 0; i < 4; i++) {
                assertEquals(m + ": cell " + at[i], cells[i], text(row(c.get(), R.id.id_gridview, at[i]), R.id.id_day));
            }
        }
    }

    @Test
    public void monthsCalendarUnlocksADayAndModelShowsIt() throws Exception {
        ADSDK.isCheck = true;
        LocalDate today = LocalDate.now();
        // Picks another day of the current month: 1, or 2 when today is the 1st.
        int other = today.getDayOfMonth() == 1 ? 2 : 1;
        String otherKey = String.format("%02d月%02d日", today.getMonthValue(), other);
        history(String.format("%02d%02d", today.getMonthValue(), other));
        // Today is stored with one event, so the month screen reports one unlocked day.
        HistoryDayBeanSqlUtil.getInstance().add(new HistoryDayBean(null, TODAY));
        HistoryDetailBeanSqlUtil.getInstance().addList(Arrays.asList(
                new HistoryDetailBean(null, "k", TODAY, "1", "旧事", "1900", "1", "")));

        Activity history = start(HistoryTodayActivity.class);
        menu(history).performClick();
        Activity months = next(history);
        assertTrue(months instanceof HistoryMonthActivity);
        assertEquals("1/366", menu(months).getText().toString());
        menu(months).performClick();
        assertEquals("您已解锁：1天历史！", toast());
        assertEquals(12, ((AdapterView<?>) months.findViewById(R.id.id_gridview)).getAdapter().getCount());
        View month = row(months, R.id.id_gridview, today.getMonthValue() - 1);
        assertEquals(today.getMonthValue() + "月", text(month, R.id.id_month));
        month.performClick();
        // The click only records the intent, so the calendar is built from the intent the shadow
        // captured.
        ActivityController<MonthActivity> c = Robolectric.buildActivity(MonthActivity.class,
                shadowOf(months).getNextStartedActivity()).setup();
        idle();
        MonthActivity cal = c.get();
        int offset = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;

        // Cell 41 is past the last day of any month, so it is an invalid date.
        row(cal, R.id.id_gridview, 41).performClick();
        assertEquals("无效日期！", toast());

        // Today's cell is stored, so it offers 查看 and opens the event screen with the stored
        // event.
        View stored = row(cal, R.id.id_gridview, offset + today.getDayOfMonth() - 1);
        assertEquals("查看", text(stored, R.id.id_plan));
        stored.performClick();
        Activity model = next(cal);
        assertEquals("旧事", text(row(model, R.id.id_listview, 0), R.id.id_title));
        menu(model).performClick();
        assertEquals(HistoryTodayActivity.class.getName(),
                shadowOf(model).getNextStartedActivity().getComponent().getClassName());

        // The other day is not stored, so it offers 解锁; confirming the dialog fetches that day's
        // file and stores its two events.
        View locked = row(cal, R.id.id_gridview, offset + other - 1);
        assertEquals("解锁", text(locked, R.id.id_plan));
        locked.performClick();
        idle();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        Activity fetched = next(cal);
        waitFor(() -> ((AdapterView<?>) fetched.findViewById(R.id.id_listview)).getAdapter() != null);
        assertEquals("乙事", text(row(fetched, R.id.id_listview, 1), R.id.id_title));
        assertNotNull(HistoryDayBeanSqlUtil.getInstance().searchOne(otherKey));
        assertEquals(2, HistoryDetailBeanSqlUtil.getInstance().searchList(otherKey).size());

        // Resuming redraws the calendar from the store, so the fetched day now shows 查看.
        c.pause().resume();
        assertEquals("查看", text(row(cal, R.id.id_gridview, offset + other - 1), R.id.id_plan));
    }

    @Test
    public void unlockedDaysWhoseRowKeysMeetKeepEveryEvent() throws Exception {
        history();
        // Each day file is fetched in turn, and afterwards each day must still hold its own single
        // event.
        String[][] days = {{"0112", "01月12日", "1", "12"}, {"1102", "11月02日", "11", "2"}}; // both keys: 19111120
        for (String[] d : days) {
            Files.write(new File(data, "route.showapi.com/history/" + d[0] + ".json").toPath(), String.format(
                    "[{\"year\":\"1911\",\"month\":\"%s\",\"day\":\"%s\",\"title\":\"事\",\"img\":\"\"}]",
                    d[2], d[3]).getBytes(StandardCharsets.UTF_8));
            Activity a = start(ModelActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModelActivity.class)
                    .putExtra("time", d[1]).putExtra("new", "查询"));
            waitFor(() -> ((AdapterView<?>) a.findViewById(R.id.id_listview)).getAdapter() != null);
        }
        for (String[] d : days) {
            assertEquals(1, HistoryDetailBeanSqlUtil.getInstance().searchList(d[1]).size());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the replayed strokes' pixels
    public void drawingReplayStepsOverTheCase() throws Exception {
        // Cases and points live in separate databases; the case's image URL points at the local
        // server and three points under the same key "t1" form the path.
        DaoSession cases = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "CaseBean_db", null)
                .getWritableDatabase()).newSession();
        DaoSession points = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "PointBean_db", null)
                .getWritableDatabase()).newSession();
        cases.getCaseBeanDao().insert(new CaseBean(null, "t1", startServer() + "/img/h1.png"));
        int[][] xy = {{20, 20}, {120, 20}, {20, 120}};
        for (int i = 0; i < 3; i++) points.getPointBeanDao().insert(new PointBean(null, "t1", "p" + i, xy[i][0], xy[i][1]));

        Activity a = start(HistoryModelActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryModelActivity.class)
                .putExtra("getTime", "t1"));
        TextView step = a.findViewById(R.id.id_num);
        ImageView img = a.findViewById(R.id.id_img);
        waitFor(() -> img.getDrawable() != null);
        Drawable background = img.getDrawable();
        assertEquals("播放", menu(a).getText().toString());
        menu(a).performClick();
        idle();
        // idleFor advances the looper clock: step 1 shows after about a second and each later step
        // after two more. The menu is blank while playing and shows 播放 again at the end.
        idleFor(1000);
        assertEquals("步骤：1", step.getText().toString());
        assertEquals("", menu(a).getText().toString());
        idleFor(2000);
        assertEquals("步骤：2", step.getText().toString());
        assertEquals("", menu(a).getText().toString());
        idleFor(2000);
        assertEquals("步骤：3", step.getText().toString());
        assertEquals("播放", menu(a).getText().toString());
        // The background drawable is kept; the strokes are drawn on a separate foreground bitmap.
        assertSame(background, img.getDrawable());
        Bitmap strokes = ((BitmapDrawable) img.getForeground()).getBitmap();
        // (70, 20) lies on the stroke from (20, 20) to (120, 20), so it is red. (40, 40) lies
        // inside the unfilled path, so it stays transparent.
        assertEquals(Color.RED, strokes.getPixel(70, 20));
        assertEquals(0, strokes.getPixel(40, 40)); // inside the open path
    }
}
