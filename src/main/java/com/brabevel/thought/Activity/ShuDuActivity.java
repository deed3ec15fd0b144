/*
 * Builds a sudoku in newPuzzle, which fills board and fixed, and then hands both to a grid adapter
 * that draws each of the 81 cells. A grid tap on an open cell sets selected, a digit or clear
 * button writes into that cell, and the check button passes board to the static check, which
 * reports the first problem it finds. board, fixed and selected are shared by the click handlers
 * and the adapter, so each change is followed by notifyDataSetChanged. newPuzzle must fill board
 * before setAdapter, because the adapter reads board when it draws.
 */
package com.brabevel.thought.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 九宫数独: the puzzle is made from one solved grid, its digits relabelled and its rows swapped
 * within their bands, with 40 cells emptied. Tap an open cell, then a digit or 清除.
 */
public class ShuDuActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    LinearLayout mIdNums;
    LinearLayout mIdNums2;
    TextView mIdCheck;

    private Random random = new Random();
    // Cells row by row, 0 = empty; given cells are fixed.
    private int[] board = new int[81];
    private boolean[] fixed = new boolean[81];
    /**
     * -1 means no cell is chosen; otherwise this only ever holds the index of a cell that is not
     * fixed.
     */
    private int selected = -1;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shudu);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        newPuzzle();
        adapter = new MyAdapter();
        mIdGridview.setAdapter(adapter);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdNums = (LinearLayout) findViewById(R.id.id_nums);
        mIdNums2 = (LinearLayout) findViewById(R.id.id_nums2);
        mIdCheck = (TextView) findViewById(R.id.id_check);

        // The buttons 1–9 and 清除 are the children of the two rows.
        for (int i = 0; i < mIdNums.getChildCount(); i++) {
            mIdNums.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < mIdNums2.getChildCount(); i++) {
            mIdNums2.getChildAt(i).setOnClickListener(this);
        }
        mIdCheck.setOnClickListener(this);

        // Only open cells can be chosen.
        mIdGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!fixed[position]) {
                    selected = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void newPuzzle() {
        List<Integer> digits = new ArrayList<>();
        List<Integer> rows = new ArrayList<>();
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            cells.add(i);
        }
        for (int i = 1; i <= 9; i++) {
            digits.add(i);
        }
        // digits maps each base value v to a random digit, so 1 to 9 are relabelled the same way
        // over the whole grid.
        Collections.shuffle(digits, random);
        // Rows are shuffled inside each band of three, which keeps every box whole.
        for (int band = 0; band < 9; band += 3) {
            List<Integer> bandRows = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                bandRows.add(band + i);
            }
            Collections.shuffle(bandRows, random);
            rows.addAll(bandRows);
        }
        // The solved grid (r*3 + r/3 + c) % 9 is valid; its values index the relabelled digits.
        for (int r = 0; r < 9; r++) {
            int source = rows.get(r);
            for (int c = 0; c < 9; c++) {
                // For source 4, 4 * 3 + 4 / 3 = 13, so column 0 gets digits.get(13 % 9), which is
                // digits.get(4).
                board[r * 9 + c] = digits.get((source * 3 + source / 3 + c) % 9);
            }
        }
        Collections.shuffle(cells, random);
        // The first 40 entries of a shuffled list of 0 to 80 are cleared, so exactly 40 distinct
        // cells are empty and 41 stay given.
        for (int i = 0; i < 40; i++) {
            board[cells.get(i)] = 0;
        }
        for (int i = 0; i < 81; i++) {
            // Cells still holding a digit are the givens, which cannot be selected or changed.
            fixed[i] = board[i] != 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_check) {
            String message = check(board);
            if (message == null) {
                YYSDK.toast(YYSDK.YToastEnum.success, "恭喜你，数独完成了！");
            } else {
                YYSDK.toast(YYSDK.YToastEnum.warn, message);
            }
        } else if (selected == -1) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请先点选一个空格！");
        } else {
            // The clear button writes 0, and any other button's label is its digit. selected stays
            // set, so further taps overwrite the same cell.
            board[selected] = v.getId() == R.id.id_clear ? 0 : Integer.parseInt(((Button) v).getText().toString());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The sudoku rule, cells row by row: all filled, and no digit twice in any row, column or
     * 3×3 box. Returns what is wrong, or null when the grid is solved.
     */
    public static String check(int[] board) {
        for (int i = 0; i < 81; i++) {
            // Empty cells are reported first, so the duplicate checks below never meet a 0.
            if (board[i] == 0) {
                return "还有空格没有填！";
            }
        }
        for (int i = 0; i < 9; i++) {
            boolean[] row = new boolean[10];
            boolean[] column = new boolean[10];
            boolean[] box = new boolean[10];
            for (int j = 0; j < 9; j++) {
                int r = board[i * 9 + j];
                int c = board[j * 9 + i];
                // For box i and step j the row is i / 3 * 3 + j / 3 and the column is i % 3 * 3 +
                // j % 3; box 4, step 5 gives row 4, column 5, index 41.
                int b = board[(i / 3 * 3 + j / 3) * 9 + i % 3 * 3 + j % 3];
                // Index 0 of each ten-slot array stays unused, so the digits 1 to 9 index it
                // directly.
                if (row[r]) {
                    return "第" + (i + 1) + "行有重复的数字！";
                }
                if (column[c]) {
                    return "第" + (i + 1) + "列有重复的数字！";
                }
                if (box[b]) {
                    return "第" + (i + 1) + "宫有重复的数字！";
                }
                row[r] = true;
                column[c] = true;
                box[b] = true;
            }
        }
        return null;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return board.length;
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
            TextView view = (TextView) View.inflate(ShuDuActivity.this, R.layout.item_shudu, null);
            view.setText(board[position] == 0 ? "" : board[position] + "");
            // Given digits are black, typed ones blue; boxes are shaded in turn, the chosen cell yellow.
            view.setTextColor(fixed[position] ? Color.BLACK : Color.BLUE);
            if (position == selected) {
                view.setBackgroundColor(Color.YELLOW);
            } else if ((position / 27 + position % 9 / 3) % 2 == 0) {
                view.setBackgroundColor(0xFFDDE3F5);
            } else {
                view.setBackgroundColor(Color.WHITE);
            }
            return view;
        }
    }
}
