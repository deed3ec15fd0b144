/*
 * Runs a Schulte table game: the numbers 1 to 25 are shuffled onto a 5×5 grid and must be tapped
 * in ascending order. mNext is the only progress state; every number below it counts as done, and
 * both click handling and the green marking in MyAdapter depend on it. newGame reshuffles the
 * numbers, resets mNext to 1 and restarts the clock; it runs in onCreate and from the menu button.
 */
package com.brabevel.thought.Memory;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 舒尔特方格: 1-25 shuffled on a 5×5 grid, tapped in order; the seconds taken are shown at the end.
 */
public class SquareActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    private List<Integer> mNums = new ArrayList<>();
    //下一个该点的数字
    private int mNext;
    private long mStartTime;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        initView();

        // The list is filled once and newGame only reorders it, so it always holds each of 1 to 25
        // exactly once.
        for (int i = 1; i <= 25; i++) {
            mNums.add(i);
        }
        mAdapter = new MyAdapter();
        mIdGridview.setAdapter(mAdapter);
        newGame();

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
                newGame();
            }
        });
        mIdGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the grid position to the number shown there before checking it.
                clickNum(mNums.get(position));
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 打乱并重新计时
     */
    private void newGame() {
        Collections.shuffle(mNums);
        mNext = 1;
        // Timing starts when the board is dealt, not on the first tap; uptimeMillis does not jump
        // when the wall clock is changed.
        mStartTime = SystemClock.uptimeMillis();
        mAdapter.notifyDataSetChanged();
    }

    private void clickNum(int num) {
        //点过的格子（包括完成后）不再响应
        if (isMarked(num)) {
            return;
        }
        // A wrong number only shows a warning and leaves mNext unchanged, so a mistake costs time,
        // not progress.
        if (!isRight(num)) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "点错了，下一个是" + mNext);
            return;
        }
        mNext++;
        mAdapter.notifyDataSetChanged();
        // After 25 is tapped, mNext becomes 26, so every number counts as marked and isMarked
        // makes any further tap return early.
        if (mNext > 25) {
            YYSDK.toast(YYSDK.YToastEnum.success, "完成！用时" + seconds() + "秒");
        }
    }

    public boolean isRight(int num) {
        return num == mNext;
    }

    public boolean isMarked(int num) {
        return num < mNext;
    }

    public long seconds() {
        // Whole seconds, truncated: 41 900 ms elapsed gives 41.
        return (SystemClock.uptimeMillis() - mStartTime) / 1000;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mNums.size();
        }

        /**
         * 该格的数字
         */
        @Override
        public Object getItem(int position) {
            return mNums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = View.inflate(SquareActivity.this, R.layout.item_square, null);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            int num = mNums.get(position);
            mIdNum.setText(num + "");
            //点对的格子变绿
            mIdNum.setBackgroundColor(isMarked(num) ? Color.rgb(0x8B, 0xC3, 0x4A) : Color.WHITE);
            return view;
        }
    }
}
