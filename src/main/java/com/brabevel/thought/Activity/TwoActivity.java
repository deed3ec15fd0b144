/*
 * Runs a 3×3 sliding puzzle held in a row-major int array: index i sits at row i/3, column i%3,
 * and 0 marks the gap. onCreate scrambles the solved board with random legal moves and then binds
 * a GridView adapter that draws straight from mBoard. Each tapped cell goes to move, which uses
 * gap and isNext to allow only a swap with a cell beside the gap. A valid move is counted, the
 * title and grid are refreshed, and isDone is checked. mBoard is the single state shared by the
 * scramble, the player's moves and the adapter.
 */
package com.brabevel.thought.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * 数字拼图: 3×3 sliding puzzle, tiles 1-8 and a gap (0).
 */
public class TwoActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Starts in the solved layout. Swaps only reorder it, so it always holds exactly one 0 and
     * each of 1..8 once.
     */
    private int[] mBoard = {1, 2, 3, 4, 5, 6, 7, 8, 0};
    /**
     * Counts only the player's moves. The scramble swaps directly and never touches this field, so
     * it starts at 0.
     */
    private int mMoves;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        mIdGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                move(position);
            }
        });

        //从完成状态随机走合法的步子打乱，保证有解
        do {
            // Each of the 100 tries picks a random cell, and only a cell next to the gap is
            // swapped, so many tries do nothing. Because each swap is a legal slide, the scrambled
            // board can always be slid back to solved.
            for (int i = 0; i < 100; i++) {
                int gap = gap();
                // Math.random() * 9, cast to int, gives 0..8, which covers every cell index.
                int next = (int) (Math.random() * 9);
                if (isNext(next, gap)) {
                    swap(next, gap);
                }
            }
        } while (isDone());
        mIdTitleBar.setMenu("步数：" + mMoves);
        mAdapter = new MyAdapter();
        // The adapter is set only after the scramble, so the first draw already shows the
        // scrambled board.
        mIdGridview.setAdapter(mAdapter);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 点空格旁边的数字，滑进空格；其他不动
     */
    private void move(int position) {
        int gap = gap();
        // A tap on the gap itself gives distance 0, and a diagonal tap gives 2. Both are ignored
        // and not counted as moves.
        if (!isNext(position, gap)) {
            return;
        }
        swap(position, gap);
        mMoves++;
        mIdTitleBar.setMenu("步数：" + mMoves);
        // Redraws every cell from mBoard, since getView reads the array directly.
        mAdapter.notifyDataSetChanged();
        if (isDone()) {
            // Checked after every counted move, so the toast reports the final count including the
            // winning move.
            YYSDK.toast(YYSDK.YToastEnum.success, "恭喜完成，共移动" + mMoves + "步！");
        }
    }

    /**
     * Linear scan for the 0. Since the board always holds exactly one 0, this returns 0..8 in
     * practice.
     */
    private int gap() {
        for (int i = 0; i < 9; i++) {
            if (mBoard[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    //上下左右相邻
    private boolean isNext(int a, int b) {
        // Manhattan distance of exactly 1 between the two cells. For example, 4 (row 1, column 1)
        // and 5 (row 1, column 2) give 0 + 1 = 1, so they are adjacent. But 2 (row 0, column 2)
        // and 3 (row 1, column 0) give 1 + 2 = 3: consecutive indices on different rows are not
        // adjacent.
        return Math.abs(a / 3 - b / 3) + Math.abs(a % 3 - b % 3) == 1;
    }

    private void swap(int a, int b) {
        int t = mBoard[a];
        mBoard[a] = mBoard[b];
        mBoard[b] = t;
    }

    private boolean isDone() {
        // Only cells 0..7 are checked. If they hold 1..8, cell 8 must hold the 0, since the board
        // is a permutation of 0..8.
        for (int i = 0; i < 8; i++) {
            if (mBoard[i] != i + 1) {
                return false;
            }
        }
        return true;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always 9, one grid cell per board index, gap included.
            return mBoard.length;
        }

        /**
         * 该格的数字，0为空格
         */
        @Override
        public Object getItem(int position) {
            return mBoard[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a fresh view on every call and ignores the recycled one passed in. That is
            // workable for nine cells.
            view = View.inflate(TwoActivity.this, R.layout.item_two, null);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            int num = mBoard[position];
            mIdNum.setText(num == 0 ? "" : num + "");
            // The gap is drawn blank on white, and tiles are drawn on orange.
            mIdNum.setBackgroundColor(num == 0 ? Color.WHITE : Color.rgb(0xFF, 0x98, 0x00));
            return view;
        }
    }
}
