/*
 * Runs a two-player arithmetic duel on one screen, where the top and bottom halves show the same
 * sum and the same three answer buttons in the same order. Any tap on any of the six buttons ends
 * the round at once through answer, which awards a point, checks for a winner, redraws both scores
 * and deals the next sum with newRound. mAnswer is the only link between a dealt round and the tap
 * that settles it, so newRound must run before any button can be pressed.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 终极对战: two players face to face answer the same sum; first to 5 rounds wins.
 */
public class CompetitionActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdTopScore;
    TextView mIdTopQuestion;
    Button[] mIdTopAnswers;
    TextView mIdBottomScore;
    TextView mIdBottomQuestion;
    Button[] mIdBottomAnswers;

    private int mAnswer;
    private int mTopScore;
    private int mBottomScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition);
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
        showScore();
        newRound();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTopScore = (TextView) findViewById(R.id.id_top_score);
        mIdTopQuestion = (TextView) findViewById(R.id.id_top_question);
        // Buttons are held in arrays of three so that index i on top and on bottom always shows
        // the same choice.
        mIdTopAnswers = new Button[]{(Button) findViewById(R.id.id_top_a1), (Button) findViewById(R.id.id_top_a2), (Button) findViewById(R.id.id_top_a3)};
        mIdBottomScore = (TextView) findViewById(R.id.id_bottom_score);
        mIdBottomQuestion = (TextView) findViewById(R.id.id_bottom_question);
        mIdBottomAnswers = new Button[]{(Button) findViewById(R.id.id_bottom_a1), (Button) findViewById(R.id.id_bottom_a2), (Button) findViewById(R.id.id_bottom_a3)};
        for (int i = 0; i < 3; i++) {
            mIdTopAnswers[i].setOnClickListener(this);
            mIdBottomAnswers[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any button outside the three top IDs counts as a bottom answer.
        boolean isTop = v.getId() == R.id.id_top_a1 || v.getId() == R.id.id_top_a2 || v.getId() == R.id.id_top_a3;
        // The chosen value is read back from the button label that newRound wrote.
        answer(isTop, Integer.parseInt(((Button) v).getText().toString()));
    }

    /**
     * 新的一题：两个1-20的数相加，三个选项一个正确，双方相同
     */
    private void newRound() {
        int a = (int) (Math.random() * 20) + 1;
        int b = (int) (Math.random() * 20) + 1;
        mAnswer = a + b;
        List<Integer> list = new ArrayList<>();
        list.add(mAnswer);
        while (list.size() < 3) {
            // Wrong choices lie within 5 of the sum and are positive and distinct; for 3 + 4 = 7
            // they come from 2 to 12. The sum is at least 2, so sum + 1 to sum + 5 alone give
            // enough candidates and the loop always ends.
            int n = mAnswer + (int) (Math.random() * 11) - 5;
            if (n > 0 && !list.contains(n)) {
                list.add(n);
            }
        }
        // One shuffle serves both sides, which keeps their button orders identical.
        Collections.shuffle(list);
        mIdTopQuestion.setText(a + " + " + b + " = ?");
        mIdBottomQuestion.setText(a + " + " + b + " = ?");
        for (int i = 0; i < 3; i++) {
            mIdTopAnswers[i].setText(list.get(i) + "");
            mIdBottomAnswers[i].setText(list.get(i) + "");
        }
    }

    /**
     * 先答对的一方得分，答错则对方得分；先得5分获胜，重新开始
     */
    private void answer(boolean isTop, int value) {
        // Top right gives true, so top scores; top wrong gives false, so bottom scores; bottom
        // right gives true == false, which is false, so bottom scores; bottom wrong gives false ==
        // false, which is true, so top scores.
        boolean topWin = (value == mAnswer) == isTop;
        if (topWin) {
            mTopScore++;
        } else {
            mBottomScore++;
        }
        if (mTopScore == 5 || mBottomScore == 5) {
            // Only the side that just scored can have reached 5, so topWin names the winner.
            YYSDK.toast(YYSDK.YToastEnum.success, (topWin ? "上方" : "下方") + "获胜！");
            // Scores go back to 0 before showScore, so a finished match redraws as 0 and 0 and the
            // next sum starts a new match.
            mTopScore = 0;
            mBottomScore = 0;
        }
        showScore();
        newRound();
    }

    private void showScore() {
        mIdTopScore.setText("得分：" + mTopScore);
        mIdBottomScore.setText("得分：" + mBottomScore);
    }
}
