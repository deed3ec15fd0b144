/*
 * onCreate binds the two views and sets the title from the intent. It then makes the back button
 * finish the activity, while title and menu taps do nothing. Loading starts only as the last step,
 * so both extras must be on the launching intent before this screen opens.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page of the "url" extra under a title bar reading the "title" extra.
 */
public class WebViewActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    WebView mIdWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdWebview = (WebView) findViewById(R.id.id_webview);
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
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
        // The "url" extra is passed unchanged to the WebView as the address to load.
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
