/*
 * Shows a grid of five arithmetic-game tiles under a title bar whose menu button opens
 * SettingActivity. onCreateView inflates the layout, wires the title-bar listener, builds the
 * ThoughtBean list and hands it to MyAdapter. MyAdapter inflates each tile with the
 * constructor-supplied context and opens an activity chosen by comparing the tile label with
 * string literals. Four tiles launch directly. The 等式推理 tile reads the static ADSDK.isCheck flag
 * at tap time: when it is true a YYSDK confirm dialog comes first, otherwise QuestionActivity
 * starts straight away.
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

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Activity.MathsActivity;
import com.brabevel.thought.Activity.QuestionActivity;
import com.brabevel.thought.Activity.SettingActivity;
import com.brabevel.thought.Activity.ShuDuActivity;
import com.brabevel.thought.Activity.ShuShiActivity;
import com.brabevel.thought.Activity.TenActivity;
import com.brabevel.thought.Activity.ThreeActivity;
import com.brabevel.thought.Bean.bean.ThoughtBean;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class JisuanFragment extends Fragment {
    /**
     * Assigned only by the one-argument constructor; the settings launch, item inflation and every
     * tile intent depend on it.
     */
    private Context mContext;
    /**
     * Written by onAttach and only read back through getMyActivity.
     */
    private Activity mActivity;
    //下面是需要绑定的控件
    TitleBarView mIdTitleBar;
    GridView mIdGridview;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jisuan, null);
        mIdTitleBar= (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdGridview= (GridView) view.findViewById(R.id.id_gridview);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            // Only the menu callback acts; back and title taps are ignored.
            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent();
                // Uses mContext rather than the attached activity, so it needs the fragment to
                // have been built with a context.
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
            }
        });


        //模拟数据
        List<ThoughtBean> thoughtBeanList=new ArrayList<>();
        // Grid order follows insertion, with 数学计算 first and 九宫数独 last; each label must match an
        // onClick literal exactly or its tile does nothing.
        thoughtBeanList.add(new ThoughtBean("数学计算",R.drawable.digital));
        thoughtBeanList.add(new ThoughtBean("凑十法",R.drawable.digital2));
        thoughtBeanList.add(new ThoughtBean("等式推理",R.drawable.tuili));
        thoughtBeanList.add(new ThoughtBean("三阶幻方",R.drawable.sanjie));
        thoughtBeanList.add(new ThoughtBean("九宫数独",R.drawable.shudu));

        MyAdapter myAdapter=new MyAdapter(thoughtBeanList);
        mIdGridview.setAdapter(myAdapter);


        return view;
    }

    /**
     * Only this constructor supplies the context used for inflation, dialogs and intents.
     */
    public JisuanFragment(Context mContext) {
        this.mContext=mContext;
    }
    public JisuanFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
    }

    /**
     * Returns what onAttach stored, null before the fragment is attached.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Positions index straight into the supplied list, so the grid holds five tiles.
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
            // Every call inflates a new item view; convertView is not reused.
            View view=View.inflate(mContext,R.layout.item_thought,null);
            ThoughtBean bean=thoughtBeanList.get(position);
            TextView tvName= (TextView) view.findViewById(R.id.id_name);
            ImageView imageView= (ImageView) view.findViewById(R.id.id_img);
            String name=bean.getName();
            int imageid=bean.getImg();
            tvName.setText(name);
            imageView.setImageResource(imageid);
            // The listener captures this tile's label and walks the if-chain in order. Example:
            // the second tile, 凑十法, fails the 三阶幻方, 九宫数独 and 数学计算 tests, matches the fourth and
            // starts TenActivity with no extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(name.equals("三阶幻方")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, ThreeActivity.class);
                        startActivity(intent);
                    }else if(name.equals("九宫数独")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShuDuActivity.class);
                        startActivity(intent);
                    } else if(name.equals("数学计算")){
                        // This tile and the next build their intent with the target class in the
                        // constructor, which is equivalent to setClass on an empty intent.
                        Intent intent = new Intent(mContext, MathsActivity.class);
                        startActivity(intent);
                    } else if(name.equals("凑十法")){
                        Intent intent = new Intent(mContext, TenActivity.class);
                        startActivity(intent);
                    }else if(name.equals("竖式计算")){
                        Intent intent = new Intent(mContext, ShuShiActivity.class);
                        intent.putExtra("title", "等式推理");
                        startActivity(intent);
                    }
                    else if(name.equals("等式推理")){
                        //如果是审核模式，分别走不同的入口
                        if(ADSDK.isCheck){
                            // With isCheck true the dialog gates the launch and cancelling starts
                            // nothing; since the flag is read inside onClick, a change to it takes
                            // effect on the next tap.
                            YYSDK.getInstance().showSure(mContext, "温馨提示：", "本次使用，需要下载《等式推理》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(mContext, QuestionActivity.class);
                                    // Both branches send the same title extra, so QuestionActivity
                                    // gets identical input whichever path runs.
                                    intent.putExtra("title", "等式推理");
                                    startActivity(intent);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                        }else{
                            // With isCheck false the same launch happens at once, with no dialog
                            // and no chance to cancel.
                            Intent intent = new Intent(mContext, QuestionActivity.class);
                            intent.putExtra("title", "等式推理");
                            startActivity(intent);
                        }

                    } else if(name.equals("发现规律")){
                        Intent intent = new Intent(mContext, QuestionActivity.class);
                        intent.putExtra("title", "发现规律");
                        startActivity(intent);
                    }
                }
            });
            return view;
        }
    }

}
