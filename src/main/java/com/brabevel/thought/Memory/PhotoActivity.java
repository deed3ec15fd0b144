/*
 * Runs a picture-memory round. All resource ids go into a pool that newRound shuffles, and the
 * first four are shown for 3 s. showChoices then fills the grid with the next three pool entries
 * plus one of the four shown, shuffled. Since the pool holds distinct ids, exactly one choice was
 * shown, and choose scores it by checking membership in mShown before starting the next round.
 * mChoosing keeps taps in the memorising phase from counting.
 */
package com.brabevel.thought.Memory;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图形速记: four pictures shown for 3 s, then four choices of which exactly one was shown.
 */
public class PhotoActivity extends AppCompatActivity {

    //各页面格子用的图片，两两配对也用
    static final int[] IMGS = {R.drawable.pintu, R.drawable.shuzi, R.drawable.dishu, R.drawable.pk,
            R.drawable.taluo, R.drawable.star, R.drawable.line2, R.drawable.zoom, R.drawable.mianji,
            R.drawable.sijie, R.drawable.digital, R.drawable.digital2, R.drawable.tuili,
            R.drawable.sanjie, R.drawable.shudu, R.drawable.square2, R.drawable.photo,
            R.drawable.word2, R.drawable.peidui, R.drawable.thought};

    TitleBarView mIdTitleBar;
    TextView mIdTip;
    GridView mIdGridview;

    /**
     * Filled once from IMGS and reshuffled each round; it needs at least seven entries, four to
     * show and three distractors.
     */
    private List<Integer> mAll = new ArrayList<>();
    //本轮展示的四张
    private List<Integer> mShown = new ArrayList<>();
    //格子里当前的图片（先是展示的四张，后是四个选项）
    private List<Integer> mList = new ArrayList<>();
    /**
     * False for the 3 s memorising phase, so taps on the pictures being shown are ignored.
     */
    private boolean mChoosing;
    private int mScore;
    /**
     * Created on the main thread during field initialisation, so the delayed switch to choices
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        initView();

        for (int img : IMGS) {
            mAll.add(img);
        }
        mAdapter = new MyAdapter();
        mIdGridview.setAdapter(mAdapter);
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
                choose(mList.get(position));
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTip = (TextView) findViewById(R.id.id_tip);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 展示四张图片，3秒后换成选项
     */
    private void newRound() {
        Collections.shuffle(mAll);
        // Copied because subList is a view of mAll, which the next shuffle would reorder.
        mShown = new ArrayList<>(mAll.subList(0, 4));
        mList = mShown;
        mChoosing = false;
        mIdTip.setText("请记住这四张图片");
        mAdapter.notifyDataSetChanged();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showChoices();
            }
        }, 3000);
    }

    /**
     * 随机一张展示过的加三张没展示过的，打乱
     */
    private void showChoices() {
        // Pool positions 4 to 6 never overlap the four shown, so these three are distractors.
        mList = new ArrayList<>(mAll.subList(4, 7));
        // Index 0..3, one shown picture that becomes the single correct answer.
        mList.add(mShown.get((int) (Math.random() * 4)));
        Collections.shuffle(mList);
        mChoosing = true;
        mIdTip.setText("哪一张刚才出现过？");
        mAdapter.notifyDataSetChanged();
    }

    private void choose(int img) {
        if (!mChoosing) {
            return;
        }
        if (isShown(img)) {
            mScore++;
            mIdTitleBar.setMenu("得分：" + mScore);
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确！");
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误！");
        }
        // A new round follows right or wrong, which also resets mChoosing and schedules the next
        // switch.
        newRound();
    }

    public boolean isShown(int img) {
        return mShown.contains(img);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 3 s switch so showChoices never runs on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Four in both phases: the four shown pictures, then the four choices.
            return mList.size();
        }

        /**
         * 该格图片的资源id
         */
        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = View.inflate(PhotoActivity.this, R.layout.item_photo, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            int img = mList.get(position);
            mIdImg.setImageResource(img);
            mIdImg.setTag(img);
            return view;
        }
    }
}
