/*
 * Shows one spot-the-difference puzzle from the item passed in the starting intent. The name goes
 * into the title, the difference count into a prompt, and the two question images into the upper
 * and lower image views. The title bar menu opens a dialog with the detail text, tapping an image
 * enlarges it, and the check text toggles the lower image between the second question image and
 * the answer image. Revealing the answer needs a confirmation and, unless ADSDK.isCheck is set, an
 * ad shown first; checkAnswer records which image is currently shown.
 */
package com.brabevel.thought.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.HandlerUtil;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class PaintingModelActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_name)
    TextView mIdName;
    @Bind(R.id.id_question1)
    ImageView mIdQuestion1;
    @Bind(R.id.id_question2)
    ImageView mIdQuestion2;
    @Bind(R.id.id_check)
    TextView mIdCheck;

    /**
     * True while mIdQuestion2 shows the answer image; it starts false because onCreate loads
     * Question2 there.
     */
    private boolean checkAnswer = false;

    /**
     * These hold the intent extras, set once in onCreate and read by the click handlers; any
     * missing extra is null.
     */
    private String Name;
    private String Question1;
    private String Question2;
    private String Answer;
    private String Num;
    private String Detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paintingmodel);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);

        Intent intent = getIntent();
        Name = intent.getStringExtra("name");
        Question1 = intent.getStringExtra("question1");
        Question2 = intent.getStringExtra("question2");
        Answer = intent.getStringExtra("answer");
        Num = intent.getStringExtra("num");
        Detail = intent.getStringExtra("detail");
        // Num is concatenated as text, so a missing num extra shows as "null" inside the prompt.
        mIdName.setText("上下图有【" + Num + "】处不同，请把它们找出来。");
        mIdTitleBar.setTitle(Name);
        Glide.with(this).load(Question1).into(mIdQuestion1);
        Glide.with(this).load(Question2).into(mIdQuestion2);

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
                // YYSDK inflates the dialog layout and hands it back in result, where its text and
                // close button are wired up.
                YYSDK.getInstance().showDefine(PaintingModelActivity.this, true
                        , true, R.layout.dialog_paint, new OnViewBack() {
                            @Override
                            public void result(final XDialog xDialog, View view) {
                                TextView id_detail = (TextView) view.findViewById(R.id.id_detail);
                                TextView id_sure = (TextView) view.findViewById(R.id.id_sure);

                                id_detail.setText(Detail);
                                //赋值后才能让其滚动
                                id_detail.setMovementMethod(new ScrollingMovementMethod());

                                // The confirm button only dismisses the dialog.
                                id_sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        xDialog.dismiss();
                                    }
                                });
                            }
                        });
            }
        });
    }

    @OnClick({R.id.id_question1, R.id.id_question2, R.id.id_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_question1:
                // Enlarges the tapped image, passing both the view and its source so the same
                // picture is shown large.
                YYSDK.getInstance().showBigImg(this, mIdQuestion1, Question1, true);
                break;
            case R.id.id_question2:
                YYSDK.getInstance().showBigImg(this, mIdQuestion2, Question2, true);
                break;
            case R.id.id_check:
                CheckAnswer();
                break;
        }
    }

    /**
     * Toggles the answer. While the answer is shown, a tap restores Question2 with no prompt.
     * While it is hidden, showSure asks for confirmation, and the empty cancel listener leaves the
     * state unchanged.
     */
    private void CheckAnswer() {
        if (checkAnswer) {
            checkAnswer = false;
            mIdCheck.setText("【查看答案】");
            Glide.with(this).load(Question2).into(mIdQuestion2);
        } else {
            YYSDK.getInstance().showSure(this, "确定要查看答案吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // With ADSDK.isCheck set, the answer replaces the lower image at once.
                    // Otherwise a toast is shown; once the HandlerUtil.start(2000) callback fires,
                    // an ad is shown, and the answer appears in the ad's finish callback.
                    if (ADSDK.isCheck) {
                        checkAnswer = true;
                        mIdCheck.setText("【关闭答案】");
                        Glide.with(PaintingModelActivity.this).load(Answer).into(mIdQuestion2);
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "非常感谢您的支持！广告后马上回来！");
                        HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isOK) {
                                ADSDK.getInstance().showAD(PaintingModelActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isOK) {
                                        // The answer is shown whatever isOK value the ad callback
                                        // reports.
                                        checkAnswer = true;
                                        mIdCheck.setText("【关闭答案】");
                                        Glide.with(PaintingModelActivity.this).load(Answer).into(mIdQuestion2);
                                    }
                                });
                            }
                        });
                    }
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {

                }
            });
        }

    }
}
