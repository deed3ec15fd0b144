/*
 * Shows a grid of six game tiles and opens a different activity when a tile is tapped.
 * onCreateView inflates the layout, builds a list of ThoughtBean label-and-drawable pairs, and
 * hands it to the inner MyAdapter. MyAdapter inflates one item view per tile and attaches a click
 * listener that picks the target activity by comparing the tile's label text. The context given to
 * the one-argument constructor is used both to inflate items and to build every launch intent, so
 * the fragment has to be created through that constructor before its view is built.
 */
package com.brabevel.thought.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.thought.Activity.CompetitionActivity;
import com.brabevel.thought.Activity.NumberActivity;
import com.brabevel.thought.Activity.PinTuActivity;
import com.brabevel.thought.Activity.TwoActivity;
import com.brabevel.thought.Bean.bean.ThoughtBean;
import com.brabevel.thought.HotActivity.GameActivity;
import com.brabevel.thought.R;
import com.brabevel.thought.Star.StarActivity;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FireFragment extends Fragment {
    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it null, yet
     * getView and every click use it.
     */
    private Context mContext;
    /**
     * Stored by onAttach and returned by getMyActivity; nothing else in this class reads it.
     */
    private Activity mActivity;
    //下面是需要绑定的控件
    TitleBarView mIdTitleBar;
    GridView mIdGridview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against any container.
        View view = inflater.inflate(R.layout.fragment_fire, null);
        mIdTitleBar= (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdGridview= (GridView) view.findViewById(R.id.id_gridview);
        //模拟数据
        List<ThoughtBean> thoughtBeanList=new ArrayList<>();
        thoughtBeanList.add(new ThoughtBean("快乐拼图",R.drawable.pintu));
        thoughtBeanList.add(new ThoughtBean("数字拼图",R.drawable.shuzi));
        thoughtBeanList.add(new ThoughtBean("眼疾手快",R.drawable.dishu));
        thoughtBeanList.add(new ThoughtBean("终极对战",R.drawable.pk));
        thoughtBeanList.add(new ThoughtBean("神奇魔法师",R.drawable.taluo));
        thoughtBeanList.add(new ThoughtBean("十二星座",R.drawable.star));

        // The adapter keeps this same list, so the grid shows exactly these six tiles in insertion
        // order.
        MyAdapter myAdapter=new MyAdapter(thoughtBeanList);
        mIdGridview.setAdapter(myAdapter);


        return view;
    }

    public FireFragment(Context mContext) {
        this.mContext=mContext;
    }
    public FireFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
    }

    /**
     * Returns whatever onAttach stored, which is null until the fragment is attached.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Count is the list size and each grid position maps to the ThoughtBean at the same index.
     */
    private class MyAdapter extends BaseAdapter{
        List<ThoughtBean> thoughtBeanList;

        public MyAdapter(List<ThoughtBean> thoughtBeanList) {
            this.thoughtBeanList = thoughtBeanList;
        }
        public int getCount() {
            return thoughtBeanList.size();
        }
        public Object getItem(int position) {
            return null;
        }
        public long getItemId(int position) {
            return 0;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each call inflates a fresh item view using mContext.
            View view=View.inflate(mContext,R.layout.item_thought,null);
            ThoughtBean bean=thoughtBeanList.get(position);
            TextView tvName= (TextView) view.findViewById(R.id.id_name);
            ImageView imageView= (ImageView) view.findViewById(R.id.id_img);
            String name=bean.getName();
            int imageid=bean.getImg();
            tvName.setText(name);
            imageView.setImageResource(imageid);
            // The listener captures this item's label; each of the six labels in the list meets
            // exactly one branch below, and an unmatched label does nothing. Example: tapping the
            // third tile, labelled 眼疾手快, fails nothing before the first test, matches it and
            // starts GameActivity.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(name.equals("眼疾手快")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, GameActivity.class);
                        // startActivity is the fragment's own method, reached from the anonymous
                        // class through the enclosing fragment instance, so the fragment must
                        // still be attached when the tap arrives.
                        startActivity(intent);
                    }else if(name.equals("快乐拼图")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, PinTuActivity.class);
                        startActivity(intent);
                    }else if(name.equals("数字拼图")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, TwoActivity.class);
                        startActivity(intent);
                    }else if(name.equals("终极对战")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, CompetitionActivity.class);
                        startActivity(intent);
                    }else if(name.equals("神奇魔法师")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, NumberActivity.class);
                        startActivity(intent);
                    }else if(name.equals("十二星座")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, StarActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return view;
        }
    }

}
