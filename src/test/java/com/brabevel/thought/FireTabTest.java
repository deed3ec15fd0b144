/*
 * Exercises the games reached from the main screen's second navigation tab: a swap jigsaw, a
 * sliding number puzzle, whack-a-mole, a two-sided addition match, a number trick and the
 * star-sign list. open() starts the main screen, switches the tab, taps the named tile and drops
 * the start-up toasts. Boards are read from the GridView adapter's items and changed through item
 * clicks, each followed by idle(). key() turns a board into a digit string, and solve() searches
 * breadth-first from that string for taps that reach 123456780, so the sliding test works from any
 * solvable shuffle.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.idle;
import static com.brabevel.thought.TestSupport.idleFor;
import static com.brabevel.thought.TestSupport.next;
import static com.brabevel.thought.TestSupport.openTile;
import static com.brabevel.thought.TestSupport.start;
import static com.brabevel.thought.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.Activity.MainActivity;
import com.brabevel.thought.Activity.PinTuActivity;
import com.brabevel.thought.Activity.TwoActivity;
import com.brabevel.thought.HotActivity.GameActivity;
import com.brabevel.thought.Star.StarDetailActivity;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FireTabTest {

    private static Activity open(String label) throws Exception {
        Activity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(1).performClick();
        idle();
        Activity screen = openTile(main, label);
        // drops the toasts of the app's start
        ShadowToast.reset();
        return screen;
    }

    private static GridView grid(Activity a) {
        return a.findViewById(R.id.id_gridview);
    }

    /**
     * Adapter items form the board model: piece numbers for both puzzles and booleans for the mole
     * holes.
     */
    private static List<Object> cells(Activity a) {
        List<Object> cells = new ArrayList<>();
        for (int i = 0; i < grid(a).getAdapter().getCount(); i++) cells.add(grid(a).getAdapter().getItem(i));
        return cells;
    }

    private static void tap(Activity a, int pos) {
        // Clicks the item at pos with a null view, the way the grid's click listener receives it.
        grid(a).performItemClick(null, pos, 0);
        idle();
    }

    private static TitleBarView bar(Activity a) {
        return a.findViewById(R.id.id_title_bar);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int imageRes(View v) {
        // Resource id of the image in the view's id_img child, used to compare cell and detail
        // images.
        return shadowOf(((ImageView) v.findViewById(R.id.id_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void jigsawSolvedBySwapsToastsItsSwaps() throws Exception {
        Activity a = open("快乐拼图");
        assertTrue(a instanceof PinTuActivity);
        List<Object> board = cells(a);
        for (int i = 0; i < 9; i++) {
            View cell = grid(a).getAdapter().getView(i, null, grid(a));
            // Items hold 0 to 8, and each cell shows its item plus one.
            assertEquals((int) (Integer) board.get(i) + 1 + "", ((TextView) cell.findViewById(R.id.id_num)).getText().toString());
        }
        // tapping one piece twice only deselects it
        tap(a, 0);
        tap(a, 0);
        assertEquals(board, cells(a));
        int swaps = 0;
        // For example, with 1 in cell 0 and 0 in cell 1, i=0 finds j=1, and the two taps swap them
        // (swaps=1); at i=1, piece 1 is already in place.
        for (int i = 0; i < 9; i++) {
            int j = cells(a).indexOf(i);
            if (j == i) continue;
            // The solved toast must not appear before the last swap.
            assertNull(toast());
            tap(a, i);
            tap(a, j);
            swaps++;
            assertEquals(i, cells(a).get(i));
        }
        assertTrue(swaps > 0);
        assertEquals("拼图成功，共交换" + swaps + "次！", toast());

        // The menu reshuffles the board away from the solved order.
        bar(a).getMenuView().performClick();
        idle();
        assertFalse(cells(a).equals(Arrays.<Object>asList(0, 1, 2, 3, 4, 5, 6, 7, 8)));
    }

    @Test
    public void shufflesAreNeverSolvedAndTheSlidingOnesCanBeSolved() {
        for (int n = 0; n < 10; n++) {
            List<Object> pieces = cells(start(PinTuActivity.class));
            List<Object> sorted = new ArrayList<>(pieces);
            sorted.sort(null);
            assertEquals(Arrays.<Object>asList(0, 1, 2, 3, 4, 5, 6, 7, 8), sorted);
            assertFalse(pieces.equals(sorted));

            Activity two = start(TwoActivity.class);
            String board = key(two);
            assertFalse(board.equals("123456780"));
            int inversions = 0;
            // Counts pairs out of order, skipping the gap '0', as the solvability rule requires.
            for (int i = 0; i < 9; i++)
                for (int j = i + 1; j < 9; j++)
                    if (board.charAt(j) != '0' && board.charAt(i) > board.charAt(j)) inversions++;
            assertEquals(board, 0, inversions % 2);
            // The step counter starts at zero.
            assertEquals("步数：0", bar(two).getMenuView().getText().toString());
        }
    }

    /**
     * Concatenates the items in cell order, for example 123405678 with 0 marking the gap.
     */
    private static String key(Activity a) {
        StringBuilder s = new StringBuilder();
        for (Object o : cells(a)) s.append(o);
        return s.toString();
    }

    private static boolean beside(int a, int b) {
        // Cells are adjacent when their row (index/3) and column (index%3) differ by one in total;
        // 4 and 5 are adjacent, 2 and 3 are not (rows 0 and 1, columns 2 and 0).
        return Math.abs(a / 3 - b / 3) + Math.abs(a % 3 - b % 3) == 1;
    }

    /** The cells to tap, in order, to bring the board to 123456780 (breadth-first search). */
    private static List<Integer> solve(String from) {
        // parent also records visited boards; tapped stores the cell whose tile moved into the gap
        // to reach each board.
        Map<String, String> parent = new HashMap<>();
        Map<String, Integer> tapped = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        parent.put(from, null);
        queue.add(from);
        while (!queue.isEmpty()) {
            String s = queue.poll();
            if (s.equals("123456780")) {
                List<Integer> taps = new ArrayList<>();
                // Walks back from the solved board to the start, adding each tap to the front, so
                // the list runs from the first move to the last.
                for (String t = s; parent.get(t) != null; t = parent.get(t)) taps.add(0, tapped.get(t));
                return taps;
            }
            int gap = s.indexOf('0');
            for (int p = 0; p < 9; p++) {
                if (!beside(p, gap)) continue;
                // The tapped tile moves into the gap and the tapped cell becomes the new gap.
                char[] c = s.toCharArray();
                c[gap] = c[p];
                c[p] = '0';
                String t = new String(c);
                if (!parent.containsKey(t)) {
                    parent.put(t, s);
                    tapped.put(t, p);
                    queue.add(t);
                }
            }
        }
        throw new AssertionError("no solution for " + from);
    }

    @Test
    public void slidingPuzzleMovesOnlyTilesBesideTheGapAndToastsTheMoves() throws Exception {
        Activity a = open("数字拼图");
        assertTrue(a instanceof TwoActivity);
        List<Integer> taps = solve(key(a));
        for (int m = 0; m < taps.size(); m++) {
            String before = key(a);
            int gap = before.indexOf('0');
            for (int p = 0; p < 9; p++) {
                if (beside(p, gap)) continue;
                tap(a, p);
                assertEquals(before, key(a));
            }
            assertEquals("步数：" + m, bar(a).getMenuView().getText().toString());
            assertNull(toast());
            int p = taps.get(m);
            tap(a, p);
            assertEquals(before.charAt(p), key(a).charAt(gap));
            assertEquals('0', key(a).charAt(p));
        }
        assertEquals("123456780", key(a));
        assertEquals("步数：" + taps.size(), bar(a).getMenuView().getText().toString());
        // Only the final move toasts, with the total number of moves.
        assertEquals("恭喜完成，共移动" + taps.size() + "步！", toast());
    }

    private static int moles(Activity a) {
        int n = 0;
        for (Object o : cells(a)) if ((Boolean) o) n++;
        return n;
    }

    @Test
    public void whackAMoleScoresOnlyTheShownMoleAndEndsAfterThirtySeconds() throws Exception {
        Activity a = open("眼疾手快");
        assertTrue(a instanceof GameActivity);
        // The menu starts the game; the title shows the score and the seconds left.
        bar(a).getMenuView().performClick();
        idle();
        assertEquals("得分：0  剩余：30秒", bar(a).getTitleView().getText().toString());
        // No mole has appeared after 700 ms, and one has by 900 ms.
        idleFor(700);
        assertEquals(0, moles(a));
        idleFor(200);
        assertEquals(1, moles(a));
        int mole = cells(a).indexOf(true);
        // Tapping the hole after the mole changes nothing; tapping the mole hides it and scores,
        // and a second tap on the empty hole adds nothing.
        tap(a, (mole + 1) % 9);
        assertEquals(1, moles(a));
        tap(a, mole);
        assertEquals(0, moles(a));
        tap(a, mole);
        assertEquals("得分：1  剩余：30秒", bar(a).getTitleView().getText().toString());
        idleFor(800);
        assertEquals(1, moles(a));
        // one mole at a time: the last one hides
        idleFor(800);
        assertEquals(1, moles(a));
        // With about a second left there is no toast yet; the next second ends the game with a
        // score toast, clears the moles, and no mole returns.
        idleFor(27000);
        assertEquals("得分：1  剩余：1秒", bar(a).getTitleView().getText().toString());
        assertNull(toast());
        idleFor(1000);
        assertEquals("得分：1  剩余：0秒", bar(a).getTitleView().getText().toString());
        assertEquals("时间到！本局得分：1", toast());
        assertEquals(0, moles(a));
        idleFor(5000);
        assertEquals(0, moles(a));
    }

    private static int[] ids(boolean top) {
        return top ? new int[]{R.id.id_top_a1, R.id.id_top_a2, R.id.id_top_a3}
                : new int[]{R.id.id_bottom_a1, R.id.id_bottom_a2, R.id.id_bottom_a3};
    }

    /** Checks the round's sum and options on both sides, then taps the right (or a wrong) answer on one side. */
    private static void answer(Activity a, boolean top, boolean right) {
        String q = text(a, R.id.id_bottom_question);
        // Both operands must be whole numbers from 1 to 20.
        assertTrue(q, q.matches("([1-9]|1[0-9]|20) \\+ ([1-9]|1[0-9]|20) = \\?"));
        assertEquals(q, text(a, R.id.id_top_question));
        String[] sum = q.split(" ");
        int answer = Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]);
        List<Integer> tops = new ArrayList<>(), bottoms = new ArrayList<>();
        Button found = null;
        for (int i = 0; i < 3; i++) {
            Button t = a.findViewById(ids(true)[i]), b = a.findViewById(ids(false)[i]);
            tops.add(Integer.parseInt(t.getText().toString()));
            bottoms.add(Integer.parseInt(b.getText().toString()));
            // Keeps the last button on the chosen side whose correctness matches right.
            if ((tops.get(i) == answer) == right) found = top ? t : b;
        }
        // Both sides must show the same three options, all distinct, with exactly one of them
        // correct.
        assertEquals(tops, bottoms);
        assertEquals(3, tops.stream().distinct().count());
        assertEquals(1, tops.stream().filter(n -> n == answer).count());
        found.performClick();
        idle();
    }

    private static void scores(Activity a, int top, int bottom) {
        assertEquals("得分：" + top, text(a, R.id.id_top_score));
        assertEquals("得分：" + bottom, text(a, R.id.id_bottom_score));
    }

    @Test
    public void matchGivesRoundsToRightTapsAndOpponentsOfWrongOnesUntilFive() throws Exception {
        Activity a = open("终极对战");
        scores(a, 0, 0);
        answer(a, false, true);
        scores(a, 0, 1);
        answer(a, true, false);
        scores(a, 0, 2);
        answer(a, true, true);
        scores(a, 1, 2);
        answer(a, false, false);
        scores(a, 2, 2);
        // Three more right bottom answers take the bottom side from 2 to 5.
        for (int i = 0; i < 3; i++) {
            assertNull(toast());
            answer(a, false, true);
        }
        assertEquals("下方获胜！", toast());
        scores(a, 0, 0);
        // The last toast stays the bottom win until five wrong bottom taps give the top side its
        // fifth point.
        for (int i = 0; i < 5; i++) {
            assertEquals("下方获胜！", toast());
            answer(a, false, false);
        }
        assertEquals("上方获胜！", toast());
        scores(a, 0, 0);
    }

    @Test
    public void magicianAnswersTheNumberFromTheLastTwoDigits() throws Exception {
        Activity a = open("神奇魔法师");
        assertNotNull(findTextContaining(a.getWindow().getDecorView(), "乘以67"));
        TextView input = a.findViewById(R.id.id_input);
        a.findViewById(R.id.id_done).performClick();
        idle();
        assertEquals("请输入计算结果！", toast());
        assertEquals("", text(a, R.id.id_answer));
        for (int n = 10; n < 100; n++) {
            // Since 67×3=201, multiplying the two digits by 3 modulo 100 recovers n; n=10 gives
            // 670, input 70, and 70×3=210 gives 10.
            input.setText(String.format("%02d", n * 67 % 100));
            a.findViewById(R.id.id_done).performClick();
            idle();
            assertEquals(n + "", text(a, R.id.id_answer));
        }
        input.setText("03");
        a.findViewById(R.id.id_done).performClick();
        // 9×67=603, so the input 03 must give 9.
        assertEquals("9", text(a, R.id.id_answer));
    }

    /**
     * Depth-first search that returns the first TextView whose text contains part, or null.
     */
    private static View findTextContaining(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findTextContaining(((ViewGroup) v).getChildAt(i), part);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void starSignsListTwelveAndEachOpensItsDetail() throws Exception {
        Activity a = open("十二星座");
        String[] names = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
        String[] times = {"3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22", "8.23-9.22", "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19", "1.20-2.18", "2.19-3.20"};
        assertEquals(12, grid(a).getAdapter().getCount());
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            View cell = grid(a).getAdapter().getView(i, null, grid(a));
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.id_name)).getText().toString());
            assertEquals(times[i], ((TextView) cell.findViewById(R.id.id_time)).getText().toString());
            int image = imageRes(cell);
            assertFalse(images.contains(image));
            images.add(image);

            tap(a, i);
            Activity d = next(a);
            assertTrue(d instanceof StarDetailActivity);
            assertEquals(names[i], bar(d).getTitleView().getText().toString());
            assertEquals("出生时段：" + times[i], text(d, R.id.id_time));
            assertEquals(image, imageRes(d.getWindow().getDecorView()));
            assertTrue(text(d, R.id.id_detail).startsWith("【" + names[i] + "性格分析】"));
        }
    }
}
