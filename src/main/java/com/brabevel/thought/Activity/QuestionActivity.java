/*
 * Shows one category of picture questions, chosen by the title extra, which serves as the bar
 * title, as the type used to read and write rows in the question store, and as the name searched
 * in remote storage. initData loads the rows; with none, it hides the question area and starts
 * down, which after confirmation runs searchList, a storage permission check and downImg. downImg
 * saves the first found file in a folder on external storage, parses it into questions tagged with
 * the title, stores them and calls initData again to show the first one. position indexes
 * questionList, and the check button's text records whether the question or the answer picture is
 * showing.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.thought.Bean.sql.QuestionBean;
import com.brabevel.thought.Bean.sql.QuestionBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.ArrayGson;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Picture questions of one kind (一笔成画, 折叠消融, 阴影面积, 等式推理), told apart by the title extra,
 * which is also the type of their rows. The pack is downloaded on first use, as in ChallengeActivity.
 */
public class QuestionActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    LinearLayout mIdShowModel;
    TextView mIdTitle;
    ImageView mIdImgQuestion;
    TextView mIdLast;
    TextView mIdCheck;
    TextView mIdNext;

    private String title;
    private List<QuestionBean> questionList;
    private int position;
    private String imgQuestionPath;
    private String imgAnswerPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        initView();

        // The title must be read before initData, since both the lookup and the download are keyed
        // by it.
        title = getIntent().getStringExtra("title");
        mIdTitleBar.setTitle(title);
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

        initData();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdShowModel = (LinearLayout) findViewById(R.id.id_show_model);
        mIdTitle = (TextView) findViewById(R.id.id_title);
        mIdImgQuestion = (ImageView) findViewById(R.id.id_img_question);
        mIdLast = (TextView) findViewById(R.id.id_last);
        mIdCheck = (TextView) findViewById(R.id.id_check);
        mIdNext = (TextView) findViewById(R.id.id_next);

        mIdImgQuestion.setOnClickListener(this);
        mIdLast.setOnClickListener(this);
        mIdCheck.setOnClickListener(this);
        mIdNext.setOnClickListener(this);
    }

    /**
     * No rows of this type yet: the pack is asked for; otherwise the first question is shown.
     */
    private void initData() {
        questionList = QuestionBeanSqlUtil.getInstance().searchList(title);
        // Hiding mIdShowModel keeps the empty question area and its buttons out of sight while the
        // pack is fetched.
        if (questionList.size() == 0) {
            mIdShowModel.setVisibility(View.GONE);
            down();
        } else {
            mIdShowModel.setVisibility(View.VISIBLE);
            position = 0;
            showQuestion();
        }
    }

    private void showQuestion() {
        // The last and next handlers keep position within 0 to size - 1.
        QuestionBean questionBean = questionList.get(position);
        imgQuestionPath = questionBean.imgQuestion;
        imgAnswerPath = questionBean.imgAnswer;
        mIdTitle.setText(questionBean.title);
        // Every question shown starts on its question picture, so the label is set back to 查看答案.
        mIdCheck.setText("查看答案");
        Glide.with(this).load(imgQuestionPath).into(mIdImgQuestion);
        // The menu shows the place counted from 1, such as 3/10 for position 2 of ten questions.
        mIdTitleBar.setMenu((position + 1) + "/" + questionList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_img_question:
                // The enlarged view opens whichever picture is showing.
                if (mIdCheck.getText().toString().equals("查看答案")) {
                    YYSDK.getInstance().showBigImg(this, mIdImgQuestion, imgQuestionPath, true);
                } else {
                    YYSDK.getInstance().showBigImg(this, mIdImgQuestion, imgAnswerPath, true);
                }
                break;
            case R.id.id_check:
                // The label and the picture are switched together so that they always agree.
                if (mIdCheck.getText().toString().equals("查看答案")) {
                    mIdCheck.setText("查看题目");
                    Glide.with(this).load(imgAnswerPath).into(mIdImgQuestion);
                } else {
                    mIdCheck.setText("查看答案");
                    Glide.with(this).load(imgQuestionPath).into(mIdImgQuestion);
                }
                break;
            case R.id.id_last:
                // At either end a toast is shown and both position and the picture stay as they
                // are.
                if (position <= 0) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "已经是第一题了！");
                } else {
                    position--;
                    showQuestion();
                }
                break;
            case R.id.id_next:
                if (position >= questionList.size() - 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "已经是最后一题了！");
                } else {
                    position++;
                    showQuestion();
                }
                break;
        }
    }

    /**
     * 请求oss数据
     */
    private void down() {
        YYSDK.getInstance().showSure(this, "", "欢迎来到《" + title + "》，首次使用，需要下载资源包哦！", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The pack is looked up in remote storage under the title.
                searchList(YYOSSSDK.FileEnum.File, title);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling closes the screen, since without rows there is nothing to show.
                finish();
            }
        });
    }

    private void searchList(YYOSSSDK.FileEnum fileEnum, String type) {
        YYOSSSDK.getInstance().searchList(fileEnum, type, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String code, final List<YYOSSSDK.FileBean> fileBeanList) {
                // The answer comes off the main thread; views and dialogs are touched on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // A successful search that finds no files leaves the screen open with
                            // its question area hidden.
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first file found is used.
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                // Saving the file needs storage permission; if it is refused, the
                                // screen closes.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImg(fileBean.getFileName(), fileBean.getUrl());
                                        } else {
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
        // The folder is created on first use; mkdirs also creates any missing parent folders.
        File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!file.exists()) {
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
                        // A failed download leaves the store unchanged, so the next opening asks
                        // to download again.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        // The file holds a JSON array of questions; each is stored under this title.
                        String s = ChallengeActivity.readFile(response.getAbsolutePath());
                        ArrayList<QuestionBean> questionBeanList = new ArrayGson<QuestionBean>().fromJsonList(s, QuestionBean.class);
                        for (QuestionBean questionBean : questionBeanList) {
                            // The type carried in the pack is overwritten so that a search by this
                            // title finds these rows.
                            questionBean.type = title;
                        }
                        QuestionBeanSqlUtil.getInstance().addList(questionBeanList);
                        // initData reloads from the store, so the first question shows if rows
                        // were added; if none were, the download prompt appears again.
                        initData();
                    }
                });
    }
}
