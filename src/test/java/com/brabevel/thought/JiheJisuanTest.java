/*
 * Robolectric tests for the puzzle and drill screens opened from MainActivity's tabs: tile
 * confirmation dialogs, the downloaded question pack, the 3x3 and 4x4 magic squares, sudoku, timed
 * arithmetic and make-ten. Most tests drive the real screens through the helpers below and
 * TestSupport. The rule tests call the static check methods of FourActivity and ShuDuActivity
 * directly with string or int arrays. The sudoku test finds the answer with its own backtracking
 * solver, then types it in through the number buttons.
 */
package com.brabevel.thought;

import static com.brabevel.thought.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Activity.MainActivity;
import com.brabevel.thought.Activity.QuestionActivity;
import com.brabevel.thought.Activity.ShuDuActivity;
import com.brabevel.thought.Bean.sql.QuestionBeanSqlUtil;
import com.brabevel.thought.HotActivity.FourActivity;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JiheJisuanTest {

    @After
    public void reset() {
        ADSDK.isCheck = false;
    }

    /**
     * Clicks the navigation child at index tab, so the tab's tiles are on screen before tapping.
     */
    static Activity main(int tab) {
        Activity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(tab).performClick();
        idle();
        return main;
    }

    /**
     * Finds the view showing label and clicks its parent rather than the text view itself.
     */
    static void tap(Activity main, String label) {
        ((View) findText(main.getWindow().getDecorView(), label).getParent()).performClick();
        idle();
    }

    static TitleBarView bar(Activity a) {
        return a.findViewById(R.id.id_title_bar);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tilesOpenTheirScreensOnlyAfterConfirm() throws Exception {
        // Each tab 2 tile asks first: the negative button starts nothing and the positive one
        // opens the screen titled with the label. Only 四阶幻方 goes to FourActivity.
        Activity main = main(2);
        for (String label : new String[]{"一笔成画", "折叠消融", "阴影面积", "四阶幻方"}) {
            tap(main, label);
            pressDialog(AlertDialog.BUTTON_NEGATIVE);
            assertNull(label, shadowOf(main).getNextStartedActivity());
            tap(main, label);
            pressDialog(AlertDialog.BUTTON_POSITIVE);
            Activity screen = next(main);
            assertEquals(label.equals("四阶幻方") ? FourActivity.class : QuestionActivity.class, screen.getClass());
            assertEquals(label, bar(screen).getTitleView().getText().toString());
        }
        // On tab 3, 等式推理 opens without asking while isCheck is false and asks once it is true.
        main = main(3);
        Activity screen = openTile(main, "等式推理");
        assertEquals("等式推理", bar(screen).getTitleView().getText().toString());
        ADSDK.isCheck = true;
        tap(main, "等式推理");
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, "等式推理");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("等式推理", bar(next(main)).getTitleView().getText().toString());
    }

    /**
     * The image view's tag holds the image request; its private "model" field is the requested
     * image, whose text ends with the served path.
     */
    static Object image(Activity q) throws Exception {
        Object request = ((ImageView) q.findViewById(R.id.id_img_question)).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static Activity question(Activity main) throws Exception {
        tap(main, "阴影面积");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        return next(main);
    }

    @Test
    public void questionDownloadsItsPackOnceAndPagesThroughIt() throws Exception {
        startServer();
        grantStorage();
        Activity main = main(2);
        Activity q = question(main);
        // Declining the pack download finishes the question screen.
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(q.isFinishing());

        q = question(main);
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        TitleBarView bar = bar(q);
        // The pack loads asynchronously, so the test waits for the page counter before counting
        // the stored questions.
        waitFor(() -> "1/2".contentEquals(bar.getMenuView().getText()));
        assertEquals(2, QuestionBeanSqlUtil.getInstance().searchList("阴影面积").size());
        assertEquals("求阴影部分的面积", text(q, R.id.id_title));
        click(q, R.id.id_last);
        assertEquals("已经是第一题了！", toast());
        click(q, R.id.id_next);
        assertEquals("2/2", bar.getMenuView().getText().toString());
        assertEquals("正方形中阴影占几分之几", text(q, R.id.id_title));
        click(q, R.id.id_next);
        assertEquals("已经是最后一题了！", toast());
        assertTrue(image(q).toString().endsWith("/img/q2.png"));
        // The check button toggles between the answer image and the question image, and its label
        // follows.
        click(q, R.id.id_check);
        assertEquals("查看题目", text(q, R.id.id_check));
        assertTrue(image(q).toString().endsWith("/img/a2.png"));
        click(q, R.id.id_check);
        assertTrue(image(q).toString().endsWith("/img/q2.png"));

        // second visit: stored rows, no pack dialog, no server needed
        stopServer();
        tap(main, "阴影面积");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        // The latest dialog is still the tile confirmation after the screen opens, which shows
        // that no pack dialog appeared on the second visit.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        q = next(main);
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1/2", bar(q).getMenuView().getText().toString());
        assertEquals("求阴影部分的面积", text(q, R.id.id_title));
    }

    /**
     * One EditText per adapter position, built fresh from the adapter.
     */
    static EditText[] cells(Activity a) {
        GridView grid = a.findViewById(R.id.id_gridview);
        EditText[] cells = new EditText[grid.getAdapter().getCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = (EditText) grid.getAdapter().getView(i, null, grid);
        }
        return cells;
    }

    /**
     * Types a value into each enabled cell and asserts that each disabled cell already shows its
     * value, returning the count of given cells: 8 for the 4x4 square and 1 for the 3x3.
     */
    static int fill(EditText[] cells, String square) {
        String[] v = square.split(" ");
        int given = 0;
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].isEnabled()) {
                cells[i].setText(v[i]);
            } else {
                assertEquals(v[i], cells[i].getText().toString());
                given++;
            }
        }
        return given;
    }

    @Test
    public void magicSquaresCheckTheFilledGrid() throws Exception {
        Activity main = main(2);
        tap(main, "四阶幻方");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        Activity four = next(main);
        click(four, R.id.id_check);
        // The first empty cell is row 1, cell 2, so cell 0 is given.
        assertEquals("第1行第2格还没有填！", toast());
        EditText[] cells = cells(four);
        assertEquals(8, fill(cells, "16 3 2 13 5 10 11 8 9 6 7 12 4 15 14 1"));
        click(four, R.id.id_check);
        assertEquals("恭喜你，幻方完成了！", toast());
        // The menu clears typed cells but keeps the givens.
        bar(four).getMenuView().performClick();
        assertEquals("", cells[1].getText().toString());
        assertEquals("16", cells[0].getText().toString());

        Activity three = openTile(main(3), "三阶幻方");
        cells = cells(three);
        assertEquals(1, fill(cells, "2 9 4 7 5 3 6 1 8"));
        click(three, R.id.id_check);
        assertEquals("恭喜你，幻方完成了！", toast());
        // Swapping 2 and 4 keeps row 1 at 15 but makes column 1 4 + 7 + 6 = 17.
        cells[0].setText("4");
        cells[2].setText("2");
        click(three, R.id.id_check);
        assertEquals("第1列的和是17，不是15！", toast());
    }

    /**
     * A 9-value square is checked as 3x3, any other length as 4x4.
     */
    static String check(String square) {
        String[] v = square.split(" ");
        return FourActivity.check(v, v.length == 9 ? 3 : 4);
    }

    @Test
    public void magicSquareRuleNamesWhatIsWrong() {
        assertNull(check("1 15 14 4 12 6 7 9 8 10 11 5 13 3 2 16"));
        assertNull(check("8 1 6 3 5 7 4 9 2"));
        // The double space splits into an empty value at index 5, which is row 2, cell 3.
        assertEquals("第2行第3格还没有填！", check("8 1 6 3 5  4 9 2"));
        assertEquals("只能填1到9的数字！", check("8 1 6 3 5 10 4 9 2"));
        assertEquals("数字8重复了！", check("8 1 6 3 5 7 4 9 8"));
        // Row 1 sums to 3 + 1 + 6 = 10.
        assertEquals("第1行的和是10，不是15！", check("3 1 6 8 5 7 4 9 2"));
        // Every row sums to 15, but column 1 is 1 + 3 + 4 = 8.
        assertEquals("第1列的和是8，不是15！", check("1 8 6 3 5 7 4 9 2"));
        assertEquals("左上到右下的对角线和是6，不是15！", check("1 8 6 5 3 7 9 4 2"));
        // Rows, columns and the main diagonal sum to 15; the other diagonal is 7 + 8 + 9 = 24.
        assertEquals("右上到左下的对角线和是24，不是15！", check("5 3 7 1 8 6 9 4 2"));
    }

    /**
     * Digit buttons by value: index d - 1 enters d.
     */
    static final int[] NUMS = {R.id.id_num1, R.id.id_num2, R.id.id_num3, R.id.id_num4, R.id.id_num5,
            R.id.id_num6, R.id.id_num7, R.id.id_num8, R.id.id_num9};

    /**
     * Rejects d if it already appears in cell i's row, column or 3x3 box. For i = 40 (row 4,
     * column 4) the box starts at row 3, column 3, and k walks its nine cells.
     */
    static boolean fits(int[] b, int i, int d) {
        for (int k = 0; k < 9; k++) {
            if (b[i / 9 * 9 + k] == d || b[k * 9 + i % 9] == d
                    || b[(i / 27 * 3 + k / 3) * 9 + i % 9 / 3 * 3 + k % 3] == d) return false;
        }
        return true;
    }

    /**
     * Backtracking fills the first empty cell with each fitting digit and recurses. On a dead end
     * it resets the cell to 0 and returns false; when no cell is empty it returns true. b is
     * solved in place.
     */
    static boolean solve(int[] b) {
        for (int i = 0; i < 81; i++) {
            if (b[i] != 0) continue;
            for (int d = 1; d <= 9; d++) {
                if (fits(b, i, d)) {
                    b[i] = d;
                    if (solve(b)) return true;
                }
            }
            b[i] = 0;
            return false;
        }
        return true;
    }

    static String cell(GridView grid, int i) {
        return ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString();
    }

    @Test
    public void sudokuKeepsGivenCellsAndAcceptsOnlyAFullValidGrid() throws Exception {
        ShuDuActivity s = (ShuDuActivity) openTile(main(3), "九宫数独");
        GridView grid = s.findViewById(R.id.id_gridview);
        int[] given = new int[81];
        // open is the first empty cell, taken the first given cell, fixed the count of givens.
        int open = -1, fixed = 0, taken = -1;
        for (int i = 0; i < 81; i++) {
            given[i] = cell(grid, i).isEmpty() ? 0 : Integer.parseInt(cell(grid, i));
            if (given[i] == 0 && open < 0) open = i;
            if (given[i] != 0 && fixed++ == 0) taken = i;
        }
        assertTrue(fixed > 30 && fixed < 50);
        // Selecting a given cell and pressing a digit only toasts and leaves the given as it was.
        grid.performItemClick(null, taken, 0);
        click(s, R.id.id_num1);
        assertEquals("请先点选一个空格！", toast());
        assertEquals(given[taken] + "", cell(grid, taken));
        click(s, R.id.id_check);
        assertEquals("还有空格没有填！", toast());

        int[] solved = given.clone();
        assertTrue(solve(solved));
        for (int i = 0; i < 81; i++) {
            if (given[i] == 0) {
                grid.performItemClick(null, i, 0);
                // Every empty cell gets its solved digit except open, which gets (solved % 9) + 1,
                // always a different digit (9 becomes 1, 3 becomes 4), so the full grid has a
                // repeat.
                click(s, NUMS[i == open ? solved[i] % 9 : solved[i] - 1]);
            }
        }
        click(s, R.id.id_check);
        assertTrue(toast().contains("重复"));
        grid.performItemClick(null, open, 0);
        click(s, R.id.id_clear);
        assertEquals("", cell(grid, open));
        click(s, NUMS[solved[open] - 1]);
        for (int i = 0; i < 81; i++) {
            assertEquals(solved[i] + "", cell(grid, i));
        }
        click(s, R.id.id_check);
        assertEquals("恭喜你，数独完成了！", toast());
    }

    @Test
    public void sudokuRuleFindsRepeatsInRowsColumnsAndBoxes() {
        int[] b = new int[81];
        // Row r holds (3r + r / 3 + c) % 9 + 1, a valid grid; row 0 is 1 to 9.
        for (int i = 0; i < 81; i++) b[i] = (i / 9 * 3 + i / 27 + i % 9) % 9 + 1;
        assertNull(ShuDuActivity.check(b));
        int[] rows = b.clone();
        rows[1] = rows[0];
        assertEquals("第1行有重复的数字！", ShuDuActivity.check(rows));
        int[] cols = new int[81];
        int[] boxes = new int[81];
        for (int i = 0; i < 81; i++) {
            // In cols every row is 1 to 9, so rows pass and column 1 repeats. In boxes each row
            // and column is a cycle, but box 1 repeats values.
            cols[i] = i % 9 + 1;
            boxes[i] = (i / 9 + i % 9) % 9 + 1;
        }
        assertEquals("第1列有重复的数字！", ShuDuActivity.check(cols));
        assertEquals("第1宫有重复的数字！", ShuDuActivity.check(boxes));
        // A zero cell is reported as a blank.
        b[80] = 0;
        assertEquals("还有空格没有填！", ShuDuActivity.check(b));
    }

    @Test
    public void mathsCountsRightAndWrongAndWarnsOnEmpty() throws Exception {
        Activity m = openTile(main(3), "数学计算");
        click(m, R.id.id_done);
        assertEquals("请输入计算结果！", toast());
        assertEquals("对0/共0", bar(m).getMenuView().getText().toString());
        for (int round = 0; round < 8; round++) {
            String[] q = text(m, R.id.id_question).split(" ");
            int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
            // The question reads "a op b" separated by spaces.
            int answer = q[1].equals("+") ? a + b : q[1].equals("-") ? a - b : q[1].equals("×") ? a * b : a / b;
            // Every generated question has a non-negative answer, exact division and single-digit
            // factors.
            assertTrue(answer >= 0 && (!q[1].equals("÷") || a % b == 0) && (!q[1].equals("×") || a < 10 && b < 10));
            // Even rounds answer right and odd rounds wrong, so after round n the counter reads
            // right (n / 2 + 1) out of n + 1.
            boolean right = round % 2 == 0;
            ((EditText) m.findViewById(R.id.id_input)).setText((right ? answer : answer + 1) + "");
            click(m, R.id.id_done);
            assertEquals(right ? "回答正确！" : "回答错误，正确答案是" + answer, toast());
            assertEquals("对" + (round / 2 + 1) + "/共" + (round + 1), bar(m).getMenuView().getText().toString());
        }
    }

    @Test
    public void tenScoresRightAnswersAndKeepsTheQuestionOnWrong() throws Exception {
        Activity t = openTile(main(3), "凑十法");
        ViewGroup nums = t.findViewById(R.id.id_nums);
        String q = text(t, R.id.id_question);
        int a = Integer.parseInt(q.split(" ")[0]);
        assertEquals(a + " + ? = 10", q);
        // Normally picks 10 - a + 1, one too many; for a = 1 that would be 10, so 1 is used, and 1
        // + 1 is still not 10.
        int wrong = a == 1 ? 1 : 10 - a + 1;
        nums.getChildAt(wrong - 1).performClick();
        idle();
        assertEquals(a + " + " + wrong + " 不等于10，再想想！", toast());
        assertEquals(q, text(t, R.id.id_question));
        assertEquals("得分：0", bar(t).getMenuView().getText().toString());
        // Child k is digit k + 1, as the wrong-answer toast shows, so index 10 - a - 1 is the
        // correct answer 10 - a.
        nums.getChildAt(10 - a - 1).performClick();
        idle();
        assertEquals("得分：1", bar(t).getMenuView().getText().toString());
    }
}
