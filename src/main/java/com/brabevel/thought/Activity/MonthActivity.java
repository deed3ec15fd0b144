/*
 * Builds a month calendar grid for the current year and lets the user open each day's history,
 * deciding per day whether it is already stored locally. onResume reads the month from the Intent,
 * pads it to two digits and works out the weekday of the 1st and the month length. showPlan turns
 * these into a 42-cell list of day numbers and blanks for MyAdapter. Each cell checks the database
 * for its day key. A marked cell opens ModelActivity on the database path, sometimes after an ad.
 * An unmarked cell asks for confirmation, shows an ad unless ADSDK.isCheck is set, and opens
 * ModelActivity on the network path.
 */
package com.brabevel.thought.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Bean.bean.DayBean;
import com.brabevel.thought.Bean.sql.HistoryDayBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.HandlerUtil;
import com.brabevel.thought.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Number of days in the displayed month, from getMonthLastDay. It is 28 to 31 for months 1 to
     * 12.
     */
    private int Num;
    //记录月
    private String Month;
    //记录每月的第一天的星期
    private String FirstDay;
    //记录当前操作的时间
    private String Time;
    //广告标志位(起初每个月的广告是需要播放的)
    private boolean AD = true;
    //获取系统时间
    private String savetime;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month);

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
    }

    /**
     * The grid is rebuilt on every resume, so returning from ModelActivity after a successful
     * download shows the newly stored day as "查看".
     */
    @Override
    protected void onResume() {
        super.onResume();

        //获取月份
        Month = getIntent().getStringExtra("month");

        //如果是1-9月分操作
        if (Integer.parseInt(Month) <= 9) {
            // Month is re-read from the Intent on each resume, so the zero is added only once: "3"
            // becomes "03". This matches the two-digit month in the database keys and the
            // fixed-width slicing in ModelActivity.
            Month = "0" + Month;
        }

        //设置标题
        mIdTitleBar.setTitle(Month + "月份纪事");

        //获取系统日期
        savetime = TimeUtils.getTimeFour().substring(0, 10);
        //得到操作年月对应1号的星期
        FirstDay = Week(savetime.substring(0, 5) + Month + savetime.substring(4, 5) + "01");
        //得到当前月的最后一天
        Num = getMonthLastDay(Integer.parseInt(savetime.substring(0, 4)), Integer.parseInt(Month));

        // FirstDay and Num must both be set before this call, since the grid is built only from
        // them. The year for both comes from the start of savetime, so the grid always shows the
        // month in the current year.
        showPlan();

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /*
参数w不一定非要是今天，可以是：""，表示系统当前时间
参数w也可以是指定的日期，如：2011-08-01
 */
    private int getDayofWeek(String w) {
        // Starts at the current moment. That is also the result if w does not parse as yyyy-MM-dd,
        // because date then stays null and the calendar is left unchanged.
        Calendar cal = Calendar.getInstance();
        if (w.equals("")) {
            //得到系统时间
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
            // throw.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(w);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                cal.setTime(new Date(date.getTime()));
        }
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, the mapping Week's switch
        // follows.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 计算指定日期是星期几
     */
    private String Week(String date) {
        int day = getDayofWeek(date);
        String dayStr = "";
        switch (day) {
            case 1:
                dayStr="星期日";
                break;
            case 2:
                dayStr="星期一";
                break;
            case 3:
                dayStr="星期二";
                break;
            case 4:
                dayStr="星期三";
                break;
            case 5:
                dayStr="星期四";
                break;
            case 6:
                dayStr="星期五";
                break;
            case 7:
                dayStr="星期六";
                break;
            // Any other value returns an empty string, which matches none of showPlan's branches.
            default:
                break;
        }
        return dayStr;
    }

    /**
     * 获取当前月的最后一天
     *
     * @return 最后一天
     */
    public static int getCurrentMonthLastDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);
        // Rolling day 1 back by one wraps within the same month to its last day without changing
        // the month, e.g. 30 for a 30-day month.
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * 获取指定年月的最后一天
     *
     * @return 最后一天
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 3 is set as 2.
        a.set(Calendar.MONTH, month - 1);
        // Day 1 is set before rolling, so a current day such as 31 cannot push the month forward
        // when the target month is shorter.
        a.set(Calendar.DATE, 1);
        // In a leap year, month 2 rolls from 1 back to 29.
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    //跳转到历史详情
    protected void checkHistory(String newStr) {
        // Reads the Time field when it runs, so Time must be assigned first. The click handler
        // assigns it before every call, including those made later from ad callbacks.
        Intent intent = new Intent(MonthActivity.this,ModelActivity.class);
        intent.putExtra("time",Time); //传递了当前的时间
        intent.putExtra("new",newStr); //"不查询"：查本地数据库，其余：联网查询
        startActivity(intent);
    }

    //显示
    private void showPlan() {
        // The offset passed to showDate is the number of blank cells before the 1st, with Monday
        // first: Monday gives 0 and Sunday gives 6.
        List<DayBean> dayBeanList = new ArrayList<>();

        //根据每月第一天是周几进行操作
        //星期1开始
        if (FirstDay.equals("星期一")) {
            showDate(dayBeanList, 0);
        } else if (FirstDay.equals("星期二")) {
            showDate(dayBeanList, 1);
        } else if (FirstDay.equals("星期三")) {
            showDate(dayBeanList, 2);
        } else if (FirstDay.equals("星期四")) {
            showDate(dayBeanList, 3);
        } else if (FirstDay.equals("星期五")) {
            showDate(dayBeanList, 4);
        } else if (FirstDay.equals("星期六")) {
            showDate(dayBeanList, 5);
        } else if (FirstDay.equals("星期日")) {
            // If FirstDay matches none of these, showDate is not called and the grid gets no
            // adapter.
            showDate(dayBeanList, 6);
        }

    }

    private void showDate(List<DayBean> dayBeanList, int num) {
        // For a month from 1 to 12, Num is always one of these four values and every branch makes
        // the same call. So setDay runs once before the adapter is set.
        if (Num == 28) {
            setDay(dayBeanList, num);
        } else if (Num == 29) {
            setDay(dayBeanList, num);
        } else if (Num == 30) {
            setDay(dayBeanList, num);
        } else if (Num == 31) {
            setDay(dayBeanList, num);
        }
        showAdapter(dayBeanList);
    }

    private void setDay(List<DayBean> dayBeanList, int num) {

        // The loop always makes 42 cells: num leading blanks, then day numbers 1 to Num as
        // strings, then blanks to the end. With num = 2 and Num = 30, cells 1–2 are blank, cells
        // 3–32 hold "1" to "30" and cells 33–42 are blank.
        for (int i = 1; i <= 42; i++) {
            if (i <= Num + num) {
                if (i <= num) {
                    dayBeanList.add(new DayBean(null));
                } else {
                    // i - num converts the cell position to the day of the month, so cell num + 1
                    // holds "1".
                    dayBeanList.add(new DayBean(i - num + ""));
                }
            } else {
                dayBeanList.add(new DayBean(null));
            }
        }
    }

    private void showAdapter(List<DayBean> dayBeanList) {

        // A new adapter replaces the old one on each resume.
        MyAdapter adapter = new MyAdapter(dayBeanList);
        mIdGridview.setAdapter(adapter);
    }

    private class MyAdapter extends BaseAdapter {

        List<DayBean> dayBeanList;

        public MyAdapter(List<DayBean> dayBeanList) {
            this.dayBeanList = dayBeanList;
        }

        @Override
        public int getCount() {
            return dayBeanList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is inflated fresh, so the "查看" styling of one day never shows on another
            // cell.
            View view = View.inflate(MonthActivity.this, R.layout.item_day, null);
            DayBean bean = dayBeanList.get(position);
            TextView mIdDay = (TextView) view.findViewById(R.id.id_day);
            final TextView mIdPlan = (TextView) view.findViewById(R.id.id_plan);
            String date = bean.getDate();

            mIdDay.setText(bean.getDate());
            // Blank cells have a null date. Their label is hidden, and the click handler below
            // warns instead of navigating.
            if (TextUtils.isEmpty(date)) {
                mIdPlan.setVisibility(View.GONE);
            } else {
                mIdPlan.setVisibility(View.VISIBLE);
                // Days below 10 get a leading zero, so the key is always two-digit month, "月",
                // two-digit day, "日", e.g. "03月05日".
                if (Integer.parseInt(date) < 10) {
                    date = "0" + date;
                }
                //查询数据库是否有此日期
                String time = Month + "月" + date + "日";
                // A stored HistoryDayBean for this key marks the day. ModelActivity writes it
                // after a successful download.
                if (HistoryDayBeanSqlUtil.getInstance().searchOne(time) != null) {
                    // This label text is also the state the click handler tests, so changing it
                    // means changing that check too.
                    mIdPlan.setText("查看");
                    mIdPlan.setTextColor(0xff437be9);
                    mIdPlan.setTextSize(16);
                }
            }
            // Captures the padded day for the listener, keeping the leading zero added above.
            final String finalDate = date;

            /*
             日期的点击事件
             */
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(finalDate)){
                        YYSDK.toast(YYSDK.YToastEnum.warn,"无效日期！");
                    }else{
                        // Time is set here, before any path calls checkHistory, which reads this
                        // field.
                        Time = Month + "月" + finalDate + "日";
                        //判断是否需要查询
                        if (mIdPlan.getText().toString().equals("查看")){
                            //审核模式下不显示广告
                            if (ADSDK.isCheck) {
                                // Under ADSDK.isCheck the local path opens with no ad.
                                checkHistory("不查询");
                            } else {
                                //五分之一的概率显示随机广告
                                int result = (int) (Math.random() * 5) + 1;
                                // Math.random() * 5 lies in [0, 5), so the cast plus one gives 1
                                // to 5 with equal chance, and only 1 leads toward an ad.
                                if (result == 1) {
                                    // AD starts true for each activity instance and is cleared
                                    // once an ad on this path finishes. After that, later local
                                    // lookups in this instance skip the ad.
                                    if (AD) {
                                        YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                                ADSDK.getInstance().showAD(MonthActivity.this, false, new ADSDK.OnADFinishListener() {
                                                    @Override
                                                    public void result(boolean isSuccess) {
                                                        // Navigation happens whatever isSuccess reports, so
                                                        // a failed ad still opens the day.
                                                        checkHistory("不查询");
                                                        AD = false;
                                                    }
                                                });
                                            }
                                        });

                                    }else {
                                        checkHistory("不查询");
                                    }
                                } else {
                                    // 跳转
                                    checkHistory("不查询");
                                }
                            }
                        }else{
                            /*
                            网络数据的下载
                             */
                            YYSDK.getInstance().showSure(MonthActivity.this, "您要提前解锁这条历史吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    //审核模式下不显示广告
                                    if (ADSDK.isCheck) {
                                        // Any value other than "不查询" makes ModelActivity query the
                                        // network. The ad on this branch ignores the AD flag.
                                        checkHistory("查数据");
                                    } else {
                                        YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                                ADSDK.getInstance().showAD(MonthActivity.this, false, new ADSDK.OnADFinishListener() {
                                                    @Override
                                                    public void result(boolean isSuccess) {
                                                        // Opens the network path whatever isSuccess says.
                                                        // The day is marked only after ModelActivity stores
                                                        // a successful result.
                                                        checkHistory("查数据");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }, new OnCancelListener() {
                                // Cancelling leaves the day unmarked and does nothing else.
                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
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
