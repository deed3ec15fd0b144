/*
 * Stand-in for the design library's BottomNavigationView (not served): a bar that inflates its
 * app:menu and shows one tab per item; a tap or setSelectedItemId tells the listener, and the tab
 * is coloured as selected when the listener returns true.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.thought.R;

/**
 * Each tab is a TextView added straight to this bar, so getChildAt(i) is the i-th tab. In the
 * design library, the bar's child is instead a separate menu view that holds the item views.
 */
public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private static final int SELECTED = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int NORMAL = Color.GRAY;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        PopupMenu popupMenu = new PopupMenu(context, this);
        menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(menuRes, menu);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(NORMAL);
            tab.setPadding(0, pad, 0, pad);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) select(item);
    }

    /**
     * No tab is coloured as selected until the first select call. The design library, by contrast,
     * shows the first item as checked from the start.
     */
    private void select(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) return;
        for (int i = 0; i < menu.size(); i++) {
            ((TextView) getChildAt(i)).setTextColor(menu.getItem(i) == item ? SELECTED : NORMAL);
        }
    }
}
