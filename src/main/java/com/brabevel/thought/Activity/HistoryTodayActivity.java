/*
 * Shows today's events from history, downloading them once per day and keeping a progress record.
 * Each resume counts the stored day records and shows that count out of 365, with a circular
 * progress and a rank label. It then looks up today's day record: if one exists, today's stored
 * event details are listed. If not, down() posts to the showapi service, stores the study, day,
 * history-day and detail records, and calls onResume again so the list is shown from the database.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brabevel.thought.Bean.bean.TodayBean;
import com.brabevel.thought.Bean.sql.DayBean;
import com.brabevel.thought.Bean.sql.DayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.HistoryDayBean;
import com.brabevel.thought.Bean.sql.HistoryDayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.HistoryDetailBean;
import com.brabevel.thought.Bean.sql.HistoryDetailBeanSqlUtil;
import com.brabevel.thought.Bean.sql.StudyBean;
import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.MyCircleProgress;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.TTSUtil;
import com.brabevel.thought.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HistoryTodayActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    MyCircleProgress mIdProgress;
    TextView mIdNum;
    TextView mIdDengji;
    ListView mIdListview;
    RelativeLayout mIdNotice;

    /**
     * Date key for today's records, taken from characters 5 to 10 of TimeUtils.getTimeThree().
     * down() stores the new history-day and detail records under this same key.
     */
    private String Today;
    private String Dengji;
    private boolean value = true;
    /**
     * Number of day records found in the last onResume; the notice toast reads it.
     */
    private int size;
    /**
     * Spoken text built in onResume: each title of today's events is appended, followed by the
     * same separator the text starts with.
     */
    private String TTS = "。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_today);
        initView();
        // Computed once in onCreate; every later resume and download reuses this key.
        Today = TimeUtils.getTimeThree().substring(5, 11);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                Intent intent = new Intent();
                intent.setClass(HistoryTodayActivity.this, HistoryMonthActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<HistoryDayBean> allList = HistoryDayBeanSqlUtil.getInstance().searchAll();
        size = allList.size();
        mIdNum.setText(size + "/365");
        // Integer percentage of 365, rounded down; for example, 73 days give 73 * 100 / 365 = 20.
        mIdProgress.SetCurrent(size * 100 / 365);
        // Rank bands by day count: up to 40, 41 to 80, 81 to 120, 121 to 160, 161 to 220, 221 to
        // 290, 291 to 350, and above 350. For example, 100 days fall in the third band.
        if (size <= 40) {
            Dengji = "童生";
        } else if (size > 40 & size <= 80) {
            Dengji = "秀才";
        } else if (size > 80 & size <= 120) {
            Dengji = "举人";
        } else if (size > 120 & size <= 160) {
            Dengji = "贡士";
        } else if (size > 160 & size <= 220) {
            Dengji = "进士";
        } else if (size > 220 & size <= 290) {
            Dengji = "探花";
        } else if (size > 290 & size <= 350) {
            Dengji = "榜眼";
        } else if (size > 350) {
            Dengji = "状元";
        }
        mIdDengji.setText(Dengji);
        HistoryDayBean historyDayBean = HistoryDayBeanSqlUtil.getInstance().searchOne(Today);
        // No record for today means today's events haven't been stored yet. They are downloaded
        // unless 365 or more days are already unlocked, in which case only a congratulation toast
        // is shown.
        if (historyDayBean == null) {
            if (size >= 365) {
                YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，您已学完所有的历史图鉴！");
            } else {
                down();
            }
        } else {
            List<HistoryDetailBean> historyDetailBeanList =
                    HistoryDetailBeanSqlUtil.getInstance().searchList(Today);
            for (HistoryDetailBean historyDetailBean : historyDetailBeanList) {
                String title = historyDetailBean.getTitle();
                TTS = TTS + title + "。";
            }
            // A new adapter is set on each resume, holding the rows read for today's key.
            MyAdapter mMyAdapter = new MyAdapter(historyDetailBeanList);
            mIdListview.setAdapter(mMyAdapter);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any speech still running when the screen closes.
        TTSUtil.stop();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdProgress = (MyCircleProgress) findViewById(R.id.id_progress);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdDengji = (TextView) findViewById(R.id.id_dengji);
        mIdNotice = (RelativeLayout) findViewById(R.id.id_notice);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Reports size and Dengji as computed by the most recent onResume.
        YYSDK.toast(YYSDK.YToastEnum.success, "您已解锁" + size + "天历史图鉴，晋升为：" + Dengji);
    }

    /**
     * List adapter for today's events, one row per detail record, with each row inflated anew on
     * every call.
     */
    private class MyAdapter extends BaseAdapter {
        List<HistoryDetailBean> historyDetailBeanList;

        public MyAdapter(List<HistoryDetailBean> historyDetailBeanList) {
            this.historyDetailBeanList = historyDetailBeanList;
        }

        @Override
        public int getCount() {
            return historyDetailBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(HistoryTodayActivity.this, R.layout.item_history, null);
            HistoryDetailBean historyDetailBean = historyDetailBeanList.get(i);
            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdTitle = (TextView) view.findViewById(R.id.id_title);
            final ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            // Only year, title and image are shown.
            String year = historyDetailBean.getYear();
            String title = historyDetailBean.getTitle();
            final String ImgPath = historyDetailBean.getImg();
            mIdTime.setText(year);
            mIdTitle.setText(title);
            // Rows without an image path hide the image view instead of leaving an empty slot.
            if (!TextUtils.isEmpty(ImgPath)) {
                Glide.with(HistoryTodayActivity.this).load(ImgPath).into(mIdImg);
            } else {
                mIdImg.setVisibility(View.GONE);
            }
            // Tapping the image opens a full-size view of the same path through YYSDK.
            mIdImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showBigImg(HistoryTodayActivity.this, mIdImg, ImgPath, true);
                }
            });
            return view;
        }
    }

    /**
     * Posts to the showapi history-today endpoint and, on success, stores everything onResume
     * needs to show today's list.
     */
    private void down() {
        OkHttpUtils.post()
                .url("https://route.showapi.com/119-42?showapi_appid=YOUR_APP_ID&showapi_sign=YOUR_SIGN")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure shows the same toast as a non-zero result code.
                        YYSDK.toast(YYSDK.YToastEnum.err, "今天发放次数已被领完，明天记得早点来哦！");
                    }

                    @Override
                    public void onResponse(String jsonResult) {
                        TodayBean todayBean = new Gson().fromJson(jsonResult, TodayBean.class);
                        // Result code 0 means success. -2 and any other code only show an error
                        // toast and store nothing.
                        int showapi_res_code = todayBean.getShowapi_res_code();
                        if (showapi_res_code == 0) {
                            // The full time string goes into the study record, and its first 11
                            // characters into the day record.
                            String timeThree = TimeUtils.getTimeThree();
                            StudyBean studyBean = new StudyBean(null, "历史图鉴", timeThree);
                            StudyBeanSqlUtil.getInstance().add(studyBean);
                            DayBean dayBean = new DayBean(null, timeThree.substring(0, 11));
                            DayBeanSqlUtil.getInstance().add(dayBean);
                            // Once this record is stored, the next onResume finds today's record
                            // and lists the details instead of downloading again.
                            HistoryDayBean historyDayBean = new HistoryDayBean(null, Today);
                            HistoryDayBeanSqlUtil.getInstance().add(historyDayBean);
                            List<HistoryDetailBean> list = new ArrayList<>();
                            for (int i = 0; i < todayBean.getShowapi_res_body().getList().size(); i++) {
                                String day = todayBean.getShowapi_res_body().getList().get(i).getDay() + "";
                                String month = todayBean.getShowapi_res_body().getList().get(i).getMonth() + "";
                                String year = todayBean.getShowapi_res_body().getList().get(i).getYear() + "";
                                String title = todayBean.getShowapi_res_body().getList().get(i).getTitle();
                                String img = todayBean.getShowapi_res_body().getList().get(i).getImg();
                                // Row key made by joining year, month, day and list index as text.
                                // For example, year 1949, month 10 and day 1 at index 2 give
                                // "19491012".
                                String time = year + month + day + i;
                                HistoryDetailBean historyDetailBean = new HistoryDetailBean(null, time, Today, day, title, year, month, img);
                                list.add(historyDetailBean);
                            }
                            HistoryDetailBeanSqlUtil.getInstance().addList(list);
                            // Re-runs the resume logic so the count, progress, rank and list
                            // reflect the newly stored day.
                            onResume();
                        } else if (showapi_res_code == -2) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "今天发放次数已被领完，明天记得早点来哦！");
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "今天发放次数已被领完，明天记得早点来哦！");
                        }
                    }
                });
    }
}
