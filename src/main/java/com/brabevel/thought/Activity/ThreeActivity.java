package com.brabevel.thought.Activity;

import com.brabevel.thought.HotActivity.FourActivity;
import com.brabevel.thought.R;

/**
 * 三阶幻方: FourActivity on 3×3 with 1–9 and sums of 15; only the centre 5 is given.
 */
public class ThreeActivity extends FourActivity {

    public ThreeActivity() {
        // given is row-major, so index 4 is the centre cell; 0 marks a blank cell.
        n = 3;
        given = new int[]{0, 0, 0, 0, 5, 0, 0, 0, 0};
        layout = R.layout.activity_three;
    }
}
