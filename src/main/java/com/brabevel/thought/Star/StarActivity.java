/*
 * Shows the twelve zodiac signs in a grid and opens StarDetailActivity for the one tapped. Three
 * parallel arrays hold each sign's name, date range and image at the same index. MyAdapter reads
 * them to build the cells, and openDetail reads them to fill the intent.
 */
package com.brabevel.thought.Star;

import android.content.Intent;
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

/**
 * 十二星座: a grid of the twelve signs; a tap opens StarDetailActivity with "name" and "time".
 */
public class StarActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    //名称与StarDetailActivity中的判断一致，图片也相同
    private String[] mNames = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * Must stay in the same order as mNames; each string is passed as it is to the detail screen
     * and shown under the name in the grid.
     */
    private String[] mTimes = {"3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22", "8.23-9.22", "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19", "1.20-2.18", "2.19-3.20"};
    /**
     * Also aligned with mNames by index; all three arrays need twelve entries, because getCount
     * uses mNames.length and getView indexes the other two with the same position.
     */
    private int[] mImgs = {R.drawable.sheep, R.drawable.cow, R.drawable.twin, R.drawable.xie, R.drawable.lion, R.drawable.girl, R.drawable.cheng, R.drawable.xiezi, R.drawable.shoot, R.drawable.mojie, R.drawable.water, R.drawable.fish};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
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
        mIdGridview.setAdapter(new MyAdapter());
        mIdGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDetail(position);
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    private void openDetail(int position) {
        Intent intent = new Intent(this, StarDetailActivity.class);
        // Sends the sign as its name and date text under the keys "name" and "time"; no index or
        // image id is sent.
        intent.putExtra("name", mNames[position]);
        intent.putExtra("time", mTimes[position]);
        startActivity(intent);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mNames.length;
        }

        @Override
        public Object getItem(int position) {
            return mNames[position];
        }

        @Override
        public long getItemId(int position) {
            // Ids are not needed, because the click listener works from the position.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = View.inflate(StarActivity.this, R.layout.item_star, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            mIdImg.setImageResource(mImgs[position]);
            mIdName.setText(mNames[position]);
            mIdTime.setText(mTimes[position]);
            return view;
        }
    }
}
