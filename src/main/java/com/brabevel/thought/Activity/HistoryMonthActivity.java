/*
 * Shows the twelve months as a grid that leads to MonthActivity, along with a count of unlocked
 * history days. Everything is rebuilt in onResume: the day records are read again, and the
 * title-bar menu shows their count out of 366. A new adapter over month beans "1" to "12" then
 * replaces the old one, so returning from a month screen refreshes the count.
 */
package com.brabevel.thought.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.Bean.bean.MonthBean;
import com.brabevel.thought.Bean.sql.HistoryDayBean;
import com.brabevel.thought.Bean.sql.HistoryDayBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class HistoryMonthActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_month);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The records are read on every resume. The listener below captures this list, so its
        // toast reports the count as of the latest resume.
        final List<HistoryDayBean> allList = HistoryDayBeanSqlUtil.getInstance().searchAll();
        mIdTitleBar.setMenu(allList.size() + "/366");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                YYSDK.toast(YYSDK.YToastEnum.success, "您已解锁：" + allList.size() + "天历史！");
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // Month values are kept as strings because getView compares them as text and passes the
        // same string on as the "month" extra.
        final List<MonthBean> monthList = new ArrayList<>();
        monthList.add(new MonthBean("1"));
        monthList.add(new MonthBean("2"));
        monthList.add(new MonthBean("3"));
        monthList.add(new MonthBean("4"));
        monthList.add(new MonthBean("5"));
        monthList.add(new MonthBean("6"));
        monthList.add(new MonthBean("7"));
        monthList.add(new MonthBean("8"));
        monthList.add(new MonthBean("9"));
        monthList.add(new MonthBean("10"));
        monthList.add(new MonthBean("11"));
        monthList.add(new MonthBean("12"));
        MyAdapter mMyAdapter = new MyAdapter(monthList);
        mIdGridview.setAdapter(mMyAdapter);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * Adapter over the fixed month list. It keeps no view holder, so every cell is built from
     * scratch.
     */
    private class MyAdapter extends BaseAdapter {
        List<MonthBean> monthBeanList;

        public MyAdapter(List<MonthBean> monthBeanList) {
            this.monthBeanList = monthBeanList;
        }

        @Override
        public int getCount() {
            // Twelve cells, one per month bean in list order.
            return monthBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The recycled convertView is ignored, and a new item layout is inflated on each call.
            convertView = View.inflate(HistoryMonthActivity.this, R.layout.item_month, null);
            final MonthBean monthBean = monthBeanList.get(position);
            TextView mIdMonth = (TextView) convertView.findViewById(R.id.id_month);
            ImageView mIdImg = (ImageView) convertView.findViewById(R.id.id_img);
            // The picture and label are picked by exact text match. A value outside "1" to "12"
            // matches no branch, and the cell keeps the layout's default image and text.
            final String Month = monthBean.getMonth();
            if (Month.equals("1")) {
                mIdImg.setImageResource(R.drawable.one);
                mIdMonth.setText("1月");
            } else if (Month.equals("2")) {
                mIdImg.setImageResource(R.drawable.two);
                mIdMonth.setText("2月");
            } else if (Month.equals("3")) {
                mIdImg.setImageResource(R.drawable.three);
                mIdMonth.setText("3月");
            } else if (Month.equals("4")) {
                mIdImg.setImageResource(R.drawable.four);
                mIdMonth.setText("4月");
            } else if (Month.equals("5")) {
                mIdImg.setImageResource(R.drawable.five);
                mIdMonth.setText("5月");
            } else if (Month.equals("6")) {
                mIdImg.setImageResource(R.drawable.six);
                mIdMonth.setText("6月");
            } else if (Month.equals("7")) {
                mIdImg.setImageResource(R.drawable.seven);
                mIdMonth.setText("7月");
            } else if (Month.equals("8")) {
                mIdImg.setImageResource(R.drawable.eight);
                mIdMonth.setText("8月");
            } else if (Month.equals("9")) {
                mIdImg.setImageResource(R.drawable.nine);
                mIdMonth.setText("9月");
            } else if (Month.equals("10")) {
                mIdImg.setImageResource(R.drawable.ten);
                mIdMonth.setText("10月");
            } else if (Month.equals("11")) {
                mIdImg.setImageResource(R.drawable.eleven);
                mIdMonth.setText("11月");
            } else if (Month.equals("12")) {
                mIdImg.setImageResource(R.drawable.twelve);
                mIdMonth.setText("12月");
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The month string chosen for this cell, for example "7", is forwarded to
                    // MonthActivity as the "month" extra.
                    Intent intent = new Intent(HistoryMonthActivity.this, MonthActivity.class);
                    intent.putExtra("month", Month);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
