package com.brabevel.thought.HotActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * 四阶幻方: fill 1–16 so that every row, column and both diagonals sum to 34. The given cells come
 * from one magic square (Dürer's); any valid square is accepted. ThreeActivity is the 3×3 form.
 */
public class FourActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    TextView mIdCheck;

    // Side, given cells row by row (0 = for the player) and layout; ThreeActivity sets its own.
    protected int n = 4;
    /**
     * These come from Dürer's square, whose full rows are 16 3 2 13, 5 10 11 8, 9 6 7 12, 4 15 14
     * 1. Each row sums to 34, for example 16+3+2+13.
     */
    protected int[] given = {16, 0, 0, 13, 0, 10, 11, 0, 0, 6, 7, 0, 4, 0, 0, 1};
    protected int layout = R.layout.activity_four;

    /**
     * One field per cell, with index row·n + column, in the same order as given.
     */
    private EditText[] cells;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout, n and given are read from here on. A subclass sets them in field initializers,
        // which run before onCreate.
        setContentView(layout);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            // 重来: only the fields the player typed are cleared.
            @Override
            public void onMenuClick(View v) {
                for (int i = 0; i < cells.length; i++) {
                    // Given cells are skipped, so their numbers stay after a reset.
                    if (given[i] == 0) {
                        cells[i].setText("");
                    }
                }
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdCheck = (TextView) findViewById(R.id.id_check);
        mIdCheck.setOnClickListener(this);

        // The fields are made once and kept, so the grid never loses what was typed.
        cells = new EditText[n * n];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = (EditText) View.inflate(this, R.layout.item_four, null);
            if (given[i] != 0) {
                cells[i].setText(given[i] + "");
                // A disabled field cannot be edited. check still reads its text like any other
                // cell.
                cells[i].setEnabled(false);
                cells[i].setTextColor(Color.RED);
            }
        }
        mIdGridview.setAdapter(new MyAdapter());
    }

    @Override
    public void onClick(View v) {
        // Text is trimmed here. An empty field is reported by check, not here.
        String[] values = new String[cells.length];
        for (int i = 0; i < cells.length; i++) {
            values[i] = cells[i].getText().toString().trim();
        }
        String message = check(values, n);
        if (message == null) {
            YYSDK.toast(YYSDK.YToastEnum.success, "恭喜你，幻方完成了！");
        } else {
            YYSDK.toast(YYSDK.YToastEnum.warn, message);
        }
    }

    /**
     * The rule of an n×n magic square, values row by row: every cell holds one of 1..n², each
     * once, and every row, column and both diagonals sum to n(n²+1)/2. Returns what is wrong, or
     * null when the square is valid.
     */
    public static String check(String[] values, int n) {
        int max = n * n;
        // n=4 gives max 16 and sum 4·17/2 = 34. n=3 gives 3·10/2 = 15. n(n²+1) is always even, so
        // the division is exact.
        int sum = n * (max + 1) / 2;
        int[] v = new int[max];
        // Indexed by the value itself, so the size is max+1 and slot 0 stays unused.
        boolean[] used = new boolean[max + 1];
        for (int i = 0; i < max; i++) {
            // Cells are checked in reading order, and the first problem found is the one reported.
            // The message uses 1-based positions, for example i=6 with n=4 means row 2, cell 3.
            if (values[i].length() == 0) {
                return "第" + (i / n + 1) + "行第" + (i % n + 1) + "格还没有填！";
            }
            // Text that is not a whole number makes parseInt throw NumberFormatException out of
            // check.
            v[i] = Integer.parseInt(values[i]);
            if (v[i] < 1 || v[i] > max) {
                return "只能填1到" + max + "的数字！";
            }
            // With max cells, every value in 1..max and no repeats, each number is used exactly
            // once.
            if (used[v[i]]) {
                return "数字" + v[i] + "重复了！";
            }
            used[v[i]] = true;
        }
        int diagonal1 = 0;
        int diagonal2 = 0;
        for (int i = 0; i < n; i++) {
            int row = 0;
            int column = 0;
            for (int j = 0; j < n; j++) {
                // One pass sums row i along v[i·n+j] and column i down v[j·n+i].
                row += v[i * n + j];
                column += v[j * n + i];
            }
            if (row != sum) {
                return "第" + (i + 1) + "行的和是" + row + "，不是" + sum + "！";
            }
            if (column != sum) {
                return "第" + (i + 1) + "列的和是" + column + "，不是" + sum + "！";
            }
            diagonal1 += v[i * n + i];
            // The second diagonal is row i, column n−1−i. For n=4 that is indices 3, 6, 9, 12.
            diagonal2 += v[i * n + n - 1 - i];
        }
        if (diagonal1 != sum) {
            return "左上到右下的对角线和是" + diagonal1 + "，不是" + sum + "！";
        }
        if (diagonal2 != sum) {
            return "右上到左下的对角线和是" + diagonal2 + "，不是" + sum + "！";
        }
        return null;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cells.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The same EditText is returned for a position every time, and convertView is ignored.
            return cells[position];
        }
    }
}
