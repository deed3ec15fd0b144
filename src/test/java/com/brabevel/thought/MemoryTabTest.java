/*
 * Drives the five games under the fifth navigation tab and checks the toasts, image tags,
 * drawables and title-bar menu text they produce. open builds the main screen, clicks navigation
 * child 4, taps the tile by its label and starts the activity that tile asked for. The helpers
 * below then read that game's grid through its adapter. Timed behaviour is checked by advancing
 * the paused main looper with idleFor, so the games' delays are measured in looper time.
 * ShadowToast counts show whether a tap produced feedback at all.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.idle;
import static com.brabevel.thought.TestSupport.idleFor;
import static com.brabevel.thought.TestSupport.openTile;
import static com.brabevel.thought.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MemoryTabTest {

    /**
     * The game activity set by open. Every helper below reads from it, so open must run first in
     * each test.
     */
    private Activity screen;

    private void open(String label) throws Exception {
        Activity main = Robolectric.buildActivity(com.brabevel.thought.Activity.MainActivity.class).setup().get();
        idle();
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(4).performClick();
        idle();
        screen = openTile(main, label);
    }

    private GridView grid() {
        return screen.findViewById(R.id.id_gridview);
    }

    private Adapter cells() {
        return grid().getAdapter();
    }

    /**
     * performItemClick with a null view calls the grid's item-click listener for pos directly. The
     * idle that follows lets any posted reaction run.
     */
    private void tap(int pos) {
        grid().performItemClick(null, pos, 0);
        idle();
    }

    /**
     * Linear search by equals over adapter items, returning -1 when the item is absent. Callers
     * pass the result straight to tap, so they rely on the item being there.
     */
    private int find(Object item) {
        for (int i = 0; i < cells().getCount(); i++) {
            if (cells().getItem(i).equals(item)) return i;
        }
        return -1;
    }

    private String menu() {
        return ((TitleBarView) screen.findViewById(R.id.id_title_bar)).getMenuView().getText().toString();
    }

    private void menuClick() {
        ((TitleBarView) screen.findViewById(R.id.id_title_bar)).getMenuView().performClick();
        idle();
    }

    /**
     * A fresh view from getView shows what the adapter binds right now, so its tag and drawable
     * reflect the current game state.
     */
    private ImageView img(int pos) {
        return cells().getView(pos, null, grid()).findViewById(R.id.id_img);
    }

    @Test
    public void schulteTapsInOrderFinishWithSecondsWrongWarnsAndRestart() throws Exception {
        open("舒尔特方格");
        // 25 cells hold the numbers 1 to 25. find locates each one by value, wherever it was
        // shuffled.
        assertEquals(25, cells().getCount());
        tap(find(2));
        assertEquals("点错了，下一个是1", toast());
        // 7000 ms of looper time pass before the correct taps, and the finish toast reports 7, so
        // the elapsed time follows the looper clock and the taps themselves add none.
        idleFor(7000);
        for (int n = 1; n <= 24; n++) tap(find(n));
        int shown = ShadowToast.shownToastCount();
        // Number 5 was already tapped in the loop above, so tapping it again must add no toast.
        tap(find(5)); // a tapped cell stays quiet
        assertEquals(shown, ShadowToast.shownToastCount());
        tap(find(25));
        assertEquals("完成！用时7秒", toast());
        // The menu click restarts the board: 1 is expected next again, so tapping 2 gives the same
        // wrong-order warning.
        menuClick();
        tap(find(2));
        assertEquals("点错了，下一个是1", toast());
    }

    @Test
    public void pictureRoundScoresRightAndWrongChoice() throws Exception {
        open("图形速记");
        // Round 0 picks the right cell and round 1 a wrong one. The score reads 1 after both, so a
        // wrong choice neither adds nor subtracts.
        for (int round = 0; round < 2; round++) {
            Set<Object> shown = new HashSet<>();
            // While shown, the four cells hold four distinct items and each image's tag equals its
            // item.
            for (int i = 0; i < 4; i++) {
                shown.add(cells().getItem(i));
                assertEquals(cells().getItem(i), img(i).getTag());
            }
            assertEquals(4, shown.size());
            int toasts = ShadowToast.shownToastCount();
            tap(0); // no choice while shown
            assertEquals(toasts, ShadowToast.shownToastCount());
            // After 3000 ms the grid becomes the choice: exactly one cell holds a shown item (a
            // second match fails assertEquals(-1, right)), and the rest are new items.
            idleFor(3000);
            int right = -1, wrong = -1;
            for (int i = 0; i < 4; i++) {
                if (shown.contains(cells().getItem(i))) {
                    assertEquals(-1, right);
                    right = i;
                } else {
                    wrong = i;
                }
            }
            assertNotEquals(-1, right);
            tap(round == 0 ? right : wrong);
            assertEquals(round == 0 ? "回答正确！" : "回答错误！", toast());
            assertEquals("得分：1", menu());
        }
    }

    @Test
    public void oddCharacterIsFoundAndAnotherCellWarns() throws Exception {
        open("文字检索");
        // The round's two characters must form one of these pairs in either order, because keySet
        // order is not fixed.
        List<String> pairs = Arrays.asList("己已", "未末", "人入", "大太", "日曰", "土士");
        for (int round = 1; round <= 2; round++) {
            assertEquals(36, cells().getCount());
            Map<Object, Integer> count = new HashMap<>();
            // Tallies each item: there must be exactly two kinds, one appearing once and the other
            // 35 times across the 36 cells.
            for (int i = 0; i < 36; i++) count.merge(cells().getItem(i), 1, Integer::sum);
            assertEquals(2, count.size());
            assertTrue(count.containsValue(1) && count.containsValue(35));
            Object[] two = count.keySet().toArray();
            assertTrue(pairs.contains("" + two[0] + two[1]) || pairs.contains("" + two[1] + two[0]));
            int odd = -1;
            for (int i = 0; i < 36; i++) if (count.get(cells().getItem(i)) == 1) odd = i;
            assertEquals(cells().getItem(odd),
                    ((TextView) cells().getView(odd, null, grid()).findViewById(R.id.id_word)).getText().toString());
            // Taps cell 0, or cell 1 when the odd character sits at 0, so a common character is
            // hit. It warns and leaves the found count at round - 1.
            tap(odd == 0 ? 1 : 0);
            assertEquals("不是这个字，再找找！", toast());
            assertEquals("找到：" + (round - 1), menu());
            tap(odd);
            assertEquals("找到：" + round, menu());
        }
    }

    @Test
    public void pairsStayOpenOthersTurnBackAndAllOpenToastsTries() throws Exception {
        open("两两配对");
        // 16 cells hold 8 pairs. mate links each index to the other index with the same item,
        // filled in when the second of a pair is seen.
        assertEquals(16, cells().getCount());
        Map<Object, Integer> first = new HashMap<>();
        int[] mate = new int[16];
        for (int i = 0; i < 16; i++) {
            assertEquals(null, img(i).getDrawable());
            assertEquals(cells().getItem(i), img(i).getTag());
            Integer j = first.put(cells().getItem(i), i);
            if (j != null) {
                mate[i] = j;
                mate[j] = i;
            }
        }
        assertEquals(8, first.size());
        // b is 1 unless cell 1 is a's mate, in which case it is 2. So a and b never match and must
        // turn back.
        int a = 0, b = mate[0] == 1 ? 2 : 1;
        tap(a);
        tap(b);
        int c = 3;
        // Cell 3 may be a's or b's mate, but the tap is ignored while two cards wait, so cell 3
        // stays face down.
        tap(c); // ignored while the two wait
        assertTrue(img(a).getDrawable() != null && img(b).getDrawable() != null);
        assertEquals(null, img(c).getDrawable());
        // Both cards are still shown at 900 ms and face down again by 1000 ms, so the turn-back
        // delay falls in that interval.
        idleFor(900);
        assertTrue(img(b).getDrawable() != null);
        idleFor(100);
        assertTrue(img(a).getDrawable() == null && img(b).getDrawable() == null);
        // Skipping open cells, each closed cell is tapped along with its mate. The 8 matching
        // pairs plus the first wrong pair make the 9 tries in the final toast.
        for (int i = 0; i < 16; i++) {
            if (img(i).getDrawable() != null) continue;
            tap(i);
            tap(mate[i]);
        }
        assertEquals("全部配对成功，共尝试9次！", toast());
        // After the finishing toast all 16 cards stay open even 1000 ms later, and the menu click
        // then turns them all face down.
        idleFor(1000);
        for (int i = 0; i < 16; i++) assertTrue(img(i).getDrawable() != null);
        menuClick();
        for (int i = 0; i < 16; i++) assertEquals(null, img(i).getDrawable());
    }

    @Test
    public void digitsTypedBackGrowWrongGoesBackToThreeEmptyWarns() throws Exception {
        open("数字记忆");
        TextView digits = screen.findViewById(R.id.id_digits);
        EditText input = screen.findViewById(R.id.id_input);
        String shown = digits.getText().toString();
        // The game starts with three digits, which are hidden after 3000 ms. Submitting an empty
        // answer only warns.
        assertTrue(shown.matches("[0-9]{3}"));
        idleFor(3000);
        assertEquals("", digits.getText().toString());
        screen.findViewById(R.id.id_done).performClick();
        idle();
        assertEquals("请输入数字！", toast());
        // Typing back the shown digits correctly advances to four digits.
        input.setText(shown);
        screen.findViewById(R.id.id_done).performClick();
        idle();
        shown = digits.getText().toString();
        assertTrue(shown.matches("[0-9]{4}"));
        // Changes only the first digit, to 0 if it was 9 and to 9 otherwise, so the answer is
        // surely wrong. The toast shows the right digits, and the length drops back to three.
        input.setText(shown.charAt(0) == '9' ? "0" + shown.substring(1) : "9" + shown.substring(1));
        screen.findViewById(R.id.id_done).performClick();
        idle();
        assertEquals("回答错误，正确的是" + shown, toast());
        assertTrue(digits.getText().toString().matches("[0-9]{3}"));
    }
}
