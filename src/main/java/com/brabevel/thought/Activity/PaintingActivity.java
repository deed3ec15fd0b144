/*
 * Shows a grid of painting puzzles loaded from a remote JSON file. onCreate binds the views, hides
 * the navigation bar and calls searchList. searchList queries the "thought_paint" listing, takes
 * the first file found, asks for storage permission and hands that file's name and URL to downImg.
 * downImg downloads the file into a folder on external storage; on success, readFile turns it into
 * a string that ArrayGson parses into PaintingBean items for MyAdapter. Tapping a grid cell opens
 * PaintingModelActivity with that item's six fields as intent extras.
 */
package com.brabevel.thought.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brabevel.thought.Bean.PaintingBean;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.ArrayGson;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PaintingActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painting);
        // Must run after setContentView, because the binder looks up mIdTitleBar and mIdGridview
        // in the inflated layout; both fields are null before this call.
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar, and IMMERSIVE keeps it hidden while the user interacts until
        // they swipe in from the edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back in the title bar closes this screen; title and menu clicks do nothing here.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        // Starts the only load path: nothing fills the grid until the search, the permission
        // request and the download below succeed in turn.
        searchList(YYOSSSDK.FileEnum.File);

    }

    private void searchList(YYOSSSDK.FileEnum fe) {
        // The listener body is posted with runOnUiThread, so the toasts and the permission request
        // run on the main thread whatever thread the listener is called on.
        YYOSSSDK.getInstance().searchList(fe, "thought_paint", new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String msg, final List<YYOSSSDK.FileBean> fileBeanList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // A successful search with zero files only shows a warning toast; a
                            // failed search shows a network error toast instead.
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first listed file is used and any further entries are
                                // ignored; its name and URL are captured as finals for the
                                // permission callback.
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                // Storage permission is needed before the download is written to
                                // external storage; if it is refused, an error toast is shown and
                                // no download starts.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {
                                        if (isSuccess) {
                                            downImg(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads fileUrl into the AAAA folder at the root of external storage, saved under
     * fileName, then reads and parses it and installs the grid adapter.
     */
    private void downImg(String fileName, String fileUrl) {
        //创建下载路径

        final File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");

        // mkdirs also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }

        //开始下载
        OkHttpUtils
                .get()
                .url(fileUrl)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), fileName) {
                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a failed download the grid stays as it was and only an error toast is
                        // shown.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File file) {
                        // This parameter shadows the outer folder variable and is the downloaded
                        // file itself.
                        String jsonStr = readFile(file.getAbsolutePath());

                        // readFile joins lines without separators, which leaves JSON intact
                        // because line breaks there are only whitespace between tokens.
                        List<PaintingBean> paintingBeanList = new ArrayGson().fromJsonList(jsonStr, PaintingBean.class);

                        MyAdapter myAdapter = new MyAdapter(paintingBeanList);
                        // Each completed download installs a new adapter, replacing any earlier
                        // one.
                        mIdGridview.setAdapter(myAdapter);
                    }
                });

    }

    /**
     * Adapts the parsed list to the grid: each cell shows an item's name and its Question1 image,
     * and a tap passes all six item fields to PaintingModelActivity.
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Held as given, not copied; its size is the cell count.
         */
        List<PaintingBean> paintingBeanList;

        public MyAdapter(List<PaintingBean> paintingBeanList) {
            this.paintingBeanList = paintingBeanList;
        }

        @Override
        public int getCount() {
            return paintingBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return null and 0 for every position; getView reads the list
            // directly by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is not used.
            final View view = View.inflate(PaintingActivity.this, R.layout.item_paint, null);
            final PaintingBean paintingBean = paintingBeanList.get(position);

            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);

            final String Name = paintingBean.getName();
            final String Question1 = paintingBean.getQuestion1();
            final String Question2 = paintingBean.getQuestion2();
            final String Answer = paintingBean.getAnswer();
            final String Num = paintingBean.getNum();
            final String Detail = paintingBean.getDetail();

            id_name.setText(Name);
            // Question1 serves as the cell thumbnail, so it must be something Glide can load as an
            // image.
            Glide.with(PaintingActivity.this)
                    .load(Question1)
                    .into(id_img);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PaintingActivity.this, PaintingModelActivity.class);

                    // These keys must match the ones PaintingModelActivity.onCreate reads; a
                    // mismatched key arrives there as null.
                    intent.putExtra("name",Name);
                    intent.putExtra("question1",Question1);
                    intent.putExtra("question2",Question2);
                    intent.putExtra("answer",Answer);
                    intent.putExtra("num",Num);
                    intent.putExtra("detail",Detail);

                    startActivity(intent);
                }
            });

            return view;
        }
    }

    /**
     * Reads a text file line by line and joins the lines with no separator. It returns an empty
     * string if the file does not exist, and null if opening or reading fails. Example: a file
     * with the lines "[", "{}" and "]" returns "[{}]".
     */
    public static String readFile(String path) {

        StringBuilder sb = new StringBuilder();
        File file = new File(path);

        if (file.exists()) {
            FileInputStream fileInputStream = null;
            BufferedReader br = null;
            try {
                fileInputStream = new FileInputStream(file);
                br = new BufferedReader(new InputStreamReader(fileInputStream));
                String info;
                while ((info = br.readLine()) != null) {
                    sb.append(info);
                }
                // Closing the reader also closes the wrapped FileInputStream.
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }

}
