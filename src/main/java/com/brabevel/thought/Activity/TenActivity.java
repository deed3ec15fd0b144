/*
 * Runs a make-ten drill. onCreate inflates the layout, sends every child of id_nums to this
 * activity's onClick, and shows the first question. Each click reads the number from the pressed
 * button and checks it against the stored addend a. A right answer raises the score in the title
 * bar's menu slot and draws a new a. A wrong one shows an error toast and leaves a as it was. The
 * score is held only in a field, so it starts at zero for each new instance of the screen.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Random;

/**
 * 凑十法: a + ? = 10 with a from 1 to 9, answered with the buttons 1–9. A right answer scores and
 * moves on; a wrong one keeps the question.
 */
public class TenActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdQuestion;
    LinearLayout mIdNums;

    private Random random = new Random();
    /**
     * The addend on screen, from 1 to 9, so the expected answer 10 - a is also from 1 to 9.
     */
    private int a;
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten);
        initView();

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

        // Must run after initView, because newQuestion writes to mIdQuestion.
        newQuestion();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdQuestion = (TextView) findViewById(R.id.id_question);
        mIdNums = (LinearLayout) findViewById(R.id.id_nums);

        // The nine buttons are the children of id_nums; each one's text is its number.
        for (int i = 0; i < mIdNums.getChildCount(); i++) {
            mIdNums.getChildAt(i).setOnClickListener(this);
        }
    }

    private void newQuestion() {
        // nextInt(9) yields 0..8, so a is 1..9. For example, a draw of 0 gives a = 1 and an answer
        // of 9. The same a can come up twice in a row.
        a = random.nextInt(9) + 1;
        mIdQuestion.setText(a + " + ? = 10");
    }

    @Override
    public void onClick(View v) {
        // Every child of id_nums must be a Button whose text is a plain integer. Any other child
        // would fail the cast or the parse here.
        int num = Integer.parseInt(((Button) v).getText().toString());
        // For example, with a = 3, pressing 7 gives 10 and scores, while pressing 6 gives 9 and
        // only shows the toast.
        if (a + num == 10) {
            score++;
            mIdTitleBar.setMenu("得分：" + score);
            newQuestion();
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, a + " + " + num + " 不等于10，再想想！");
        }
    }
}
