/*
 * onCreate hides the navigation bar, binds the views and wires the title bar: back closes the
 * screen and the menu clears the input. Tapping the done view runs onClick, which reads the typed
 * number and writes the computed answer into mIdAnswer.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Multiplies the typed number by 3 and shows only the last two digits when the result has more than
 * one digit.
 */
public class NumberActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    EditText mIdInput;
    TextView mIdDone;
    TextView mIdAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

        /*
        全面屏沉浸式
         */
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // SYSTEM_UI_FLAG_IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden
        // until the user swipes from the screen edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);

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
                // Only the input is cleared, and the last answer stays shown.
                mIdInput.setText("");
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdInput = (EditText) findViewById(R.id.id_input);
        mIdDone = (TextView) findViewById(R.id.id_done);
        mIdAnswer = (TextView) findViewById(R.id.id_answer);

        mIdDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String Num = mIdInput.getText().toString();
        // Empty input only warns, and mIdAnswer keeps its previous text.
        if (TextUtils.isEmpty(Num)){
            YYSDK.toast(YYSDK.YToastEnum.warn,"请输入计算结果！");
        }else{
            //输入乘以3，多位数时只显示末两位
            String Result = Integer.parseInt(Num) * 3 +"";
            // The cut works on characters, not digits. 2 gives "6" unchanged, and 45 gives 135,
            // shown as "35". -1 gives "-3", whose two characters are shown whole.
            if (Result.length()==1){
                mIdAnswer.setText(Result);
            }else{
                mIdAnswer.setText(Result.substring(Result.length()-2,Result.length()));
            }
        }
    }
}
