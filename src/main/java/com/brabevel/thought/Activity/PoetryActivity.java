/*
 * Shows a poem from a local catalogue and records each newly shown poem as studied. It also lets
 * the user revisit studied poems, switch between text sections, hear them read aloud, tap single
 * characters for pinyin and share the text. onResume drives everything: when the PoetryBean table
 * is empty it offers a download once, and the listing, permission check, download and JSON import
 * end by calling onResume again. Otherwise it checks the study time stored under the "唐诗宋词" key
 * against today's prefix to choose between drawing an unstudied poem (ChosePoetry) and reshowing a
 * studied one. poetryBean is the shared current poem that the tab buttons in onClick read, and
 * every text change is followed by the three *ToPinyin calls that rebuild per-character click
 * spans.
 */
package com.brabevel.thought.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Bean.sql.DayBean;
import com.brabevel.thought.Bean.sql.DayBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PoetryBean;
import com.brabevel.thought.Bean.sql.PoetryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PoetryStudyBean;
import com.brabevel.thought.Bean.sql.PoetryStudyBeanSqlUtil;
import com.brabevel.thought.Bean.sql.StudyBean;
import com.brabevel.thought.Bean.sql.StudyBeanSqlUtil;
import com.brabevel.thought.MyView.SnowFlyView;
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
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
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

/**
 * Registered in initView as the click listener of all seven tab buttons; onClick dispatches on the
 * view id.
 */
public class PoetryActivity extends AppCompatActivity implements View.OnClickListener {

    SnowFlyView mSnowFly;
    TitleBarView mIdTitleBar;
    TextView mIdTitle;
    TextView mIdAuthor;
    TextView mIdDetail;
    RelativeLayout mIdZhengwen;
    RelativeLayout mIdZhushi;
    RelativeLayout mIdYiwen;
    RelativeLayout mIdShangxi;
    RelativeLayout mIdShare;
    RelativeLayout mIdVoice;
    RelativeLayout mIdTips;

    /**
     * The poem the tab buttons read from. ChosePoetry, the random pick in onResume or choseListT
     * sets it; onResume keeps a non-null value so the current poem survives a pause and resume.
     */
    private PoetryBean poetryBean;


    /**
     * Either "old" (reshow a studied poem) or "new" (draw an unstudied one); reset to "old" on
     * each onResume that finds a catalogue.
     */
    private String Type = "old";
    /**
     * Set by downDialog so the first-use download prompt appears at most once per activity
     * instance, although onResume runs again after permission prompts and after the import.
     */
    private boolean isDown = false;
    /**
     * Index of the current poem: a position in allList after ChosePoetry, a position in
     * TangShiList after choseListT.
     */
    private int Num;
    /**
     * The first 11 characters of TimeUtils.getTimeThree(), used as the day key matched against the
     * last study time.
     */
    private String Today;
    /**
     * Whole catalogue, reloaded from the database on each onResume; ChosePoetry indexes into it.
     */
    private List<PoetryBean> allList;
    /**
     * Poems already studied, reloaded in onResume and again in MenuList so menu positions match
     * the list that choseListT indexes.
     */
    private List<PoetryStudyBean> TangShiList = new ArrayList<>();

    private List<Integer> numberList;//提前存储可选的古诗index(每次随机选择需要移除已选中的古诗)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poetry);
        // initView must run first, because the title bar reference stays null until it is bound.
        initView();
        // Back closes the page and the menu button opens the list of studied poems; title clicks
        // are ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                MenuList();
            }
        });

    }


    /**
     * Reloads both tables each time so a finished import or new study records are seen. With a
     * catalogue, Type becomes "new" when no study record exists for the key or the last record's
     * time lacks today's prefix. When every poem is studied only the toast is added and Type stays
     * "old", so a studied poem is reshown. Example: 300 in the catalogue and 300 studied gives the
     * toast; 12 studied with a record from an earlier day gives "new".
     */
    @Override
    protected void onResume() {
        super.onResume();
        allList = PoetryBeanSqlUtil.getInstance().searchAll();
        TangShiList = PoetryStudyBeanSqlUtil.getInstance().searchAll();
        if (allList.size() == 0) {
            // Asked once: the permission prompt pauses and resumes the page while the pack downloads.
            if (!isDown) {
                downDialog();
            }
        } else {
            Type = "old";
            StudyBean historyBean = StudyBeanSqlUtil.getInstance().searchObject("唐诗宋词");
            if (historyBean == null) {
                Type = "new";
            } else {
                if (TangShiList.size() == allList.size()) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，您已学完所有的唐诗宋词！");
                } else {

                    // substring(0, 11) needs getTimeThree to return at least 11 characters,
                    // otherwise it throws.
                    Today = TimeUtils.getTimeThree().substring(0, 11);
                    String history = historyBean.getTime();
                    // indexOf finds the day prefix anywhere in the stored time; -1 means the last
                    // study was not today, so a new poem is due.
                    int i = history.indexOf(Today);
                    if (i == -1) {
                        Type = "new";
                    }
                }
            }
            if (Type.equals("new")) {
                // numberList starts as every index 0..size-1 of allList, e.g. [0, 1, 2] for three
                // poems, and ChosePoetry removes each index it draws so none is drawn twice.
                int length = allList.size();
                numberList = new ArrayList<Integer>(length);
                for (int i = 0; i < length; i++) {
                    numberList.add(i);
                }
                ChosePoetry();
            } else if (poetryBean == null) {
                // A poem already on screen (today's or one picked from the menu) stays when the
                // page resumes, e.g. after an ad or the share chooser.
                // Math.random() is in [0, 1), so the cast gives 0..size-1. With 5 studied poems,
                // 4.99 becomes index 4. An empty TangShiList would leave no valid index.
                double random = Math.random() * (TangShiList.size()) + 0;//随机数
                int chose = (int) random;
                PoetryStudyBean TangShiBean = TangShiList.get(chose);
                // The studied copy only supplies the title; the full catalogue record is looked up
                // by it.
                poetryBean = PoetryBeanSqlUtil.getInstance().searchOne(TangShiBean.getTitle());
                // choseList resets the tab highlight to the first button and shows the author
                // without the time prefix.
                choseList();
            }
        }
    }


    /**
     * Calls HandlerUtil.stop(), the helper whose start() delays the ads in MenuList and the share
     * tab, and halts the snow animation at once.
     */
    @Override
    public void onPause() {
        super.onPause();
        HandlerUtil.stop();
        mSnowFly.stopAnimationNow();
    }


    /**
     * isDown is set before the dialog shows, so later onResume calls skip it whether the user
     * confirms or not. Confirm starts the listing of the "poetry_poetry" path; cancel finishes the
     * page, since nothing can be shown without a catalogue.
     */
    private void downDialog() {
        isDown = true;
        YYSDK.getInstance().showSure(this, "温馨提示：", "首次使用需要下载《古诗》资源包，下载资源包需要申请存储权限，以确保该功能可以正常使用!", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "poetry_poetry");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
    }


    /**
     * Cleared after the first menu ad finishes, so later menu picks in this activity instance skip
     * the ad.
     */
    private boolean AD = true;
    /**
     * Reloads the studied list first so positions in the bottom menu equal indexes into
     * TangShiList, which choseListT relies on. Each item reads title·time·author. With no studied
     * poems the menu is not shown.
     */
    private void MenuList() {
        List<String> list = new ArrayList<>();
        TangShiList = PoetryStudyBeanSqlUtil.getInstance().searchAll();
        int size = TangShiList.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                list.add(TangShiList.get(i).getTitle() + "·" + TangShiList.get(i).getTime() + "·" + TangShiList.get(i).getAuthor());
            }
            String[] items = list.toArray(new String[]{});
            YYSDK.getInstance().showBottomListMenu(this, "学习过的古诗", items, new OnSelectListener() {
                @Override
                public void onSelect(final int position, String text) {
                    // Members, per ADSDK.isCheck, never see an ad here.
                    if (ADSDK.isCheck) {//会员
                        choseListT(position);
                    } else {//非会员
                        // Math.random()*4+1 lies in [1, 5), so the cast gives 1 to 4 evenly and
                        // only 1, one pick in four, leads to an ad. Example: 0.2*4+1 = 1.8 gives
                        // 1.
                        int i = (int) (Math.random() * 4 + 1);
                        if (i == 1) {
                            if (AD) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                                // Waits 1000 ms so the toast is seen before the ad; the chosen
                                // poem is shown once the ad listener fires, whatever isSuccess is.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean isSuccess) {
                                        ADSDK.getInstance().showAD(PoetryActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                                choseListT(position);

                                                AD = false;
                                            }
                                        });
                                    }
                                });
                            } else {
                                choseListT(position);
                            }
                        } else {
                            choseListT(position);
                        }
                    }
                }
            });
        }
    }


    /**
     * Only informs the user; both buttons do nothing.
     */
    private void Tips() {
        YYSDK.getInstance().showSure(this, "温馨提示：", "本页内容支持点读功能，点击汉字，即可查看对应的拼音和发音！", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Draws a random remaining index and removes it from numberList; if that poem is already
     * studied it draws again by recursion, so the call depth grows with the number of studied
     * poems drawn. Example: numberList [0, 1, 2] and random 0.7 gives 2.1, chose 2, Num = allList
     * index 2, leaving [0, 1]. The first unstudied draw is shown and recorded in three tables. An
     * emptied numberList ends in the toast and leaves poetryBean at the last poem drawn.
     */
    private void ChosePoetry() {
        if (numberList.size() != 0) {
            double random = numberList.size() * Math.random();
            int chose = (int) random;
            Num = numberList.get(chose);
            numberList.remove(chose);
            poetryBean = allList.get(Num);
            PoetryStudyBean PoetryOne = PoetryStudyBeanSqlUtil.getInstance().searchOne(poetryBean.getTitle());
            if (PoetryOne != null) {
                ChosePoetry();
            } else {
                mIdTitle.setText(poetryBean.getTitle());
                // Unlike choseList, the author line here is prefixed with the time field, and the
                // tab highlights are left as they are.
                mIdAuthor.setText(poetryBean.getTime() + "·" + poetryBean.getAuthor());
                mIdDetail.setText(poetryBean.getDetail());

                // Spans are built from the text just set, so these calls must follow setText.
                TitleToPinyin();
                AuthorToPinyin();
                DetailToPinyin();
                // Saves a full copy as studied; a later searchOne by this title finds it and
                // ChosePoetry skips the poem.
                PoetryStudyBean poetryStudyBean = new PoetryStudyBean(null, poetryBean.getTitle(), poetryBean.getGrade(), poetryBean.getTime(), poetryBean.getType(), poetryBean.getAuthor(), poetryBean.getDetail(), poetryBean.getZhushi(), poetryBean.getYiwen(), poetryBean.getShangxi());
                PoetryStudyBeanSqlUtil.getInstance().add(poetryStudyBean);

                String time = TimeUtils.getTimeThree();
                // Records the study time under the same key onResume reads, so reopening on the
                // same day reshows a studied poem instead of drawing a new one.
                StudyBean studyBean = new StudyBean(null, "唐诗宋词", time);
                StudyBeanSqlUtil.getInstance().add(studyBean);


                // Same 11-character day prefix as onResume, stored as a DayBean.
                String today = time.substring(0, 11);
                DayBean dayBean = new DayBean(null, today);
                DayBeanSqlUtil.getInstance().add(dayBean);
            }
        } else {
            YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！您已学完所有古诗");
        }
    }


    /**
     * Shows poetryBean with the first tab highlighted and the others cleared.
     */
    private void choseList() {
        mIdTitle.setText(poetryBean.getTitle());
        mIdAuthor.setText(poetryBean.getAuthor());
        mIdDetail.setText(poetryBean.getDetail());

        // bg_gray marks the selected button; every other tab button gets emty.
        mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


        //拼音点读
        TitleToPinyin();
        AuthorToPinyin();
        DetailToPinyin();

    }


    /**
     * position indexes TangShiList as it was when the menu was built. poetryBean is looked up
     * again by title, so the tab buttons act on the chosen poem.
     */
    private void choseListT(int position) {

        // Num becomes a TangShiList position here, not an allList index.
        Num = position;
        poetryBean = PoetryBeanSqlUtil.getInstance().searchOne(TangShiList.get(position).getTitle());

        // The text shown comes from the studied copy, while the tabs later read the catalogue
        // record in poetryBean.
        mIdTitle.setText(TangShiList.get(position).getTitle());
        mIdAuthor.setText(TangShiList.get(Num).getAuthor());
        mIdDetail.setText(TangShiList.get(Num).getDetail());

        mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
        mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


        //拼音点读
        TitleToPinyin();
        AuthorToPinyin();
        DetailToPinyin();

    }


    /**
     * Wraps each character of the title in its own one-character ClickableSpan, so with
     * LinkMovementMethod a tap selects exactly that character and the view's click listener then
     * reads the selection. Example: tapping the fourth character of a five-character title selects
     * [3, 4). The span's own onClick does nothing.
     */
    private void TitleToPinyin() {
        SpannableStringBuilder style = new SpannableStringBuilder(mIdTitle.getText());
        for (int start = 0, length = style.length(); start < length; start++) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Replaces the default link look with the title's gray 0xff707070 and no
                    // underline.
                    ds.setColor(0xff707070);
                    ds.setUnderlineText(false);//清除下划线
                }

                @Override
                public void onClick(View widget) {

                }
            };
            style.setSpan(clickableSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //设置点击后显示内容
        mIdTitle.setText(style, TextView.BufferType.SPANNABLE);
        //底层开启点击事件
        mIdTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Strips punctuation and whitespace from the selection via format, then for a non-empty
        // result toasts the pinyin from Bopomofo4j and speaks the characters slowly with TTSUtil.
        // A tap on a punctuation mark yields an empty string and does nothing.
        mIdTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                String selectedText = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString().trim();
                String S = format(selectedText);
                if (!TextUtils.isEmpty(S)) {
                    String pinyin = Bopomofo4j.pinyin(S, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success,S+"："+pinyin);
                    TTSUtil.startSlow(PoetryActivity.this,S);
                }
            }
        });
    }


    /**
     * Same per-character spans and click handling as TitleToPinyin, applied to the author line,
     * which onClick also fills with section labels.
     */
    private void AuthorToPinyin() {
        SpannableStringBuilder style = new SpannableStringBuilder(mIdAuthor.getText());
        for (int start = 0, length = style.length(); start < length; start++) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The author line keeps its own color 0xffcead53 instead of the link color.
                    ds.setColor(0xffcead53);
                    ds.setUnderlineText(false);//清除下划线
                }

                @Override
                public void onClick(View widget) {
                }
            };
            style.setSpan(clickableSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //设置点击后显示内容
        mIdAuthor.setText(style, TextView.BufferType.SPANNABLE);
        //底层开启点击事件
        mIdAuthor.setMovementMethod(LinkMovementMethod.getInstance());

        mIdAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                String selectedText = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString().trim();
                String S = format(selectedText);
                if (!TextUtils.isEmpty(S)) {
                    String pinyin = Bopomofo4j.pinyin(S, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success,S+"："+pinyin);
                    TTSUtil.startSlow(PoetryActivity.this,S);
                }
            }
        });
    }

    /**
     * Same scheme for the body text, which holds the poem or the section chosen in onClick; long
     * sections get one span per character.
     */
    private void DetailToPinyin() {
        SpannableStringBuilder style = new SpannableStringBuilder(mIdDetail.getText());
        for (int start = 0, length = style.length(); start < length; start++) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xff707070);
                    ds.setUnderlineText(false);//清除下划线
                }

                @Override
                public void onClick(View widget) {

                }
            };
            style.setSpan(clickableSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //设置点击后显示内容
        mIdDetail.setText(style, TextView.BufferType.SPANNABLE);
        //底层开启点击事件
        mIdDetail.setMovementMethod(LinkMovementMethod.getInstance());

        mIdDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                String selectedText = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString().trim();
                String S = format(selectedText);
                if (!TextUtils.isEmpty(S)) {
                    String pinyin = Bopomofo4j.pinyin(S, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success,S+"："+pinyin);
                    TTSUtil.startSlow(PoetryActivity.this,S);
                }
            }
        });
    }

    /**
     * Removes every character listed in the class, among them line breaks, spaces, ASCII and
     * full-width punctuation, so only the characters to read remain. Example: "月。" becomes "月".
     */
    public static String format(String text) {
        return text.replaceAll("[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "");


    }


    /**
     * Lists files under path from the OSS service and moves the result to the UI thread with
     * runOnUiThread before toasts, dialogs and the download start. Only the first listed file is
     * downloaded, after the storage permission is granted; a refusal finishes the page. An empty
     * list or a failed search only toasts, leaving the page empty.
     */
    private void searchList(YYOSSSDK.FileEnum fe, String path) {
        YYOSSSDK.getInstance().searchList(fe, path, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String message, final List<YYOSSSDK.FileBean> fileBeanList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first match is used; any further files are ignored.
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean success, String tips) {
                                        if (success) {
                                            downImg(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                            finish();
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
     * Saves the file under the "AAAA" folder of external storage, creating it first, then parses
     * the saved JSON into PoetryBean rows, stores them and calls onResume() directly so the new
     * catalogue is shown without leaving the page. Download errors only toast; isDown stays true,
     * so the prompt does not return until the activity is recreated.
     */
    private void downImg(String fileName, String fileURl) {
        File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpUtils.get().url(fileURl).build().execute(new FileCallBack(file.getAbsolutePath(), fileName) {
            @Override
            public void onError(Call call, Exception e) {
                YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
            }

            @Override
            public void onResponse(File file) {
                // readFile joins the lines without separators, which keeps a single JSON document
                // intact for ArrayGson.
                String s = readFile(file.getAbsolutePath());
                ArrayGson arrayGson = new ArrayGson();
                ArrayList<PoetryBean> list = arrayGson.fromJsonList(s, PoetryBean.class);
                PoetryBeanSqlUtil.getInstance().addList(list);
                // Running onResume again now finds allList non-empty and takes the catalogue
                // branch.
                onResume();
            }

            // Progress updates are ignored; no progress is shown.
            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }


    /**
     * Concatenates all lines with their line breaks removed. A missing file gives an empty string,
     * and FileNotFoundException or IOException give null. InputStreamReader decodes with the
     * platform default charset.
     */
    public static String readFile(String fileName) {
        StringBuilder sb = new StringBuilder();
        File file = new File(fileName);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String temp = null;
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                }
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


    /**
     * Binds all views and routes the seven tab buttons to onClick; it must run before any method
     * that touches the views.
     */
    private void initView() {
        mSnowFly = (SnowFlyView) findViewById(R.id.snow_fly);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTitle = (TextView) findViewById(R.id.id_title);
        mIdAuthor = (TextView) findViewById(R.id.id_author);
        mIdDetail = (TextView) findViewById(R.id.id_detail);
        mIdZhengwen = (RelativeLayout) findViewById(R.id.id_zhengwen);
        mIdZhushi = (RelativeLayout) findViewById(R.id.id_zhushi);
        mIdYiwen = (RelativeLayout) findViewById(R.id.id_yiwen);
        mIdShangxi = (RelativeLayout) findViewById(R.id.id_shangxi);
        mIdShare = (RelativeLayout) findViewById(R.id.id_share);
        mIdVoice = (RelativeLayout) findViewById(R.id.id_voice);
        mIdTips = (RelativeLayout) findViewById(R.id.id_tips);


        mIdZhengwen.setOnClickListener(this);
        mIdZhushi.setOnClickListener(this);
        mIdYiwen.setOnClickListener(this);
        mIdShangxi.setOnClickListener(this);
        mIdShare.setOnClickListener(this);
        mIdVoice.setOnClickListener(this);
        mIdTips.setOnClickListener(this);
    }

    /**
     * Each tab sets bg_gray on its own button and emty on the other five. Text tabs rewrite the
     * three TextViews from poetryBean, scroll the body to the top, stop any speech and rebuild the
     * pinyin spans, because setText with a plain string replaces the spannable text. Share and
     * voice use whatever text is currently shown, so they act on the active section.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_zhengwen:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


                mIdTitle.setText(poetryBean.getTitle());
                mIdAuthor.setText(poetryBean.getAuthor());
                mIdDetail.setText(poetryBean.getDetail());
                mIdDetail.scrollTo(0, 0);
                TTSUtil.stop();


                //拼音点读
                TitleToPinyin();
                AuthorToPinyin();
                DetailToPinyin();


                break;
            case R.id.id_zhushi:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


                mIdTitle.setText(poetryBean.getTitle());//标题
                // The author line is reused as the section label for this tab.
                mIdAuthor.setText("注释");
                mIdDetail.setText(poetryBean.getZhushi());
                mIdDetail.scrollTo(0, 0);
                TTSUtil.stop();


                //拼音点读
                TitleToPinyin();
                AuthorToPinyin();
                DetailToPinyin();
                break;
            case R.id.id_yiwen:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


                mIdTitle.setText(poetryBean.getTitle());//标题
                mIdAuthor.setText("译文");
                mIdDetail.setText(poetryBean.getYiwen());
                mIdDetail.scrollTo(0, 0);
                TTSUtil.stop();

                //拼音点读
                TitleToPinyin();
                AuthorToPinyin();
                DetailToPinyin();

                break;
            case R.id.id_shangxi:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


                mIdTitle.setText(poetryBean.getTitle());//标题
                mIdAuthor.setText("赏析");
                mIdDetail.setText(poetryBean.getShangxi());
                mIdDetail.scrollTo(0, 0);
                TTSUtil.stop();

                //拼音点读
                TitleToPinyin();
                AuthorToPinyin();
                DetailToPinyin();

                break;
            case R.id.id_share:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg_gray));

                // Captured before the ad delay so the shared text matches the section shown when
                // the button was pressed.
                final String Text = mIdTitle.getText().toString() + "\n\n" + mIdAuthor.getText().toString() + "\n\n" + mIdDetail.getText().toString();


                // Members share at once; others see a toast, a 2000 ms delay and an ad, and the
                // chooser opens once the ad listener fires, whatever isSuccess is.
                if (ADSDK.isCheck) {//会员
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, Text);//附加信息,要分享的内容
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, "分享到"));
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可使用分享功能哦！");
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isSuccess) {
                            ADSDK.getInstance().showAD(PoetryActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, Text);//附加信息,要分享的内容
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(Intent.createChooser(intent, "分享到"));
                                }
                            });
                        }
                    });

                }


                break;
            case R.id.id_voice:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.emty));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.emty));


                // Title, author line and body are joined with "。"; unlike the text tabs, speech is
                // not stopped first.
                String TextVoice = mIdTitle.getText().toString() + "。" + mIdAuthor.getText().toString() + "。" + mIdDetail.getText().toString();

                TTSUtil.startNormal(this, TextVoice);
                break;
            case R.id.id_tips:
                Tips();
                break;
        }
    }
}
