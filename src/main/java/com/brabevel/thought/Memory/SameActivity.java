/*
 * Runs a pairs memory game on a 16-cell grid. newGame deals eight randomly chosen images twice and
 * shuffles them, clickCard turns cards over and matches them, and MyAdapter draws each cell from
 * the shared mCards and mOpen state. A card is face up exactly when mOpen at its index is true, so
 * a matched pair simply stays true. mFirst and mWaiting give three states: no card pending, one
 * card pending, or two mismatched cards waiting on mHandler to turn back after one second. The
 * menu button restarts the game and the back button finishes the activity.
 */
package com.brabevel.thought.Memory;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 两两配对: 16 face-down cards, eight pairs; two different cards turn back after 1 s.
 */
public class SameActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    //每张牌的图片资源id
    private List<Integer> mCards = new ArrayList<>();
    /**
     * Indexed like mCards and sized 16 to match the two copies of eight images that newGame deals.
     */
    private boolean[] mOpen = new boolean[16];
    //本次翻开的第一张，-1表示还没翻
    private int mFirst = -1;
    //两张不同的牌等待翻回时不响应点击
    private boolean mWaiting;
    /**
     * Counts pairs of turned cards, matched or not, so a game with no misses ends at 8.
     */
    private int mTries;
    /**
     * Posts the delayed turn-back on the main thread; newGame and onDestroy both clear it.
     */
    private Handler mHandler = new Handler();
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same);
        initView();

        // The adapter must exist before newGame runs, because newGame ends by notifying it.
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
                clickCard(position);
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 随机取8张图片各两张，打乱后全部盖上
     */
    private void newGame() {
        // Drops any pending turn-back, so it cannot close cards of the new deal or reset mWaiting
        // late.
        mHandler.removeCallbacksAndMessages(null);
        List<Integer> all = new ArrayList<>();
        for (int img : PhotoActivity.IMGS) {
            all.add(img);
        }
        Collections.shuffle(all);
        mCards.clear();
        // Needs at least eight images in PhotoActivity.IMGS, or subList throws; the same eight are
        // added twice to form the pairs.
        mCards.addAll(all.subList(0, 8));
        mCards.addAll(all.subList(0, 8));
        Collections.shuffle(mCards);
        Arrays.fill(mOpen, false);
        mFirst = -1;
        mWaiting = false;
        mTries = 0;
        mAdapter.notifyDataSetChanged();
    }

    private void clickCard(final int position) {
        // Ignores taps while a mismatch is showing and taps on any card already face up, including
        // the pending first card, so a card can never pair with itself.
        if (mWaiting || mOpen[position]) {
            return;
        }
        mOpen[position] = true;
        if (mFirst == -1) {
            mFirst = position;
        } else {
            // This is the second card of a try: a match leaves both cards face up, and a miss
            // schedules both to turn back.
            mTries++;
            if (isPair(mFirst, position)) {
                mFirst = -1;
                // The game is won once all 16 entries of mOpen are true; because a match clears
                // mFirst first, this check only runs after a completed pair.
                if (isAllOpen()) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "全部配对成功，共尝试" + mTries + "次！");
                }
            } else {
                mWaiting = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mFirst still names the first card here, because mWaiting has blocked
                        // every tap since, and newGame would have removed this callback.
                        mOpen[mFirst] = false;
                        mOpen[position] = false;
                        mFirst = -1;
                        mWaiting = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }, 1000);
            }
        }
        // Redraws at once, so the second card shows during the one-second wait.
        mAdapter.notifyDataSetChanged();
    }

    public boolean isPair(int a, int b) {
        return mCards.get(a).equals(mCards.get(b));
    }

    public boolean isAllOpen() {
        for (boolean open : mOpen) {
            if (!open) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCards.size();
        }

        /**
         * 该牌的图片资源id
         */
        @Override
        public Object getItem(int position) {
            return mCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh cell is inflated on each call instead of reusing view, and each cell shows
            // the current mOpen value.
            view = View.inflate(SameActivity.this, R.layout.item_same, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            int img = mCards.get(position);
            mIdImg.setTag(img);
            //翻开显示图片，盖着只显示底色
            if (mOpen[position]) {
                mIdImg.setImageResource(img);
                mIdImg.setBackgroundColor(Color.WHITE);
            } else {
                mIdImg.setImageDrawable(null);
                mIdImg.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            }
            return view;
        }
    }
}
