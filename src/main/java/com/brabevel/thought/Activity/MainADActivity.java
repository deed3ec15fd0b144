/*
 * Shows one of five fragments in a single frame layout, chosen by the item tapped in a bottom
 * navigation bar. onCreate inflates the layout, finds the frame and the bar, then builds each
 * fragment once and wires the bar's listener, so later tab switches reuse those instances. Setup
 * ends by selecting the diary tab so a fragment appears at launch.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.brabevel.thought.Fragment.DiaryFragment;
import com.brabevel.thought.Fragment.FireFragment;
import com.brabevel.thought.Fragment.JiheFragment;
import com.brabevel.thought.Fragment.JisuanFragment;
import com.brabevel.thought.Fragment.MemoryFragment;
import com.brabevel.thought.R;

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
        setContentView(R.layout.activity_main_ad);
        // initView must run before setMenu, which dereferences mNavigation; reversing them throws
        // a NullPointerException.
        initView();
        setMenu();
    }

    private void setMenu() {
        // Each fragment is created once and held in a field, so returning to a tab puts back the
        // same instance.
        fireFragment=new FireFragment(MainADActivity.this);
        diaryFragment=new DiaryFragment(MainADActivity.this);
        jiheFragment = new JiheFragment(MainADActivity.this);
        jisuanFragment = new JisuanFragment(MainADActivity.this);
        memoryFragment=new MemoryFragment(MainADActivity.this);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.id_diary:
                        // replace removes the fragment now in the frame and adds this one;
                        // commitAllowingStateLoss commits even after state is saved, though the
                        // change may then be lost on restore.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,diaryFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_fire:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,fireFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_jihe:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,jiheFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_jisuan:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,jisuanFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_memory:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,memoryFragment).commitAllowingStateLoss();
                        break;
                }
                // Returning true, even for an id no case matches, marks the tapped item as
                // selected.
                return true;
            }
        });
        // This fires the listener set above, so it must follow that call; it shows the diary
        // fragment first.
        mNavigation.setSelectedItemId(R.id.id_diary);
    }

    private void initView() {
       mIdMainFramelayout=findViewById(R.id.id_main_framelayout);
       mNavigation=findViewById(R.id.navigation);
    }


}
