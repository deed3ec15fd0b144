/*
 * Runs a digit-span drill. newNum shows a random string of mLength digits, and a delayed runnable
 * blanks it after 3 s; the Done button compares the typed text with it. A correct answer lengthens
 * the next string by one, and a wrong one shows the answer and drops back to three digits. Either
 * way a new string follows.
 */
package com.brabevel.thought.Memory;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Random;

/**
 * 数字记忆: N random digits shown for 3 s (N starts at 3), then typed back; right makes N one longer.
 */
public class RememberActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdTip;
    TextView mIdDigits;
    EditText mIdInput;
    Button mIdDone;

    /**
     * Digit count of the current string; 3 is the starting and reset length.
     */
    private int mLength = 3;
    private String mNum;
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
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
        newNum();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTip = (TextView) findViewById(R.id.id_tip);
        mIdDigits = (TextView) findViewById(R.id.id_digits);
        mIdInput = (EditText) findViewById(R.id.id_input);
        mIdDone = (Button) findViewById(R.id.id_done);

        mIdDone.setOnClickListener(this);
    }

    /**
     * 显示新的一串数字，3秒后隐藏
     */
    private void newNum() {
        mNum = randomDigits(mLength);
        mIdTip.setText("记住这" + mLength + "位数字");
        mIdDigits.setText(mNum);
        mIdInput.setText("");
        // Cancels the previous round's hide, which could otherwise blank the new digits before
        // their 3 s are up.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIdDigits.setText("");
                mIdTip.setText("请输入刚才的数字");
            }
        }, 3000);
    }

    /**
     * Each digit is 0..9 on its own, so leading zeros are possible, e.g. 045; a String keeps them
     * where a number would not.
     */
    public String randomDigits(int n) {
        String s = "";
        for (int i = 0; i < n; i++) {
            s += mRandom.nextInt(10);
        }
        return s;
    }

    public boolean isRight(String input) {
        // Exact text match: 045 typed as 45, or with spaces, counts as wrong.
        return input.equals(mNum);
    }

    @Override
    public void onClick(View v) {
        String input = mIdInput.getText().toString();
        // An empty answer is neither right nor wrong and leaves the round running.
        if (TextUtils.isEmpty(input)) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入数字！");
            return;
        }
        if (isRight(input)) {
            mLength++;
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误，正确的是" + mNum);
            mLength = 3;
        }
        // Always a fresh string, at the new length, after any non-empty answer.
        newNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
