/*
 * Swaps one of five fragments into a frame layout according to the bottom navigation item tapped,
 * using the activity_main layout. onCreate finds the frame and the bar, creates every fragment a
 * single time and registers the bar's listener, so each later switch reuses an existing instance.
 * Setup finishes by selecting the diary item, which puts the first fragment on screen.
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

public class MainActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_main);
        // setMenu uses mNavigation, so the views must be looked up first or that call fails with a
        // NullPointerException.
        initView();
        setMenu();
    }

    private void setMenu() {
        // The fragments live in fields for the activity's lifetime, so tapping a tab again shows
        // the same object rather than a fresh one.
        fireFragment=new FireFragment(MainActivity.this);
        diaryFragment=new DiaryFragment(MainActivity.this);
        jiheFragment = new JiheFragment(MainActivity.this);
        jisuanFragment = new JisuanFragment(MainActivity.this);
        memoryFragment=new MemoryFragment(MainActivity.this);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.id_diary:
                        // replace detaches the current occupant of the frame and attaches this
                        // fragment; commitAllowingStateLoss does not throw if state was already
                        // saved, but such a change may be dropped on restore.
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
                // true asks the bar to highlight the tapped item, including ids that match no
                // case.
                return true;
            }
        });
        // Selecting an item in code invokes the listener, which must already be registered; the
        // diary fragment is shown first.
        mNavigation.setSelectedItemId(R.id.id_diary);
    }

    private void initView() {
       mIdMainFramelayout=findViewById(R.id.id_main_framelayout);
       mNavigation=findViewById(R.id.navigation);
    }


}
