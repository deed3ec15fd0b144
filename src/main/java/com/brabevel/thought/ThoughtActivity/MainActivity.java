/*
 * Hosts five fragments in one frame layout inflated from activity_main and swaps them from a
 * bottom navigation bar. onCreate sets the content view, initView fetches the frame and the bar,
 * and setMenu creates the fragments, attaches the selection listener and selects the diary item as
 * the starting page. The listener maps each menu id to one stored fragment and replaces the
 * frame's content with it.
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
        // Inflating first is required because initView's findViewById calls look only in the
        // current content view.
        setContentView(R.layout.activity_main);
        initView();
        // setMenu uses mNavigation, so it has to run after initView has assigned it.
        setMenu();
    }


    //底部菜单响应点击事件
    private void setMenu() {
        // These instances live as long as the activity and are swapped in and out, so a tab keeps
        // its fragment across repeated taps.
        fireFragment = new FireFragment(this);
        diaryFragment = new DiaryFragment(this);
        jiheFragment = new JiheFragment(this);
        jisuanFragment = new JisuanFragment(this);
        memoryFragment = new MemoryFragment(this);
        // Attached before the closing setSelectedItemId call so that the default selection goes
        // through this listener and fills the frame.
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_diary:
                        // Every case follows the same pattern: replace empties the frame and adds
                        // the chosen fragment, and commitAllowingStateLoss commits even if the
                        // activity has already saved its state, accepting that the swap may be
                        // lost on restore.
                        MainActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, diaryFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_fire:
                        MainActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, fireFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_memory:
                        MainActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, memoryFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_jihe:
                        MainActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, jiheFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_jisuan:
                        MainActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, jisuanFragment).commitAllowingStateLoss();
                        break;
                }
                // True tells the bar to highlight the tapped item; ids outside the switch still
                // return true without changing the fragment.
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
