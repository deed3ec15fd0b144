/*
 * Shows a grid of four geometry-puzzle tiles, and tapping one first shows a confirm dialog through
 * YYSDK, opening the puzzle only on confirm. onCreateView inflates the layout, registers a
 * title-bar listener, builds the ThoughtBean list and gives it to MyAdapter. The adapter inflates
 * each tile with the constructor-supplied context and dispatches by comparing the tile's label
 * with string literals. Three tiles open QuestionActivity and one opens FourActivity, each passing
 * its label as the "title" extra, so that extra is what separates the three QuestionActivity
 * launches.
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

import com.brabevel.thought.Activity.QuestionActivity;
import com.brabevel.thought.Activity.ZoomActivity;
import com.brabevel.thought.Bean.bean.ThoughtBean;
import com.brabevel.thought.HotActivity.FourActivity;
import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class JiheFragment extends Fragment {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null while
     * inflation, dialogs and intents below all rely on it.
     */
    private Context mContext;
    /**
     * Filled by onAttach and handed out by getMyActivity only.
     */
    private Activity mActivity;
    //下面是需要绑定的控件
    TitleBarView mIdTitleBar;
    GridView mIdGridview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jihe, null);
        mIdTitleBar= (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdGridview= (GridView) view.findViewById(R.id.id_gridview);

        // All three callbacks are empty, so back, title and menu taps on this title bar have no
        // effect here.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });


        //模拟数据
        List<ThoughtBean> thoughtBeanList=new ArrayList<>();
        // Grid order is insertion order, and each label must equal an onClick literal exactly for
        // its tile to respond.
        thoughtBeanList.add(new ThoughtBean("一笔成画",R.drawable.line2));
        thoughtBeanList.add(new ThoughtBean("折叠消融",R.drawable.zoom));
        thoughtBeanList.add(new ThoughtBean("阴影面积",R.drawable.mianji));
        thoughtBeanList.add(new ThoughtBean("四阶幻方",R.drawable.sijie));


        // The adapter holds this list directly, so getCount reports four.
        MyAdapter myAdapter=new MyAdapter(thoughtBeanList);
        mIdGridview.setAdapter(myAdapter);


        return view;
    }

    /**
     * This is the only path that gives the fragment a context for inflating items, showing dialogs
     * and building intents.
     */
    public JiheFragment(Context mContext) {
        this.mContext=mContext;
    }
    public JiheFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
    }

    /**
     * Returns the activity stored by onAttach, or null before attachment.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Each grid position reads the ThoughtBean at the same index of the supplied list.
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
            // A new item view is inflated on every call; convertView is never used.
            View view=View.inflate(mContext,R.layout.item_thought,null);
            ThoughtBean bean=thoughtBeanList.get(position);
            TextView tvName= (TextView) view.findViewById(R.id.id_name);
            ImageView imageView= (ImageView) view.findViewById(R.id.id_img);
            String name=bean.getName();
            int imageid=bean.getImg();
            tvName.setText(name);
            imageView.setImageResource(imageid);
            // Dispatch is by label text alone, so two tiles sharing a label would open the same
            // target.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(name.equals("一笔成画")){
                        // showSure receives the context, a heading, the message, the cancel and
                        // confirm button texts, two boolean flags and the two listeners; the
                        // activity starts only inside onConfirm, so cancelling, whose listener is
                        // empty, starts nothing.
                        YYSDK.getInstance().showSure(mContext, "温馨提示：", "首次使用，请先下载《一笔成画》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(mContext, QuestionActivity.class);
                                // The title extra carries the tile label and is the only thing
                                // distinguishing this launch from the other QuestionActivity
                                // launches.
                                intent.putExtra("title","一笔成画");
                                startActivity(intent);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }else if(name.equals("折叠消融")){
                        YYSDK.getInstance().showSure(mContext, "温馨提示：", "首次使用，请先下载《折叠消融》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Same QuestionActivity target as the first tile, separated only
                                // by this tile's title extra.
                                Intent intent = new Intent(mContext, QuestionActivity.class);
                                intent.putExtra("title","折叠消融");
                                startActivity(intent);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }else if(name.equals("空间推理")){
                        YYSDK.getInstance().showSure(mContext, "温馨提示：", "首次使用，请先下载《空间推理》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, ZoomActivity.class);
                                startActivity(intent);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }else if(name.equals("四阶幻方")){
                        YYSDK.getInstance().showSure(mContext, "温馨提示：", "首次使用，请先下载《四阶幻方》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // This tile goes to FourActivity instead of QuestionActivity but
                                // still passes its label as the title extra.
                                Intent intent = new Intent(mContext, FourActivity.class);
                                intent.putExtra("title","四阶幻方");
                                startActivity(intent);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }else if(name.equals("阴影面积")){
                        // Worked example: tapping the third tile, labelled 阴影面积, fails the earlier
                        // tests, lands here, shows the dialog and on confirm starts
                        // QuestionActivity with title 阴影面积.
                        YYSDK.getInstance().showSure(mContext, "温馨提示：", "首次使用，请先下载《阴影面积》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(mContext, QuestionActivity.class);
                                intent.putExtra("title","阴影面积");
                                startActivity(intent);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            });
            return view;
        }
    }

}
