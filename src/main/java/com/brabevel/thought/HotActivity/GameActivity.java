/*
 * Runs a timed whack-a-mole round on a nine-cell grid. Two self-rescheduling runnables share one
 * main-thread Handler: one moves the mole to a random cell every 800 ms and redraws, and the other
 * counts mTime down once a second and ends the round at zero. The menu button starts a round, and
 * a tap scores only on the mole's cell. Every state change is shown by refreshing the adapter,
 * which reads mMole, and the title, which reads mScore and mTime.
 */
package com.brabevel.thought.HotActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

/**
 * 眼疾手快: whack-a-mole on 3×3 holes, a 30 s round, a mole every 800 ms.
 */
public class GameActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Bound to the main looper so the runnables may touch views; removeCallbacksAndMessages(null)
     * cancels both loops at once.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //地鼠所在的洞，-1为没有
    private int mMole = -1;
    private int mScore;
    private int mTime;
    private MyAdapter mAdapter;

    //每800毫秒换一个洞出地鼠
    private Runnable mMoleRunnable = new Runnable() {
        @Override
        public void run() {
            // Picks 0..8, one of the nine cells; the same cell may come up twice in a row.
            mMole = (int) (Math.random() * 9);
            mAdapter.notifyDataSetChanged();
            mHandler.postDelayed(this, 800);
        }
    };

    //每秒倒计时
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            showTitle();
            // From 30 this fires on the thirtieth tick, about 30 s after start.
            if (mTime == 0) {
                end();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        initView();

        mAdapter = new MyAdapter();
        mIdGridview.setAdapter(mAdapter);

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
                start();
            }
        });
        mIdGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hit(position);
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 开始新的一局：30秒，得分清零
     */
    private void start() {
        // Cancels a round still running, so pressing the menu twice does not start two mole loops
        // and two countdowns.
        mHandler.removeCallbacksAndMessages(null);
        mScore = 0;
        mTime = 30;
        // No mole shows until the first mole tick 800 ms later.
        mMole = -1;
        showTitle();
        mAdapter.notifyDataSetChanged();
        mHandler.postDelayed(mMoleRunnable, 800);
        mHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * 打中地鼠得1分，地鼠消失；打空洞不算
     */
    private void hit(int position) {
        // mMole is -1 before a round, after a hit and after the end, and no position is -1, so
        // those taps never score.
        if (position != mMole) {
            return;
        }
        mScore++;
        // The hit mole vanishes at once and the next one appears on the next 800 ms tick.
        mMole = -1;
        showTitle();
        mAdapter.notifyDataSetChanged();
    }

    private void end() {
        mHandler.removeCallbacksAndMessages(null);
        mMole = -1;
        mAdapter.notifyDataSetChanged();
        YYSDK.toast(YYSDK.YToastEnum.success, "时间到！本局得分：" + mScore);
    }

    private void showTitle() {
        mIdTitleBar.setTitle("得分：" + mScore + "  剩余：" + mTime + "秒");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both loops so no runnable touches this activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 9;
        }

        /**
         * 该洞是否有地鼠
         */
        @Override
        public Object getItem(int position) {
            return position == mMole;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh cell view on every call; each redraw picks the mole or hole image from
            // mMole.
            view = View.inflate(GameActivity.this, R.layout.item_game, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            mIdImg.setImageResource(position == mMole ? R.drawable.game_mole : R.drawable.game_hole);
            return view;
        }
    }
}
