/*
 * Shows the events stored for one calendar day, either read from the local database or fetched
 * from a remote history service and then saved locally. onCreate reads the day key and a flag from
 * the launching Intent. The flag value "不查询" selects the database path. Any other value sends the
 * day to down, which posts the month and day as four digits, stores the day and its entries, and
 * fills the list. Both paths end in MyAdapter, which renders each entry's year, title and optional
 * picture.
 */
package com.brabevel.thought.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brabevel.thought.Bean.bean.TodayBean;
import com.brabevel.thought.Bean.sql.HistoryDayBean;
import com.brabevel.thought.Bean.sql.HistoryDayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.HistoryDetailBean;
import com.brabevel.thought.Bean.sql.HistoryDetailBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ModelActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    //当前操作时间
    private String Time;
    //是否需要联网查询的标志
    private String New = "不查询";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);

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
                Intent intent = new Intent();
                intent.setClass(ModelActivity.this,HistoryTodayActivity.class);
                // The menu button opens HistoryTodayActivity on top, leaving this screen on the
                // back stack.
                startActivity(intent);
            }
        });



        // Time is the day key as MonthActivity builds it: two-digit month, "月", two-digit day,
        // "日". down relies on that fixed width.
        Time = getIntent().getStringExtra("time");
        //获取是否需要查询的标志
        New = getIntent().getStringExtra("new");
        //设置显示时间
        mIdTitleBar.setTitle("历史图鉴："+Time);

        //判断是否需要联网查询
        if (New.equals("不查询")){
            //查询数据库得到相对应的历史数据进行显示
            List<HistoryDetailBean> historyDetailBeanList = HistoryDetailBeanSqlUtil.getInstance().searchList(Time);
            // This path makes no network request, whatever searchList returns.
            MyAdapter adapter = new MyAdapter(historyDetailBeanList);
            mIdListview.setAdapter(adapter);

        }else{
            //网络查询并显示
            down(Time);
        }




    }

    private void initView() {

        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }

    //网络请求
    private void down(String tiem){
        // Keeps the month and day digits and drops the separators: "03月05日" gives "03" + "05" =
        // "0305", which is sent as the date parameter.
        String md = tiem.substring(0, 2) + tiem.substring(3, 5);
        OkHttpUtils.post()
                .url("https://route.showapi.com/119-42?showapi_appid=YOUR_APP_ID&showapi_sign=YOUR_SIGN")
                .addParams("date",md)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Transport failures show the same message as a non-zero result code, and the list
                // stays without an adapter.
                YYSDK.toast(YYSDK.YToastEnum.err,"资源已被领完，明天记得早点来哦！");
            }

            @Override
            public void onResponse(String response) {
                /*
                 请求处理
                 */
                TodayBean bean = new Gson().fromJson(response,TodayBean.class);
                //状态码
                int showapi_res_code = bean.getShowapi_res_code();
                // Only code 0 counts as success. Otherwise nothing is written, so the day stays
                // unmarked in MonthActivity and can be requested again.
                if (showapi_res_code==0){
                    //将数据加入到数据库
                    HistoryDayBean historyDayBean = new HistoryDayBean(null,tiem);
                    // Saving the day record is what makes MonthActivity label this day "查看". The
                    // day is then opened through the database path instead of the network.
                    HistoryDayBeanSqlUtil.getInstance().add(historyDayBean);
                    //创建集合用于数据的增加
                    List<HistoryDetailBean> historyDetailBeanList = new ArrayList<>();

                    // Each entry in the response list becomes one HistoryDetailBean tagged with
                    // tiem, the same key the database path passes to searchList.
                    for (int i = 0; i < bean.getShowapi_res_body().getList().size(); i++) {
                        String day = bean.getShowapi_res_body().getList().get(i).getDay() + "";
                        String month = bean.getShowapi_res_body().getList().get(i).getMonth() + "";
                        String year = bean.getShowapi_res_body().getList().get(i).getYear() + "";
                        String title = bean.getShowapi_res_body().getList().get(i).getTitle();
                        String img = bean.getShowapi_res_body().getList().get(i).getImg();

                        //将对应的item数据添加到数据库   id用于排序
                        String id = year + "" + month + day + i;
                        // The id is plain text concatenation of year, month, day and loop index
                        // with no padding. For example, year "Y", month "3", day "5" and i = 2
                        // give "Y352".
                        historyDetailBeanList.add(new HistoryDetailBean(null,id,tiem,day,title,year,month,img));

                    }

                    // The whole batch is stored in one addList call after the loop. The in-memory
                    // list is then shown directly, without being read back.
                    HistoryDetailBeanSqlUtil.getInstance().addList(historyDetailBeanList);

                    //显示数据
                    MyAdapter adapter = new MyAdapter(historyDetailBeanList);
                    mIdListview.setAdapter(adapter);
                }else if(showapi_res_code==-2){
                    YYSDK.toast(YYSDK.YToastEnum.err,"资源已被领完，明天记得早点来哦！");
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.err,"资源已被领完，明天记得早点来哦！");
                }

            }
        });
    }

    /**
     * Binds one HistoryDetailBean per row, holding the list it was given.
     */
    private class MyAdapter extends BaseAdapter{

        List<HistoryDetailBean> historyDetailBeanList;

        public MyAdapter(List<HistoryDetailBean> historyDetailBeanList) {
            this.historyDetailBeanList = historyDetailBeanList;
        }

        @Override
        public int getCount() {
            return historyDetailBeanList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so hiding the
            // image in one row never carries over to another.
            View view = View.inflate(ModelActivity.this,R.layout.item_history,null);
            HistoryDetailBean bean = historyDetailBeanList.get(position);

            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdTitle = (TextView) view.findViewById(R.id.id_title);
            final ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);

            String day = bean.getDay();
            String month = bean.getMonth();
            String year = bean.getYear();
            final String title = bean.getTitle();
            final String ImgPath = bean.getImg();

            // The time view shows only the year.
            mIdTime.setText(year);
            mIdTitle.setText(title);
            if (!TextUtils.isEmpty(ImgPath)){
                Glide.with(ModelActivity.this).load(ImgPath).into(mIdImg);
            }else{
                // Rows without a picture hide the ImageView entirely, so its click listener below
                // gets no taps.
                mIdImg.setVisibility(View.GONE);
            }

            /*
            图片的点击事件
             */
            mIdImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ImgPath is final so the listener can capture it. The full picture opens
                    // starting from this row's ImageView.
                    YYSDK.getInstance().showBigImg(ModelActivity.this, mIdImg, ImgPath, true);
                }
            });
            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }
}
