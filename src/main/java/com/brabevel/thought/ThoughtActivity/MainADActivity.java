/*
 * Shows one of five fragments in a frame layout and switches between them from a bottom navigation
 * bar. onCreate inflates activity_main_ad, initView looks up the frame and the bar, and setMenu
 * builds the fragments, installs the selection listener and then selects the diary item so a
 * fragment is shown at start. Each tap puts the fragment held in the matching field into the
 * frame.
 */
package com.brabevel.thought.ThoughtActivity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.brabevel.thought.R;
import com.brabevel.thought.Fragment.DiaryFragment;
import com.brabevel.thought.Fragment.FireFragment;
import com.brabevel.thought.Fragment.JiheFragment;
import com.brabevel.thought.Fragment.JisuanFragment;
import com.brabevel.thought.Fragment.MemoryFragment;

public class MainADActivity extends AppCompatActivity {

    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;
    private FireFragment fireFragment;
    private DiaryFragment diaryFragment;
    private JiheFragment jiheFragment;
    private JisuanFragment jisuanFragment;
    private MemoryFragment memoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since findViewById only searches the
        // inflated content and would return null otherwise.
        setContentView(R.layout.activity_main_ad);
        initView();
        // Must follow initView because setMenu dereferences mNavigation.
        setMenu();
    }


    //底部菜单响应点击事件
    private void setMenu() {
        // Each fragment is created once per onCreate and reused, so returning to a tab shows the
        // same instance.
        fireFragment = new FireFragment(this);
        diaryFragment = new DiaryFragment(this);
        jiheFragment = new JiheFragment(this);
        jisuanFragment = new JisuanFragment(this);
        memoryFragment = new MemoryFragment(this);
        // The listener is installed before the default selection at the end of this method, so
        // that selection runs through it and loads the diary fragment.
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_diary:
                        // replace removes whatever fragment the frame holds and adds this one;
                        // commitAllowingStateLoss lets the switch proceed even after state was
                        // saved, though the change may then not be restored.
                        MainADActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, diaryFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_fire:
                        MainADActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, fireFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_memory:
                        MainADActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, memoryFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_jihe:
                        MainADActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, jiheFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_jisuan:
                        MainADActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, jisuanFragment).commitAllowingStateLoss();
                        break;
                }
                // Returning true marks the tapped item as selected; an unmatched id also returns
                // true but leaves the frame as it was.
                return true;
            }
        });
        //默认fragment
        mNavigation.setSelectedItemId(R.id.id_diary);

    }


    private void initView() {

        mIdMainFramelayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);
    }
}
