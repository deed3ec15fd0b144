/*
 * Runs a daily English word study screen backed by local SQL tables, and on first use downloads a
 * word pack. onResume keeps only single words, compares the count with the study history and picks
 * one of three grids: a fresh batch of up to 12 new words, a review of today's words, or all words
 * once everything is learned. newStudy records each batch in the study, day and history tables,
 * which moves the starting point of the next batch. With no words stored, downDialog leads to
 * searchList, then a permission request, then downImg, which fills the word table and calls
 * onResume again. Each grid card speaks its word through click.
 */
package com.brabevel.thought.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Bean.sql.DayBean;
import com.brabevel.thought.Bean.sql.DayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.StudyBean;
import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.Bean.sql.WordBean;
import com.brabevel.thought.Bean.sql.WordBeanSqlUtil;
import com.brabevel.thought.Bean.sql.WordHistoryBean;
import com.brabevel.thought.Bean.sql.WordHistoryBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.ArrayGson;
import com.brabevel.thought.Util.HandlerUtil;
import com.brabevel.thought.Util.TTSUtil;
import com.brabevel.thought.Util.TimeUtils;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class WordActivity extends AppCompatActivity {


    /**
     * Bound in initView from onCreate, so both views exist before onResume first uses them.
     */
    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Becomes false once an ad reports finished, so later taps skip the ad branch for the life of
     * this activity.
     */
    private boolean AD = true;
    /**
     * Set as soon as the download dialog is shown, not when the download ends, so the pauses and
     * resumes caused by the dialog and permission prompt cannot open it again.
     */
    private boolean isDown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_word);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //排除短语、句子、美文，只保留单词
        List<WordBean> wordList = new ArrayList<>();

        List<WordBean> wordBeans = WordBeanSqlUtil.getInstance().searchAll();

        for (WordBean wordBean : wordBeans) {
            boolean flag = wordBean.getType().equals("短语") | wordBean.getType().equals("句子");
            flag = flag | wordBean.getType().equals("美文");
            if (flag){
                continue;
            }else {
                wordList.add(wordBean);
            }
        }

        // historySize counts every history row, and the branches below treat it as how many words
        // of wordList are already learned, in list order.
        int size = wordList.size();
        final int historySize = WordHistoryBeanSqlUtil.getInstance().searchAll().size();
        if (size == 0) {
            //首次使用，下载
            // Asked once: the permission prompt pauses and resumes the page while the pack downloads.
            if (!isDown) {
                downDialog();
            }
        } else {

            // The study row's time tells whether the current batch was started today. With no row
            // yet, the first batch begins.
            StudyBean studyBean = StudyBeanSqlUtil.getInstance().searchObject("英语单词");

            if (studyBean == null) {
                newStudy(wordList, size, historySize);
            } else if (size == historySize) {
                YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，您已学完所有的单词");
                mIdTitleBar.setMenu(size + "");
                Collections.shuffle(wordList);
                MyAdapter myAdapter = new MyAdapter(wordList);
                mIdGridview.setAdapter(myAdapter);
            } else {

                //判断是否在新的一天
                String startTime = studyBean.time;
                String endTime = TimeUtils.getTimeThree();
                // A new day is detected when the stored start time does not contain the first 11
                // characters of the current time string. This assumes those characters identify
                // the day.
                if (startTime.indexOf(endTime.substring(0, 11)) == -1) {
                    newStudy(wordList, size, historySize);
                } else {
                    // On the same day the grid shows every word learned so far, i.e. the first
                    // historySize words, shuffled as a review, with progress shown as
                    // learned/total.
                    mIdTitleBar.setMenu(historySize + "/" + size);
                    List<WordBean> lists = new ArrayList<>();
                    for (int i = 0; i < historySize; i++) {
                        lists.add(wordList.get(i));
                    }
                    Collections.shuffle(lists);
                    MyAdapter myAdapter = new MyAdapter(lists);
                    mIdGridview.setAdapter(myAdapter);
                }
            }

        }

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // Uses historySize captured in this onResume pass, so the count can lag until the
                // next resume.
                YYSDK.toast(YYSDK.YToastEnum.success, "您已学习了：" + historySize + "个成语！");
            }
        });
    }

    /**
     * Takes the next unlearned words in list order. For example, size 30 and historySize 24 give
     * restSize 6, so items 24 to 29 are shown. With restSize 20, only items 24 to 35 are taken.
     */
    private void newStudy(List<WordBean> wordList, int size, int historySize) {

        //取接下来未学的单词（最多12个）开始学习
        mIdTitleBar.setMenu("");
        List<WordBean> lists = new ArrayList<>();
        int restSize = size - historySize;
        if (restSize >= 12) {
            for (int i = 0; i < 12; i++) {
                lists.add(wordList.get(historySize + i));
            }
        } else {
            for (int i = 0; i < restSize; i++) {
                WordBean wordBean = wordList.get(historySize + i);
                if (wordBean != null)
                    lists.add(wordBean);
            }
        }
        MyAdapter myAdapter = new MyAdapter(lists);
        mIdGridview.setAdapter(myAdapter);
        // The same time string is used for the study row and, cut to 11 characters, for the day
        // row, so the day check in onResume matches this batch.
        String time = TimeUtils.getTimeThree();
        StudyBean studyBean = new StudyBean(null, "英语单词", time);
        StudyBeanSqlUtil.getInstance().add(studyBean);
        DayBean dayBean = new DayBean(null, time.substring(0, 11));
        DayBeanSqlUtil.getInstance().add(dayBean);

        // Writing a history row for each shown word raises historySize by lists.size(), so the
        // next new day starts after this batch.
        List<WordHistoryBean> wordHistoryBeanList = new ArrayList<>();

        for (WordBean wordBean : lists) {
            WordHistoryBean wordHistoryBean = new WordHistoryBean(null, wordBean.english, wordBean.chinese, wordBean.type, wordBean.grade);
            wordHistoryBeanList.add(wordHistoryBean);
        }
        WordHistoryBeanSqlUtil.getInstance().addList(wordHistoryBeanList);

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {
        List<WordBean> wordBeanList;

        public MyAdapter(List<WordBean> wordBeanList) {
            this.wordBeanList = wordBeanList;
        }

        @Override
        public int getCount() {
            return wordBeanList.size();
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
        public View getView(int i, View view, final ViewGroup viewGroup) {

            // Each row inflates a new item view. It shows only the English word until it is
            // tapped.
            view = View.inflate(WordActivity.this, R.layout.item_word, null);
            WordBean bean = wordBeanList.get(i);

            final TextView mIdChinese = (TextView) view.findViewById(R.id.id_chinese);
            TextView mIdEnglish = (TextView) view.findViewById(R.id.id_english);

            final String chinese = bean.getChinese();
            final String english = bean.getEnglish();
            mIdEnglish.setText(english);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ADSDK.isCheck is set, taps never lead to an ad.
                    if (ADSDK.isCheck) {
                        click(mIdChinese, chinese, english);
                    } else {
                        // The value is 1 to 10, so about one tap in ten tries to show an ad while
                        // AD is still true.
                        int a = (int) (Math.random() * 10) + 1;
                        if (a == 1) {

                            if (AD) {
                                YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");

                                // The warning toast stays up for one second before the ad opens.
                                // The word is revealed and spoken only in the ad's finish
                                // callback, whatever isSuccess is.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        ADSDK.getInstance().showAD(WordActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                                click(mIdChinese, chinese, english);
                                                AD = false;
                                            }
                                        });
                                    }
                                });
                            } else {
                                click(mIdChinese, chinese, english);
                            }

                        } else {
                            click(mIdChinese, chinese, english);
                        }
                    }
                }
            });

            return view;
        }
    }


    /**
     * Reveals the Chinese meaning on the tapped card, speaks the English slowly, then speaks the
     * Chinese at normal speed after 2000 ms so the two do not overlap.
     */
    protected void click(final TextView view, final String chinese, String english) {
        view.setText(chinese);
        TTSUtil.startSlow(WordActivity.this, english);
        HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean isFinish) {
                TTSUtil.startNormal(WordActivity.this, chinese);
            }
        });
    }


    /**
     * Confirming starts the search for the english_word pack. Cancelling closes the screen,
     * because it cannot work without words.
     */
    private void downDialog() {
        isDown = true;
        YYSDK.getInstance().showSure(this, "温馨提示：", "首次使用需要下载《单词》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用！", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "english_word");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                WordActivity.this.finish();
            }
        });
    }

    /**
     * The search result is posted to the UI thread before any toast or permission request runs.
     * Only the first matching file is used.
     */
    private void searchList(YYOSSSDK.FileEnum model, String name) {
        YYOSSSDK.getInstance().searchList(model, name, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String msg, final List<YYOSSSDK.FileBean> fileBeanList) {
                WordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (isSuccess) {
                            // An empty result or a failed search leaves the activity open with an
                            // empty grid, and it does not retry, because isDown is already true.
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String url = fileBean.getUrl();
                                // Storage permission is requested only after a file is found,
                                // because the pack is saved to external storage. Refusal closes
                                // the screen.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {
                                        if (isSuccess) {
                                            downImg(fileBean.getFileName(), url);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                            WordActivity.this.finish();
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

    private void downImg(String name, String url) {

        // The pack is saved in a fixed folder under external storage, created on first use.
        File rootFile = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        // FileCallBack saves the response under the given folder and name, then passes the saved
        // File to onResponse.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(rootFile.getAbsolutePath(), name) {

            @Override
            public void onError(Call call, Exception e) {
                YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                WordActivity.this.finish();
            }

            @Override
            public void onResponse(File response) {
                String absolutePath = response.getAbsolutePath();
                // The file content is parsed as a JSON array of WordBean and stored. Calling
                // onResume then rebuilds the grid, which now finds words and starts the first
                // batch.
                String json = readFile(absolutePath);
                ArrayGson<WordBean> arrayGson = new ArrayGson<>();
                ArrayList<WordBean> wordBeanArrayList = arrayGson.fromJsonList(json, WordBean.class);
                WordBeanSqlUtil.getInstance().addList(wordBeanArrayList);
                WordActivity.this.onResume();
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    /**
     * Joins all lines with no separator, which keeps JSON intact but removes line breaks. It
     * returns an empty string if the file is missing, and null on a read error.
     */
    public static String readFile(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                buffreader.close();
            } catch (
                    FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (
                    IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return stringBuilder.toString();
    }
}
