/*
 * Checks with Robolectric three things: the launcher entry opens the main screen on its first tab,
 * app start-up set up its singletons, and each bottom-navigation tab fills the shared grid with
 * its own tile labels. labels reads tile names through the grid's adapter, so it does not depend
 * on layout or scrolling. The main looper is idled after each setup or click so that posted work
 * finishes before the labels are read.
 */
package com.brabevel.thought;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.MyApp.MyApp;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds each cell with getView(i, null, grid) instead of reading laid-out children, so every
     * adapter item counts whether or not the GridView has drawn it. Labels come back in adapter
     * order.
     */
    static List<String> labels(Activity activity) {
        GridView grid = activity.findViewById(R.id.id_gridview);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_name);
            labels.add(name.getText().toString());
        }
        return labels;
    }

    /**
     * Expected labels of the default tab. The tests compare whole lists, so both order and count
     * matter.
     */
    static final List<String> DIARY = Arrays.asList("头脑风暴", "找不同", "唐诗宋词", "英语单词", "历史图鉴");

    @Test
    public void launcherIntentStartsMainWithDiaryTabAndEveryTabShowsItsGrid() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's launcher activity. If there were no
        // launcher entry this would be null, and the next line would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brabevel.thought");
        assertEquals("com.brabevel.thought.Activity.MainActivity", launch.getComponent().getClassName());
        // MyApp.onCreate ran init(): the database helpers answer
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
        // A null result with no exception shows the study database helper is usable as soon as the
        // app has started.
        assertEquals(null, StudyBeanSqlUtil.getInstance().searchObject("头脑风暴"));
        assertTrue(UMConfigure.getInitStatus());

        // setup() drives create, start, resume and visible, and the idle that follows runs
        // anything the screen posted.
        Activity activity = Robolectric.buildActivity(com.brabevel.thought.Activity.MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DIARY, labels(activity));

        ViewGroup navigation = activity.findViewById(R.id.navigation);
        List<List<String>> tabs = Arrays.asList(
                DIARY,
                Arrays.asList("快乐拼图", "数字拼图", "眼疾手快", "终极对战", "神奇魔法师", "十二星座"),
                Arrays.asList("一笔成画", "折叠消融", "阴影面积", "四阶幻方"),
                Arrays.asList("数学计算", "凑十法", "等式推理", "三阶幻方", "九宫数独"),
                Arrays.asList("舒尔特方格", "图形速记", "文字检索", "两两配对", "数字记忆"));
        // Walks the tabs from last to first, so the final click returns to tab 0 after the others
        // have been shown. Child index tab matches menu order because the navigation bar adds one
        // child per menu item, in order.
        for (int tab = tabs.size() - 1; tab >= 0; tab--) {
            navigation.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs.get(tab), labels(activity));
        }
    }

    @Test
    public void otherMainScreensShowTheDiaryTab() {
        // These screens are built directly, without the launcher intent. Each must still carry the
        // navigation bar and start on the default tab.
        for (Class<? extends Activity> screen : Arrays.asList(
                com.brabevel.thought.Activity.MainADActivity.class,
                com.brabevel.thought.ThoughtActivity.MainActivity.class,
                com.brabevel.thought.ThoughtActivity.MainADActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(activity.findViewById(R.id.navigation));
            assertEquals(DIARY, labels(activity));
        }
    }
}
