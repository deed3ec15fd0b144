/*
 * Shows the first tab's menu. onCreateView builds a fixed list of five labelled icons and hands it
 * to a grid adapter. Each cell opens an activity chosen by comparing the cell's label text. The
 * Context passed to the one-argument constructor inflates every cell and builds every Intent, so
 * that constructor must be the one used; the Activity from onAttach is only kept for
 * getMyActivity.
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

import com.brabevel.thought.Activity.ChallengeActivity;
import com.brabevel.thought.Activity.HistoryTodayActivity;
import com.brabevel.thought.Activity.PaintingActivity;
import com.brabevel.thought.Activity.PoetryActivity;
import com.brabevel.thought.Activity.WordActivity;
import com.brabevel.thought.Bean.bean.ThoughtBean;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab: the daily study screens; tapping a cell opens the activity matched to its label.
 */
public class DiaryFragment extends Fragment {
    private Context mContext;
    private Activity mActivity;
    //下面是需要绑定的控件
    TitleBarView mIdTitleBar;
    GridView mIdGridview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so root layout params from the XML are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_diary, null);
        mIdTitleBar= (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdGridview= (GridView) view.findViewById(R.id.id_gridview);
        //模拟数据
        List<ThoughtBean> thoughtBeanList=new ArrayList<>();
        // List order is grid order; each label here must equal one of the strings compared in the
        // click handler, or its cell opens nothing.
        thoughtBeanList.add(new ThoughtBean("头脑风暴",R.drawable.fengbao));
        thoughtBeanList.add(new ThoughtBean("找不同",R.drawable.butong));
        thoughtBeanList.add(new ThoughtBean("唐诗宋词",R.drawable.tangshi));
        thoughtBeanList.add(new ThoughtBean("英语单词",R.drawable.danci));
        thoughtBeanList.add(new ThoughtBean("历史图鉴",R.drawable.lishi));

        MyAdapter myAdapter=new MyAdapter(thoughtBeanList);
        mIdGridview.setAdapter(myAdapter);


        return view;
    }

    public DiaryFragment(Context mContext) {
        this.mContext=mContext;
    }
    /**
     * The framework recreates fragments through this constructor, in which case mContext stays
     * null.
     */
    public DiaryFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for getMyActivity, which returns null before attach.
        mActivity=activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }


    private class MyAdapter extends BaseAdapter{
        List<ThoughtBean> thoughtBeanList;

        public MyAdapter(List<ThoughtBean> thoughtBeanList) {
            this.thoughtBeanList = thoughtBeanList;
        }
        public int getCount() {
            return thoughtBeanList.size();
        }
        /**
         * Items are looked up only by position in getView, so getItem and getItemId carry no data.
         */
        public Object getItem(int position) {
            return null;
        }
        public long getItemId(int position) {
            return 0;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is ignored, so each cell gets
            // its own listener bound to its own label.
            View view=View.inflate(mContext,R.layout.item_thought,null);
            ThoughtBean bean=thoughtBeanList.get(position);
            TextView tvName= (TextView) view.findViewById(R.id.id_name);
            ImageView imageView= (ImageView) view.findViewById(R.id.id_img);
            // Captured by the click listener below; comparing this text is how the target activity
            // is chosen.
            String name=bean.getName();
            int imageid=bean.getImg();
            tvName.setText(name);
            imageView.setImageResource(imageid);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch is by the displayed label; a label with no match is ignored.
                    if(name.equals("头脑风暴")){
                        // startActivity here is the fragment's own, which needs the fragment to be
                        // attached.
                        startActivity(new Intent(mContext, ChallengeActivity.class));
                    }else if(name.equals("找不同")){
                        startActivity(new Intent(mContext, PaintingActivity.class));
                    }else if(name.equals("唐诗宋词")){
                        startActivity(new Intent(mContext, PoetryActivity.class));
                    }else if(name.equals("英语单词")){
                        startActivity(new Intent(mContext, WordActivity.class));
                    }else if(name.equals("历史图鉴")){
                        startActivity(new Intent(mContext, HistoryTodayActivity.class));
                    }
                }
            });
            return view;
        }
    }

}
