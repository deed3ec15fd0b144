/*
 * Stand-in for the maker's yyviewsdklibrary title bar (not served), written from its callers:
 * back, title and menu texts from the app:back_text, app:title_text and app:menu_text
 * attributes, setTitle/setMenu, and a listener for the three clicks.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.thought.R;

public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }

    private final TextView back;
    private final TextView title;
    private final TextView menu;
    private onItemClickListener listener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        String backText = a.getString(R.styleable.TitleBarView_back_text);
        String titleText = a.getString(R.styleable.TitleBarView_title_text);
        String menuText = a.getString(R.styleable.TitleBarView_menu_text);
        a.recycle();
        back = text(context, backText == null ? "返回" : backText, 0);
        title = text(context, titleText, 1);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        menu = text(context, menuText, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onBackClick(v);
            }
        });
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTitleClick(v);
            }
        });
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMenuClick(v);
            }
        });
    }

    private TextView text(Context context, String s, int weight) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(15);
        addView(tv, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMenu(String text) {
        menu.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public TextView getBackView() {
        return back;
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getMenuView() {
        return menu;
    }
}
