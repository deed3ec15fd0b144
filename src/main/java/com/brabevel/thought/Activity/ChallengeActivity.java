/*
 * Runs a drawing puzzle screen that shows one challenge image, lets the user draw on a panel with
 * a finger, and can swap in the answer image. onResume chooses what to show from stored data. With
 * no challenges stored, it offers to download a JSON pack through searchList, downImg and
 * readFile, then calls onResume again. On first use or a new day, it hands out the next unseen
 * challenge and records it; otherwise it lists past challenges through MyAdapter. The touch
 * listener draws onto a lazily created bitmap that del replaces, and onViewClicked handles the
 * answer toggle, eraser mode and the return to the list.
 */
package com.brabevel.thought.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Bean.sql.ChallengeBean;
import com.brabevel.thought.Bean.sql.ChallengeBeanSqlUtil;
import com.brabevel.thought.Bean.sql.ChallengeHistoryBean;
import com.brabevel.thought.Bean.sql.ChallengeHistoryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.DayBean;
import com.brabevel.thought.Bean.sql.DayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PointBean;
import com.brabevel.thought.Bean.sql.PointBeanSqlUtil;
import com.brabevel.thought.Bean.sql.StudyBean;
import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.ArrayGson;
import com.brabevel.thought.Util.HandlerUtil;
import com.brabevel.thought.Util.TimeUtils;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class ChallengeActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_img_question)
    ImageView mIdImgQuestion;
    @Bind(R.id.id_title)
    TextView mIdTitle;
    @Bind(R.id.id_paint)
    ImageView mIdPaint;
    @Bind(R.id.id_eraser)
    ImageView mIdEraser;
    @Bind(R.id.id_clean)
    ImageView mIdClean;
    @Bind(R.id.id_cancle)
    TextView mIdCancle;
    @Bind(R.id.id_check)
    TextView mIdCheck;
    @Bind(R.id.id_show_model)
    LinearLayout mIdShowModel;
    @Bind(R.id.id_tips)
    TextView mIdTips;


    /**
     * Image sources of the challenge currently shown. newChallenge, todayChallenge or a tapped
     * list row sets them, and the answer toggle and the full-size viewer read them.
     */
    private String imgQuestionPath;
    private String imgAnswerPath;
    /**
     * Mode flag that is compared by its text. It holds the question label while the question image
     * is shown and the answer label after the answer is revealed, and it decides which path the
     * full-size viewer opens.
     */
    private String Check = "题目图片";
    /**
     * down sets this before its prompt appears and nothing clears it, so later onResume calls that
     * still find an empty table skip down.
     */
    private boolean isDown = false;
    private Paint mPaint;
    private Path path;
    /**
     * Current stroke width: 5 for the red pen and 50 in eraser mode.
     */
    private float radio;

    private Canvas canvas;//绘图变量
    /**
     * baseBitmap stays null until the first touch. del replaces it together with canvas, so
     * strokes always land on the bitmap being displayed.
     */
    private Bitmap baseBitmap;


    private boolean eraser = true;
    /**
     * Stays true until one ad has finished. After that, revealing an answer in this activity
     * instance skips the ad.
     */
    private boolean AD = true;
    /**
     * Key under which del looks up point rows. onCreate creates a new one, and so does each press
     * of the clean button.
     */
    private String mainTime;
    private int num = 0;
    private List<ChallengeHistoryBean> histroyList;
    private List<ChallengeBean> allList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        ButterKnife.bind(this);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        mIdTips.setVisibility(View.GONE);

        radio = 5;

        mainTime = TimeUtils.createID();

        path = new Path();
        path.reset();

        // Round joins and caps keep the short segments drawn on each move from showing gaps or
        // corners where they meet.
        mPaint = new Paint();

        mPaint.setStrokeWidth(radio);//笔触宽度
        mPaint.setColor(Color.RED);//设置初始颜色
        mPaint.setAntiAlias(true);//消除锯齿
        mPaint.setStyle(Paint.Style.STROKE);//空心
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Drawing goes through a raw touch listener on the panel, and the clean button uses its
        // own listener rather than onViewClicked.
        mIdPaint.setOnTouchListener(touch);
        mIdClean.setOnClickListener(clear);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Both lists are reloaded on every resume, so a pack stored by downImg, or a challenge
        // just added to history, is seen when onResume runs again.
        allList = ChallengeBeanSqlUtil.getInstance().searchAll();
        int allNum = allList.size();
        histroyList = ChallengeHistoryBeanSqlUtil.getInstance().searchAll();
        int histNum = histroyList.size();


        if (allList.size() == 0) {
            // Asked once: the permission prompt pauses and resumes the page while the pack downloads.
            if (!isDown) {
                down();
            }
        } else {
            // A study record under this fixed key is written whenever a challenge is handed out,
            // so its absence means first use.
            StudyBean studyBean = StudyBeanSqlUtil.getInstance().searchObject("头脑风暴");
            if (studyBean == null) {
                mIdListview.setVisibility(View.GONE);
                mIdShowModel.setVisibility(View.VISIBLE);
                newChallenge();
            } else {
                // Equal counts mean every stored challenge has a history entry. No new challenge
                // is handed out, and only the history is listed.
                if (allNum == histNum) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，您已挑战完所有的题目，请更新题库吧！");
                    mIdListview.setVisibility(View.VISIBLE);
                    mIdShowModel.setVisibility(View.GONE);
                    Collections.shuffle(allList);
                    MyAdapter adapter = new MyAdapter(histroyList);
                    mIdListview.setAdapter(adapter);
                } else {
                    String timeThree = studyBean.time;
                    // Checks whether the stored time string contains the first 11 characters of
                    // the current time string. A result of -1 means no challenge was recorded
                    // under the current prefix, so the next one is handed out; otherwise the
                    // history is listed. For example, a record stored under a different prefix
                    // gives -1 and leads to todayChallenge.
                    int i = timeThree.indexOf(TimeUtils.getTimeThree().substring(0, 11));
                    if (i == -1) {
                        mIdListview.setVisibility(View.GONE);
                        mIdShowModel.setVisibility(View.VISIBLE);
                        todayChallenge();
                    } else {
                        mIdListview.setVisibility(View.VISIBLE);
                        mIdShowModel.setVisibility(View.GONE);
                        // The history list is shuffled in place before it is shown, so the row
                        // order changes on each resume.
                        Collections.shuffle(histroyList);
                        MyAdapter adapter = new MyAdapter(histroyList);
                        mIdListview.setAdapter(adapter);
                    }
                }
            }
        }
    }


    /**
     * Draws finger strokes straight onto baseBitmap and puts the bitmap back into the panel after
     * each move. Returning true claims the whole gesture, so move events keep arriving.
     */
    private View.OnTouchListener touch = new View.OnTouchListener() {
        float startX, startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The bitmap is created on the first touch and sized to the panel. At that
                    // point the panel has been laid out, and createBitmap needs a nonzero width
                    // and height.
                    if (baseBitmap == null) {
                        baseBitmap = Bitmap.createBitmap(mIdPaint.getWidth(), mIdPaint.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(baseBitmap);
                    }
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    mPaint.setStrokeWidth(radio);
                    // Each move draws one segment from the last recorded point to the new one, and
                    // then the start point moves forward, so a drag becomes a chain of joined
                    // segments. A drag through (10,10), (14,12) and (20,15) draws two segments.
                    canvas.drawLine(startX, startY, x, y, mPaint);//无缝连接


                    startX = event.getX();
                    startY = event.getY();
                    mIdPaint.setImageBitmap(baseBitmap);
                    break;

            }
            return true;
        }
    };
    private View.OnClickListener clear = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Gives the panel a fresh key and point counter before del wipes the drawing.
            mainTime = TimeUtils.createID();
            num = 0;
            del();
        }
    };


    /**
     * Handles the four buttons wired in the binder, telling them apart by view ID.
     */
    @OnClick({R.id.id_cancle, R.id.id_check, R.id.id_img_question, R.id.id_eraser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                // Going back restores question mode and its button label, then reruns onResume.
                // That reloads the tables and may hand out a challenge or reshuffle the list.
                mIdListview.setVisibility(View.VISIBLE);
                mIdShowModel.setVisibility(View.GONE);
                Check = "题目图片";
                mIdCheck.setText("查看答案");
                onResume();
                break;
            case R.id.id_check:
                // The button's own text holds the state. The show-answer label means the question
                // is showing and a confirmation is needed; any other text switches straight back
                // to the question image.
                String checkStr = mIdCheck.getText().toString();
                if (checkStr.equals("查看答案")) {
                    YYSDK.getInstance().showSure(this, "确定要查看答案吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // With ADSDK.isCheck set, the answer is shown at once. Otherwise the
                            // first reveal waits one second, plays an ad and shows the answer in
                            // the ad callback whatever its result; later reveals skip the ad
                            // because AD is then false.
                            if (ADSDK.isCheck) {
                                mIdCheck.setText("查看题目");
                                Check = "答案图片";
                                Glide.with(ChallengeActivity.this).load(imgAnswerPath).into(mIdImgQuestion);
                            } else {
                                if (AD) {
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "广告后马上回来！");
                                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                        @Override
                                        public void result(boolean isEnd) {
                                            ADSDK.getInstance().showAD(ChallengeActivity.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean b) {
                                                    AD = false;
                                                    mIdCheck.setText("查看题目");
                                                    Check = "答案图片";
                                                    Glide.with(ChallengeActivity.this).load(imgAnswerPath).into(mIdImgQuestion);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    mIdCheck.setText("查看题目");
                                    Check = "答案图片";
                                    Glide.with(ChallengeActivity.this).load(imgAnswerPath).into(mIdImgQuestion);
                                }

                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    mIdCheck.setText("查看答案");
                    Check = "题目图片";
                    Glide.with(this).load(imgQuestionPath).into(mIdImgQuestion);
                }
                break;
            case R.id.id_img_question:
                if (Check.equals("题目图片")) {
                    YYSDK.getInstance().showBigImg(this, mIdImgQuestion, imgQuestionPath, true);
                } else {
                    YYSDK.getInstance().showBigImg(this, mIdImgQuestion, imgAnswerPath, true);
                }
                break;

            case R.id.id_eraser:
                if (eraser) {
                    eraser = false;
                    mIdEraser.setImageResource(R.drawable.eraser2);
                    mIdTips.setVisibility(View.VISIBLE);
                    // Eraser mode paints a wide opaque gray stroke with the same pen, so it covers
                    // earlier strokes instead of removing their pixels.
                    radio = 50;
                    mPaint.setStrokeWidth(radio);
                    mPaint.setColor(0xFFCDCDCD);

                } else {
                    eraser = true;
                    mIdEraser.setImageResource(R.drawable.eraser);
                    mIdTips.setVisibility(View.GONE);
                    radio = 5;
                    mPaint.setStrokeWidth(radio);
                    mPaint.setColor(Color.RED);
                }


                break;
        }
    }

    /**
     * Deletes the point rows stored under mainTime. Then, only if a bitmap already exists, it
     * replaces the bitmap and its canvas with a new blank one at the panel's current size and
     * shows it. Before the first touch there is nothing to reset and no toast appears.
     */
    private void del() {
        List<PointBean> list = PointBeanSqlUtil.getInstance().searchList(mainTime);
        for (int i = 0; i < list.size(); i++) {
            PointBeanSqlUtil.getInstance().delByID(list.get(i).pointTime);
        }
        path.reset();
        if (baseBitmap != null) {
            baseBitmap = Bitmap.createBitmap(mIdPaint.getWidth(), mIdPaint.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(baseBitmap);
            mIdPaint.setImageBitmap(baseBitmap);
            Toast.makeText(this, "清除画板", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 第一次使用，无任何进度
     */
    private void newChallenge() {
        // First use always starts from the first element of the stored list.
        ChallengeBean challengeBean = allList.get(0);
        mIdTitle.setText(challengeBean.title);
        Glide.with(this).load(challengeBean.imgQuestion).into(mIdImgQuestion);
        imgQuestionPath = challengeBean.imgQuestion;
        imgAnswerPath = challengeBean.imgAnswer;

        // The same time string is saved in full in the study record, whose contents onResume later
        // searches, and cut to its first 11 characters for the day record.
        String timeThree = TimeUtils.getTimeThree();
        StudyBean studyBean = new StudyBean(null, "头脑风暴", timeThree);
        StudyBeanSqlUtil.getInstance().add(studyBean);

        DayBean dayBean = new DayBean(null, timeThree.substring(0, 11));
        DayBeanSqlUtil.getInstance().add(dayBean);

        // This history entry is what moves todayChallenge on to the next index, and it counts
        // toward the all-done check in onResume.
        ChallengeHistoryBean challengeHistoryBean = new ChallengeHistoryBean(null, challengeBean.title, challengeBean.imgQuestion, challengeBean.imgAnswer);
        ChallengeHistoryBeanSqlUtil.getInstance().add(challengeHistoryBean);

    }

    /**
     * 今天进入首页
     */
    private void todayChallenge() {
        // The history size serves as the index of the next challenge: with 3 history entries it
        // takes allList element 3, the fourth. onResume calls this only when the two counts
        // differ.
        ChallengeBean challengeBean = allList.get(histroyList.size());
        mIdTitle.setText(challengeBean.title);
        Glide.with(this).load(challengeBean.imgQuestion).into(mIdImgQuestion);
        imgQuestionPath = challengeBean.imgQuestion;
        imgAnswerPath = challengeBean.imgAnswer;

        // Records the hand-out the same way newChallenge does, so a later resume with the same
        // time prefix lists the history instead.
        String timeThree = TimeUtils.getTimeThree();
        StudyBean studyBean = new StudyBean(null, "头脑风暴", timeThree);
        StudyBeanSqlUtil.getInstance().add(studyBean);

        DayBean dayBean = new DayBean(null, timeThree.substring(0, 11));
        DayBeanSqlUtil.getInstance().add(dayBean);

        ChallengeHistoryBean challengeHistoryBean = new ChallengeHistoryBean(null, challengeBean.title, challengeBean.imgQuestion, challengeBean.imgAnswer);
        ChallengeHistoryBeanSqlUtil.getInstance().add(challengeHistoryBean);
    }

    /**
     * 请求oss数据
     */
    private void down() {
        isDown = true;
        // Cancelling the prompt closes the screen; confirming searches the storage service for the
        // challenge pack.
        YYSDK.getInstance().showSure(this, "", "欢迎来到《头脑风暴》，首次使用，需要下载资源包哦！", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "challenge");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    private void searchList(YYOSSSDK.FileEnum fileEnum, String type) {
        // The search result arrives through a callback and is moved onto the UI thread before any
        // toast, permission request or download starts.
        YYOSSSDK.getInstance().searchList(fileEnum, type, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String code, final List<YYOSSSDK.FileBean> fileBeanList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {

                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first listed file is downloaded, and its name becomes
                                // the local file name.
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                // Storage permission is requested before the file is written. If
                                // it is refused, the screen closes.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImg(fileBean.getFileName(), fileURl);
                                        }
                                        else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                            finish();
                                        }
                                    }
                                });

                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });

    }

    private void downImg(String fileName, String fileURl) {

        // Downloads go into a folder named AAAA at the root of external storage, created if it is
        // missing.
        File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if(!file.exists()){
            file.mkdirs();
        }
        OkHttpUtils//
                .get()//
                .url(fileURl)//
                .build()//
                .execute(new FileCallBack(file.getAbsolutePath(), fileName)//
                {
                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed download only shows an error toast. isDown stays set, so this
                        // activity instance does not prompt again.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        // The downloaded file is read back as one string, parsed as a JSON array
                        // of ChallengeBean and stored. onResume is then called so the selection
                        // runs again with the new data.
                        String s = readFile(response.getAbsolutePath());
                        ArrayGson arrayGson = new ArrayGson();
                        ArrayList<ChallengeBean> challengeBeenList = arrayGson.fromJsonList(s, ChallengeBean.class);
                        ChallengeBeanSqlUtil.getInstance().addList(challengeBeenList);
                        onResume();

                    }
                });


    }

    /**
     * 读取文件数据
     */
    public static String readFile(String jsonPath) {
        // Lines are joined without separators, which leaves a JSON document intact. A missing file
        // yields an empty string, and a read error yields null.
        StringBuilder result = new StringBuilder();
        File file = new File(jsonPath);
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // 一次读入一行数据
                    result.append(line);
                }
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return result.toString();
    }


    /**
     * Lists past challenges. Each row shows a title and a question image, and a tap loads that
     * challenge into the drawing view with its question and answer paths.
     */
    private class MyAdapter extends BaseAdapter {
        List<ChallengeHistoryBean> challengeHistoryBeanList;

        public MyAdapter(List<ChallengeHistoryBean> challengeHistoryBeanList) {
            this.challengeHistoryBeanList = challengeHistoryBeanList;
        }

        @Override
        public int getCount() {
            return challengeHistoryBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // getView works only from the position, not from this value or getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not used.
            final View view = View.inflate(ChallengeActivity.this, R.layout.item_challenge, null);
            final ChallengeHistoryBean challengeHistoryBean = challengeHistoryBeanList.get(position);
            TextView id_title = (TextView) view.findViewById(R.id.id_title);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            final String Title = challengeHistoryBean.getTitle();
            final String ImgQuestion = challengeHistoryBean.getImgQuestion();
            final String ImgAnswer = challengeHistoryBean.getImgAnswer();
            id_title.setText(Title);
            Glide.with(ChallengeActivity.this).load(ImgQuestion).into(id_img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap switches to the drawing view but leaves Check and the toggle label as
                    // they were.
                    mIdListview.setVisibility(View.GONE);
                    mIdShowModel.setVisibility(View.VISIBLE);
                    mIdTitle.setText(Title);
                    Glide.with(ChallengeActivity.this).load(ImgQuestion).into(mIdImgQuestion);
                    imgQuestionPath = ImgQuestion;
                    imgAnswerPath = ImgAnswer;
                }
            });

            return view;
        }
    }
}
