/*
 * Shows the 竖式计算 layout under a title bar whose back button closes the activity; its title and
 * menu taps do nothing, and the class holds no other state or logic.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 竖式计算: no tile reaches it in this version; only its title bar.
 */
public class ShuShiActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's content comes entirely from this layout, and no other view in it is looked
        // up.
        setContentView(R.layout.activity_shushi);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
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
    }
}
