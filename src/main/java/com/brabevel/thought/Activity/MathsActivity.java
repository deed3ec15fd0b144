/*
 * Deals single arithmetic questions with newQuestion, which picks one of four operations with
 * equal chance, stores the expected result in answer and clears the input box. The done button
 * checks the typed number against answer, updates the right and all counters shown in the title
 * bar menu, and deals the next question, so answer always belongs to the question on screen.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Random;

/**
 * 数学计算: one question at a time (a + b, a - b not negative, a × b up to 9 × 9, a ÷ b exact);
 * the menu text counts right answers out of all answered.
 */
public class MathsActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdQuestion;
    EditText mIdInput;
    TextView mIdDone;

    private Random random = new Random();
    private int answer;
    private int right;
    private int all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths);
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

        mIdTitleBar.setMenu("对0/共0");
        newQuestion();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdQuestion = (TextView) findViewById(R.id.id_question);
        mIdInput = (EditText) findViewById(R.id.id_input);
        mIdDone = (TextView) findViewById(R.id.id_done);

        mIdDone.setOnClickListener(this);
    }

    private void newQuestion() {
        int a;
        int b;
        String sign;
        // nextInt(4) yields 0 to 3; the value 3 falls to default, the division case.
        switch (random.nextInt(4)) {
            case 0:
                a = random.nextInt(50) + 1;
                b = random.nextInt(50) + 1;
                answer = a + b;
                sign = "+";
                break;
            case 1:
                // b is never larger than a, so the difference is not negative.
                a = random.nextInt(50) + 1;
                // nextInt(a) is 0 to a - 1, so b runs from 1 to a and the result from 0 to 49.
                b = random.nextInt(a) + 1;
                answer = a - b;
                sign = "-";
                break;
            case 2:
                // Both factors are 1 to 9, giving products from 1 to 81.
                a = random.nextInt(9) + 1;
                b = random.nextInt(9) + 1;
                answer = a * b;
                sign = "×";
                break;
            default:
                // a is made from the answer, so the division is exact.
                b = random.nextInt(9) + 1;
                answer = random.nextInt(9) + 1;
                // For b = 7 and answer 6, a is 42 and the question reads 42 ÷ 7 = ?.
                a = answer * b;
                sign = "÷";
                break;
        }
        mIdQuestion.setText(a + " " + sign + " " + b + " = ?");
        mIdInput.setText("");
    }

    @Override
    public void onClick(View v) {
        String num = mIdInput.getText().toString();
        // An empty box only warns: all is not counted and the same question stays.
        if (TextUtils.isEmpty(num)) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入计算结果！");
            return;
        }
        // all is raised before the comparison so that a wrong answer still counts in the total.
        all++;
        if (Integer.parseInt(num) == answer) {
            right++;
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确！");
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误，正确答案是" + answer);
        }
        mIdTitleBar.setMenu("对" + right + "/共" + all);
        newQuestion();
    }
}
