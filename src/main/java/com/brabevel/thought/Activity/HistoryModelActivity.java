/*
 * Replays a recorded drawing over a saved image. The record key arrives as the "getTime" extra and
 * selects both the list of points and the case whose image path Glide loads into the image view.
 * Tapping the title-bar menu schedules one Handler step per point, two seconds apart. Each step
 * extends a shared Path and redraws it on a new overlay bitmap, set as the image view's
 * foreground, while a counter shows the step number.
 */
package com.brabevel.thought.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.thought.Bean.sql.CaseBean;
import com.brabevel.thought.Bean.sql.CaseBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PointBean;
import com.brabevel.thought.Bean.sql.PointBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class HistoryModelActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ImageView mIdImg;
    TextView mIdNum;

    /**
     * Stroke style shared by every replay step: a 10 px red outline with round joins and caps, so
     * a single point drawn with it shows as a round dot.
     */
    private Paint mPaint;
    private String getTime;
    private Bitmap baseBitmap;
    private Canvas canvas;
    /**
     * Accumulates the stroke across the scheduled steps. It lives outside the runnables so each
     * step can extend what the previous one built, and it is reset when a replay starts.
     */
    private Path path;
    /**
     * Created with the activity, so it posts to the UI thread. Every replay step and the
     * menu-label restore go through it, which lets onDestroy cancel them all with one call.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historymodel);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Immersive mode with the navigation bar hidden, together with the fullscreen flag above,
        // gives the drawing the whole screen.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(attributes);
        setStatusBarTranslucent(HistoryModelActivity.this);

        initView();
        path = new Path();
        path.reset();
        mPaint = new Paint();
        canvas = new Canvas();
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        //相交处圆滑
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        //笔触设置圆弧
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // One key drives both lookups, so the points and the background image come from the same
        // record.
        getTime = getIntent().getStringExtra("getTime");
        final List<PointBean> searchList = PointBeanSqlUtil.getInstance().searchList(getTime);
        CaseBean caseBean = CaseBeanSqlUtil.getInstance().searchOne(getTime);
        Glide.with(HistoryModelActivity.this).load(caseBean.imgPath).into(mIdImg);
        mIdTitleBar.setMenu("播放");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // The label stays cleared while the replay runs and returns when the last step is
                // due, (n - 1) * 2000 ms after the tap. For example, 4 points give steps at 0,
                // 2000, 4000 and 6000 ms, and the label comes back at 6000 ms.
                mIdTitleBar.setMenu("");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIdTitleBar.setMenu("播放");
                    }
                }, (searchList.size() - 1) * 2000);
                // Without this reset, a second replay would append to the previous path and draw
                // both runs at once.
                path.reset();
                for (int i = 0; i < searchList.size(); i++) {
                    // Copy of the loop index for the runnable; step i fires 2000 * i ms after the
                    // tap.
                    final int finalI = i;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each step makes a fresh bitmap the size of the view, laid over the
                            // background image, so earlier strokes vanish and only the
                            // accumulated path redrawn on it shows.
                            // The view must already be laid out, or a width or height of 0 makes
                            // createBitmap throw.
                            baseBitmap = Bitmap.createBitmap(mIdImg.getWidth(), mIdImg.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            canvas = new Canvas(baseBitmap);
                            mIdImg.setForeground(new BitmapDrawable(getResources(), baseBitmap));
                            // The first step waits a further 500 ms after showing its empty
                            // overlay. Its path holds only a moveTo, so drawPath adds nothing and
                            // drawPoint marks the start as a dot.
                            if (finalI == 0) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIdNum.setText("步骤：1");
                                        path.moveTo(searchList.get(0).x, searchList.get(0).y);
                                        canvas.drawPath(path, mPaint);
                                        canvas.drawPoint(searchList.get(0).x, searchList.get(0).y, mPaint);
                                        mIdImg.setForeground(new BitmapDrawable(getResources(), baseBitmap));
                                    }
                                }, 500);
                            } else if (finalI == 1) {
                                mIdNum.setText("步骤：2");
                                path.lineTo(searchList.get(1).x, searchList.get(1).y);
                                canvas.drawPath(path, mPaint);
                                // This segment is drawn twice, once as part of the path and once
                                // directly, and both cover the same pixels.
                                canvas.drawLine(searchList.get(0).x, searchList.get(0).y, searchList.get(1).x,
                                        searchList.get(1).y, mPaint);
                                mIdImg.setForeground(new BitmapDrawable(getResources(), baseBitmap));
                            } else if (finalI > 1) {
                                mIdNum.setText("步骤：" + (finalI + 1));
                                path.lineTo(searchList.get(finalI).x, searchList.get(finalI).y);
                                // The start dot is redrawn because each step begins with an empty
                                // bitmap. The path itself now holds every segment from the first
                                // point up to this one.
                                canvas.drawPoint(searchList.get(0).x, searchList.get(0).y, mPaint);
                                canvas.drawPath(path, mPaint);
                                mIdImg.setForeground(new BitmapDrawable(getResources(), baseBitmap));
                            }
                        }
                    }, 2000 * i);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending replay steps are dropped so they don't outlive the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Lollipop and newer lay content under a transparent status bar, KitKat only gets the
     * translucent-status flag, and older versions are left unchanged.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdNum = (TextView) findViewById(R.id.id_num);
    }
}
