/*
 * Cuts one drawable into nine pieces held in mPieces and keeps the layout in mBoard, where cell i
 * holds the original index of the piece drawn there. Taps go through clickPiece, which remembers a
 * first cell in mSelect and swaps two cells of mBoard on the second tap. The adapter only reads
 * mBoard, mPieces and mSelect, so every change ends with notifyDataSetChanged. The puzzle counts
 * as solved when mBoard reads 0 to 8 in order, and the menu button reshuffles.
 */
package com.brabevel.thought.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
 * 快乐拼图: the picture cut into 3×3 pieces and shuffled; tap two pieces to swap them.
 */
public class PinTuActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    private Bitmap[] mPieces = new Bitmap[9];
    //mBoard[格子] = 该格中拼块的原位置
    private List<Integer> mBoard = new ArrayList<>();
    private int mSelect = -1;
    private int mSwaps;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintu);
        initView();

        //运行时把图片切成3×3块
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pintu);
        // Integer division drops up to two pixels of width or height that fall outside the nine
        // pieces.
        int w = bitmap.getWidth() / 3;
        int h = bitmap.getHeight() / 3;
        for (int i = 0; i < 9; i++) {
            // Piece i comes from column i % 3 and row i / 3; piece 5, for example, starts at (2w,
            // h).
            mPieces[i] = Bitmap.createBitmap(bitmap, (i % 3) * w, (i / 3) * h, w, h);
            mBoard.add(i);
        }
        // The adapter is created before shuffle runs, because shuffle calls notifyDataSetChanged
        // on it.
        mAdapter = new MyAdapter();
        mIdGridview.setAdapter(mAdapter);
        shuffle();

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
                shuffle();
            }
        });
        mIdGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickPiece(position);
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 打乱（不会是已完成的顺序），清零交换次数
     */
    private void shuffle() {
        do {
            Collections.shuffle(mBoard);
        } while (isDone());
        // Clearing mSelect drops any half-made selection that belonged to the old layout.
        mSelect = -1;
        mSwaps = 0;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 第一次点选中，第二次点另一块则交换，点同一块取消选中
     */
    private void clickPiece(int position) {
        if (mSelect == -1) {
            mSelect = position;
        } else {
            if (mSelect != position) {
                Collections.swap(mBoard, mSelect, position);
                mSwaps++;
                if (isDone()) {
                    // mSwaps counts only the swaps since the last shuffle, so the toast reports
                    // the moves of this round.
                    YYSDK.toast(YYSDK.YToastEnum.success, "拼图成功，共交换" + mSwaps + "次！");
                }
            }
            // The selection is reset on both paths, after a swap and when the same cell is tapped
            // again.
            mSelect = -1;
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean isDone() {
        for (int i = 0; i < 9; i++) {
            // The Integer is unboxed for the comparison, so values are compared, not objects.
            if (mBoard.get(i) != i) {
                return false;
            }
        }
        return true;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBoard.size();
        }

        /**
         * 该格拼块的原位置（0-8）
         */
        @Override
        public Object getItem(int position) {
            return mBoard.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh view is inflated for every cell, and the view passed in for reuse is not
            // used.
            view = View.inflate(PinTuActivity.this, R.layout.item_pintu, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            int piece = mBoard.get(position);
            mIdImg.setImageBitmap(mPieces[piece]);
            // The label is the piece's home cell counted from 1, so a solved board reads 1 to 9.
            mIdNum.setText((piece + 1) + "");
            //选中的块变淡
            view.setAlpha(position == mSelect ? 0.5f : 1f);
            return view;
        }
    }
}
