/*
 * Shows a grid of five memory-training entries, each a text label and a drawable, and starts a
 * matching activity when an entry is tapped. onCreateView inflates the layout, builds the entry
 * list and hands it to the inner adapter. The adapter builds one item view per position with the
 * context passed to the constructor. Each item's click listener compares the item's label with
 * fixed strings to choose the activity, so the labels in the list and in the listener must match
 * exactly.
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

import com.brabevel.thought.Bean.bean.ThoughtBean;
import com.brabevel.thought.Memory.CheckWordActivity;
import com.brabevel.thought.Memory.PhotoActivity;
import com.brabevel.thought.Memory.RememberActivity;
import com.brabevel.thought.Memory.SameActivity;
import com.brabevel.thought.Memory.SquareActivity;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

//需要继承support包下的fragment
public class MemoryFragment extends Fragment {
    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private Activity mActivity;
    private Intent intent;
    private Context mContext;

    /**
     * Keeps the context that the adapter uses to inflate item views and to address launch intents;
     * the no-argument constructor below does not set it.
     */
    public MemoryFragment(Context mContext) {
        this.mContext = mContext;
    }

    public MemoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
        // Inflated without a parent view; the framework attaches the returned view to the
        // fragment's container.
        View v = inflater.inflate(R.layout.fragment_memory, null);
        //初始化控件
        mIdTitleBar = (TitleBarView)v.findViewById(R.id.id_title_bar);
        mIdGridview = (GridView)v.findViewById(R.id.id_gridview);
        //准备数据
        final List<ThoughtBean>thoughtBeanList=new ArrayList<>();
        thoughtBeanList.add(new ThoughtBean("舒尔特方格",R.drawable.square2));
        thoughtBeanList.add(new ThoughtBean("图形速记",R.drawable.photo));
        thoughtBeanList.add(new ThoughtBean("文字检索",R.drawable.word2));
        thoughtBeanList.add(new ThoughtBean("两两配对",R.drawable.peidui));
        thoughtBeanList.add(new ThoughtBean("数字记忆",R.drawable.thought));
        MyAdapter adapter=new MyAdapter(thoughtBeanList);
        mIdGridview.setAdapter(adapter);
        return v;
    }

    //这里获取activity并重写OnAttach
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The count follows the list size, while getItem and getItemId return fixed values, so only
     * getView reads the entries.
     */
    private class MyAdapter extends BaseAdapter{
        List<ThoughtBean> thoughtBeanList;
        public MyAdapter(List<ThoughtBean> thoughtBeanList) {
            this.thoughtBeanList=thoughtBeanList;
        }

        @Override
        public int getCount() {
            return thoughtBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new item view on each call and does not use the view argument, then fills
            // it from the entry at position i.
            View v=View.inflate(mContext,R.layout.item_thought,null);
            ThoughtBean t=thoughtBeanList.get(i);
            TextView id_name=(TextView) v.findViewById(R.id.id_name);
            ImageView id_img=(ImageView) v.findViewById(R.id.id_img);
            // Declared final so the anonymous listener can capture it; the listener picks the
            // activity from this text alone.
            final String Name =t.getName();
            int img=t.getImg();
            id_name.setText(Name);
            id_img.setImageResource(img);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // String comparisons map each label to one activity; for example, position 0
                    // holds the first label added, which matches the SquareActivity branch.
                    if(Name.equals("数字记忆")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, RememberActivity.class);
                        // Calls the fragment's startActivity through the enclosing instance, using
                        // mContext only to resolve the target class.
                        startActivity(intent);
                    }else if(Name.equals("两两配对")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, SameActivity.class);
                        startActivity(intent);
                    }else if(Name.equals("图形速记")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, PhotoActivity.class);
                        startActivity(intent);
                    }else if(Name.equals("舒尔特方格")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, SquareActivity.class);
                        startActivity(intent);
                    }else if(Name.equals("文字检索")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, CheckWordActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return v;
        }
    }


}
