/*
 * Runs a find-the-different-character game on a 36-cell grid. newRound picks a pair of look-alike
 * characters, makes one the filler and the other the odd one out, and places it at a random cell.
 * The adapter then shows the odd character only at mOdd. A tap on that cell adds one to the found
 * count and starts the next round; any other tap only shows a warning.
 */
package com.brabevel.thought.Memory;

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

import java.util.Random;

/**
 * 文字检索: a 6×6 grid of one character with one look-alike hidden among them.
 */
public class CheckWordActivity extends AppCompatActivity {

    //形近字
    private static final String[][] WORDS = {{"己", "已"}, {"未", "末"}, {"人", "入"}, {"大", "太"},
            {"日", "曰"}, {"土", "士"}};

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    private String mWord;
    private String mOddWord;
    //不同的字所在的格子
    private int mOdd;
    /**
     * Rounds solved so far, shown in the title bar menu; it is not reset while the activity lives.
     */
    private int mCount;
    private Random mRandom = new Random();
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkword);
        initView();

        mAdapter = new MyAdapter();
        mIdGridview.setAdapter(mAdapter);
        // Run after the adapter is set, since mWord and mOddWord stay null until this first round
        // fills them and notifies the grid.
        newRound();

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
                if (isOdd(position)) {
                    mCount++;
                    mIdTitleBar.setMenu("找到：" + mCount);
                    newRound();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "不是这个字，再找找！");
                }
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 随机选一对形近字，随机决定哪个是多数、不同的字放在哪格
     */
    private void newRound() {
        String[] pair = WORDS[mRandom.nextInt(WORDS.length)];
        // k chooses which of the pair fills the grid: with {己, 已} and k = 1, 已 fills it and 己 is
        // the odd one.
        int k = mRandom.nextInt(2);
        mWord = pair[k];
        mOddWord = pair[1 - k];
        // 0..35, the same range as the 36 cells in getCount.
        mOdd = mRandom.nextInt(36);
        mAdapter.notifyDataSetChanged();
    }

    public boolean isOdd(int position) {
        return position == mOdd;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Must match the bound in newRound, or the odd character could fall outside the grid.
            return 36;
        }

        /**
         * 该格的字
         */
        @Override
        public Object getItem(int position) {
            return isOdd(position) ? mOddWord : mWord;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // getItem decides the text, so the odd cell is found by position alone.
            view = View.inflate(CheckWordActivity.this, R.layout.item_checkword, null);
            TextView mIdWord = (TextView) view.findViewById(R.id.id_word);
            mIdWord.setText((String) getItem(position));
            return view;
        }
    }
}
