/*
 * Shows the app's settings page and runs its actions: a feedback dialog, an upgrade check, the
 * service and privacy pages, sharing, a thanks action that may show an ad, and refreshing one of
 * six content packs. A pack refresh runs through a chain of callbacks: bottom menu choice, confirm
 * dialog, remote file search, storage permission request, HTTP download to external storage, JSON
 * parse, and finally an insert into that pack's local database table. Each step calls the next
 * only on success, and every failure ends in a toast. The context given to the constructor drives
 * dialogs, intents and UI-thread posting, so it must be an Activity.
 */
package com.brabevel.thought.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.brabevel.thought.AD.ADSDK;
import com.brabevel.thought.Activity.WebViewActivity;
import com.brabevel.thought.Bean.sql.ChengYuBean;
import com.brabevel.thought.Bean.sql.ChengYuBeanSqlUtil;
import com.brabevel.thought.Bean.sql.FamousBean;
import com.brabevel.thought.Bean.sql.FamousBeanSqlUtil;
import com.brabevel.thought.Bean.sql.KnowledgeBean;
import com.brabevel.thought.Bean.sql.KnowledgeBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PaintBean;
import com.brabevel.thought.Bean.sql.PaintBeanSqlUtil;
import com.brabevel.thought.Bean.sql.PoetryBean;
import com.brabevel.thought.Bean.sql.PoetryBeanSqlUtil;
import com.brabevel.thought.Bean.sql.WordBean;
import com.brabevel.thought.Bean.sql.WordBeanSqlUtil;
import com.brabevel.thought.R;
import com.brabevel.thought.Util.ArrayGson;
import com.brabevel.thought.Util.HandlerUtil;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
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
 * The suppression is tied to the constructor that takes a Context. The platform recreates
 * fragments through the no-argument constructor, and an instance built that way keeps a null
 * mContext.
 */
@SuppressLint("ValidFragment")
public class SettingFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout root's params are not resolved against
        // container. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        // 初始化黄油刀
        ButterKnife.bind(this, view);
        // This must run after bind, because mIdVersion is only assigned there. If the version
        // lookup returns null, string concatenation puts the text null into the label.
        mIdVersion.setText("软件当前版本为：" + getAppVersionName(mContext));
        return view;
    }

    @Override
    public void onDestroyView() {
        // super runs first, then unbind clears the view fields so the fragment no longer holds the
        // destroyed view hierarchy.
        super.onDestroyView();
        // 卸载黄油刀
        ButterKnife.unbind(this);
    }

    @Bind(R.id.id_my_feedback)
    LinearLayout mIdMyFeedback;
    @Bind(R.id.id_version)
    TextView mIdVersion;
    @Bind(R.id.id_my_edition)
    LinearLayout mIdMyEdition;
    @Bind(R.id.id_my_agreement)
    LinearLayout mIdMyAgreement;
    @Bind(R.id.id_my_secret)
    LinearLayout mIdMySecret;
    @Bind(R.id.id_my_share)
    LinearLayout mIdMyShare;
    @Bind(R.id.id_back)
    TextView mIdBack;
    /**
     * Saved in onAttach; it stays null until the fragment is attached.
     */
    private Activity mActivity;
    /**
     * Set only by the one-argument constructor and never reassigned. Every dialog, intent, SDK
     * call and cast to Activity below reads it.
     */
    private Context mContext;
    @Bind(R.id.id_my_zan)
    LinearLayout mIdMyZan;
    @Bind(R.id.id_newbag)
    LinearLayout mIdNewbag;

    // 默认需要一个构造方法
    public SettingFragment() {
    }

    // 传入上下文
    public SettingFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 保存所依附的Activity实例
        mActivity = activity;
    }

    /**
     * 获取所依附到的Acticity实例
     */
    public Activity getMyActivity() {
        // Returns the activity saved by onAttach, or null before attachment.
        return mActivity;
    }

    /**
     * Shared by the two cases that open WebViewActivity. Each case creates a fresh Intent before
     * starting, so extras never carry over between them.
     */
    private Intent intent;

    /**
     * One handler serves eight ids and branches on view.getId(). The back text is not in the list,
     * so its taps never reach this method, and an id with no case does nothing.
     */
    @OnClick({R.id.id_my_agreement, R.id.id_my_edition, R.id.id_my_feedback, R.id.id_version, R.id.id_my_secret, R.id.id_my_share, R.id.id_my_zan, R.id.id_newbag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_my_feedback:
                // The builder takes mContext, so showing the dialog needs an Activity context
                // rather than an application context.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("软件使用过程中，如有问题、建议、个性化定制，欢迎联系作者:\n" +
                        "微信：demo_user\n" +
                        "QQ：123456789");
                // The empty listener only gives the dialog a confirm button; pressing it dismisses
                // the dialog by default.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                break;
            case R.id.id_my_edition:
                // Asks the Bugly Beta library to check for a newer build. Any prompt or download
                // comes from that library, not from this fragment.
                Beta.checkUpgrade();
                break;
            case R.id.id_my_agreement:// 使用协议
                // WebViewActivity is given a title and a url extra. This page loads from the app's
                // bundled assets, while the privacy page below uses a remote address built from
                // ADSDK.appFlag.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "《服务协议》");
                intent.putExtra("url", "file:///android_asset/server.html");
                startActivity(intent);
                break;
            case R.id.id_my_secret:// 隐私协议
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "《隐私政策》");
                intent.putExtra("url", "https://www.privacy.example/download/" + ADSDK.appFlag + "/private_new.html");
                startActivity(intent);
                break;
            case R.id.id_my_share:// 分享APP
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // 添加分享内容
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //如果在Activity的结果之外调用，则需要此标志。因为一般情况下，Intent之间的跳转，都是需要同一个栈空间中才行，但是如果Intent跳转在两个不同的栈里，就需要这个标志位了。
                // Wrapping the send intent in a chooser makes the user pick a target app each
                // time. The shared text put in above is an empty string.
                startActivity(Intent.createChooser(shareIntent, "分享到"));
                break;
            case R.id.id_my_zan:// 点赞支持一下
                // When ADSDK.isCheck is true, only a thanks toast shows. Otherwise a warning toast
                // shows first and an ad is requested one second later.
                if (ADSDK.isCheck) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "感谢您的点赞与支持！");
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "感谢您的点赞与支持！广告后马上回来！");
                    // HandlerUtil.start waits 1000 ms before calling back. The callback ignores
                    // its isSuccess flag and requests the ad in every case.
                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isSuccess) {
                            // The finish listener is empty, so this fragment does nothing once the
                            // ad ends or fails.
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.id_newbag:// 更新资源包
                // These labels double as keys: both onSelect and downDialog compare against these
                // exact strings. Renaming one here without changing the matching branches makes
                // that choice do nothing.
                final String[] bags = new String[]{"唐诗宋词", "成语大全", "世界名画", "英语单词", "见多识广", "每日寄语"};
                YYSDK.getInstance().showBottomListMenu(mContext, "选择您要更新的资源包", bags, new OnSelectListener() {
                    @Override
                    public void onSelect(int selectIndex, final String selectValue) {
                        // Each label maps to a remote file name; for example, choosing 成语大全 calls
                        // downDialog with chengyu. A value that matches no branch falls through
                        // silently.
                        if (selectValue.equals("唐诗宋词")) {// 唐诗宋词
                            downDialog(selectValue, "poetry_poetry");
                        } else if (selectValue.equals("成语大全")) {// 成语大全
                            downDialog(selectValue, "chengyu");
                        } else if (selectValue.equals("世界名画")) {// 世界名画
                            downDialog(selectValue, "paintings");
                        } else if (selectValue.equals("英语单词")) {// 英语单词
                            downDialog(selectValue, "english_word");
                        } else if (selectValue.equals("见多识广")) {// 见多识广
                            downDialog(selectValue, "knowledge");
                        } else if (selectValue.equals("每日寄语")) {// 每日寄语
                            downDialog(selectValue, "famous");
                        }
                    }
                });
                break;
        }
    }

    private void downDialog(final String bagName, final String fileName) {
        // Asks for confirmation before any network work starts. bagName picks which search method
        // runs, fileName is passed on unchanged as the search key, and cancel does nothing.
        YYSDK.getInstance().showSure(mContext, "是否要更新《" + bagName + "》资源包？", "", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // These are the same label comparisons as in the menu handler, so both sets of
                // strings must stay in step.
                if (bagName.equals("唐诗宋词")) {// 唐诗宋词
                    searchPoetryList(YYOSSSDK.FileEnum.File, fileName);
                } else if (bagName.equals("成语大全")) {// 成语大全
                    searchChengYuList(YYOSSSDK.FileEnum.File, fileName);
                } else if (bagName.equals("世界名画")) {// 世界名画
                    searchPaintsList(YYOSSSDK.FileEnum.File, fileName);
                } else if (bagName.equals("英语单词")) {// 英语单词
                    searchWordsList(YYOSSSDK.FileEnum.File, fileName);
                } else if (bagName.equals("见多识广")) {// 见多识广
                    searchKnowledgeList(YYOSSSDK.FileEnum.File, fileName);
                } else if (bagName.equals("每日寄语")) {// 每日寄语
                    searchFamousList(YYOSSSDK.FileEnum.File, fileName);
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    // 寄语
    private void searchFamousList(final YYOSSSDK.FileEnum fileEnum, final String fileName) {
        // Searches remote storage for fileName. The result is posted to the UI thread of mContext
        // because toasts and the permission request follow, and the cast requires mContext to be
        // an Activity.
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String errorMessage, final List<YYOSSSDK.FileBean> fileBeanList) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {// 成功
                            // An empty list is a successful search with nothing to fetch, so it is
                            // reported as a warning rather than an error.
                            if (fileBeanList.size() == 0) {// 长度为0
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {// 有值
                                // Only the first match is used even if the search returns several
                                // files. Its file name becomes the local name and its url the
                                // download source.
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                // Storage permission is requested before the download because the
                                // file is written under external storage. The inner isSuccess is
                                // the permission result and shadows the search flag.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImgFamous(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {// 失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    // 寄语
    private void downImgFamous(final String fileName, String url) {
        // The target folder sits under the external storage root. mkdirs creates any missing
        // parent folders, and its return value is not checked.
        String downPath = Environment.getExternalStorageDirectory() + "/AAAA";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // OkHttpUtils fetches url and writes the body into dir under fileName. onResponse then
        // receives that file, while onError ends the chain instead.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Any network or write failure stops the refresh here, so nothing reaches
                        // the database.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // 通过回调获取JSON文件地址，
                        String jsonPath = response.getAbsolutePath();
                        // 解析出json内容
                        String jsonString = SettingFragment.readFile(jsonPath);
                        // readFile returns an empty string if the file is missing and null on a
                        // read error. Its result goes to ArrayGson unchecked.
                        ArrayGson arrayGson = new ArrayGson();
                        // The downloaded JSON must be a list whose items map onto FamousBean.
                        // ArrayGson turns it into an ArrayList of that class, which addList then
                        // inserts.
                        ArrayList<FamousBean> famousBeanList = arrayGson.fromJsonList(jsonString, FamousBean.class);
                        // 将解析出来的内容添加到本地数据库
                        FamousBeanSqlUtil.getInstance().addList(famousBeanList);
                        // The success toast follows addList, so it appears only after the insert
                        // call has returned.
                        YYSDK.toast(YYSDK.YToastEnum.success, "资源包已更新！");
                    }
                });
    }

    // 见识
    private void searchKnowledgeList(final YYOSSSDK.FileEnum fileEnum, final String fileName) {
        // Same search, empty-check, first-match and permission chain as searchFamousList, ending
        // in downImgKnowledge.
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String errorMessage, final List<YYOSSSDK.FileBean> fileBeanList) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {// 成功
                            if (fileBeanList.size() == 0) {// 长度为0
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {// 有值
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImgKnowledge(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {// 失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    // 见识
    private void downImgKnowledge(final String fileName, String url) {
        // Downloads to the same folder as the other packs, so a later file with the same name
        // replaces this one on disk.
        String downPath = Environment.getExternalStorageDirectory() + "/AAAA";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // 通过回调获取JSON文件地址，
                        String jsonPath = response.getAbsolutePath();
                        // 解析出json内容
                        String jsonString = SettingFragment.readFile(jsonPath);
                        ArrayGson arrayGson = new ArrayGson();
                        // Same parse-and-insert steps as downImgFamous, but the items map onto
                        // KnowledgeBean and go to KnowledgeBeanSqlUtil.
                        ArrayList<KnowledgeBean> knowledgeBeanList = arrayGson.fromJsonList(jsonString, KnowledgeBean.class);
                        // 将解析出来的内容添加到本地数据库
                        KnowledgeBeanSqlUtil.getInstance().addList(knowledgeBeanList);
                        YYSDK.toast(YYSDK.YToastEnum.success, "资源包已更新！");
                    }
                });
    }

    // 单词
    private void searchWordsList(final YYOSSSDK.FileEnum fileEnum, final String fileName) {
        // Same chain as searchFamousList, ending in downImgWord.
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String errorMessage, final List<YYOSSSDK.FileBean> fileBeanList) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {// 成功
                            if (fileBeanList.size() == 0) {// 长度为0
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {// 有值
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImgWord(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {// 失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    // 单词
    private void downImgWord(final String fileName, String url) {
        String downPath = Environment.getExternalStorageDirectory() + "/AAAA";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // 通过回调获取JSON文件地址，
                        String jsonPath = response.getAbsolutePath();
                        // 解析出json内容
                        String jsonString = SettingFragment.readFile(jsonPath);
                        ArrayGson arrayGson = new ArrayGson();
                        // Items map onto WordBean and are inserted through WordBeanSqlUtil;
                        // otherwise this matches downImgFamous.
                        ArrayList<WordBean> wordBeanList = arrayGson.fromJsonList(jsonString, WordBean.class);
                        // 将解析出来的内容添加到本地数据库
                        WordBeanSqlUtil.getInstance().addList(wordBeanList);
                        YYSDK.toast(YYSDK.YToastEnum.success, "资源包已更新！");
                    }
                });
    }

    // 世界名画
    private void searchPaintsList(final YYOSSSDK.FileEnum fileEnum, final String fileName) {
        // Same chain as searchFamousList, ending in downImgPaint.
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String errorMessage, final List<YYOSSSDK.FileBean> fileBeanList) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {// 成功
                            if (fileBeanList.size() == 0) {// 长度为0
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {// 有值
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImgPaint(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {// 失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    // 世界名画
    private void downImgPaint(final String fileName, String url) {
        String downPath = Environment.getExternalStorageDirectory() + "/AAAA";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // 通过回调获取JSON文件地址，
                        String jsonPath = response.getAbsolutePath();
                        // 解析出json内容
                        String jsonString = SettingFragment.readFile(jsonPath);
                        ArrayGson arrayGson = new ArrayGson();
                        // Items map onto PaintBean and are inserted through PaintBeanSqlUtil.
                        ArrayList<PaintBean> paintBeanList = arrayGson.fromJsonList(jsonString, PaintBean.class);
                        // 将解析出来的内容添加到本地数据库
                        PaintBeanSqlUtil.getInstance().addList(paintBeanList);
                        // Unlike the famous, knowledge and word packs, this success toast names
                        // the pack.
                        YYSDK.toast(YYSDK.YToastEnum.success, "《世界名画》资源包已更新！");
                    }
                });
    }

    // 搜索唐诗宋词
    private void searchPoetryList(final YYOSSSDK.FileEnum fileEnum, final String fileName) {
        // Same chain as searchFamousList, ending in downImgPoetry.
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String errorMessage, final List<YYOSSSDK.FileBean> fileBeanList) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {// 成功
                            if (fileBeanList.size() == 0) {// 长度为0
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {// 有值
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImgPoetry(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {// 失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    // 下载唐诗宋词
    private void downImgPoetry(final String fileName, String url) {
        String downPath = Environment.getExternalStorageDirectory() + "/AAAA";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // 通过回调获取JSON文件地址，
                        String jsonPath = response.getAbsolutePath();
                        // 解析出json内容
                        String jsonString = SettingFragment.readFile(jsonPath);
                        ArrayGson arrayGson = new ArrayGson();
                        // Items map onto PoetryBean and are inserted through PoetryBeanSqlUtil.
                        ArrayList<PoetryBean> poetryBeanList = arrayGson.fromJsonList(jsonString, PoetryBean.class);
                        // 将解析出来的内容添加到本地数据库
                        PoetryBeanSqlUtil.getInstance().addList(poetryBeanList);
                        YYSDK.toast(YYSDK.YToastEnum.success, "《唐诗宋词》资源包已更新！");
                    }
                });
    }

    // 搜索成语
    private void searchChengYuList(final YYOSSSDK.FileEnum fileEnum, final String fileName) {
        // Same chain as searchFamousList, ending in downImgChengyu.
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String errorMessage, final List<YYOSSSDK.FileBean> fileBeanList) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {// 成功
                            if (fileBeanList.size() == 0) {// 长度为0
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {// 有值
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downImgChengyu(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {// 失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    // 下载成语
    private void downImgChengyu(final String fileName, String url) {
        String downPath = Environment.getExternalStorageDirectory() + "/AAAA";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // 通过回调获取JSON文件地址，
                        String jsonPath = response.getAbsolutePath();
                        // 解析出json内容
                        String jsonString = SettingFragment.readFile(jsonPath);
                        ArrayGson arrayGson = new ArrayGson();
                        // Items map onto ChengYuBean and are inserted through ChengYuBeanSqlUtil,
                        // followed by a toast that names the pack.
                        ArrayList<ChengYuBean> chengYuBeanList = arrayGson.fromJsonList(jsonString, ChengYuBean.class);
                        // 将解析出来的内容添加到本地数据库
                        ChengYuBeanSqlUtil.getInstance().addList(chengYuBeanList);
                        YYSDK.toast(YYSDK.YToastEnum.success, "《成语大全》资源包已更新！");
                    }
                });
    }

    // 读取字符串
    public static String readFile(String jsonPath) {
        // Reads the whole file as text, line by line, appending each line without its line break.
        // A JSON document split over lines is therefore joined into one string: a first line [ and
        // a second line {} become [{}.
        StringBuilder sb = new StringBuilder();
        File file = new File(jsonPath);
        // A missing file skips the read entirely, so the caller gets an empty string rather than
        // null.
        if (file.exists()) {
            try {
                FileInputStream is = new FileInputStream(file);
                // InputStreamReader without a charset uses the platform default, which on Android
                // is UTF-8.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                // readLine returns null at end of file, which ends the loop. An empty file leaves
                // the builder empty.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Any read failure returns null instead of the partial text read so far.
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }

    /**
     * 获取应用版本名
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            // Looks up this app's own package; flags 0 asks for no extra data beyond the basic
            // package info.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            // Any exception, including one from a null context, is logged and turns into null. The
            // caller concatenates that null into the version label.
            versionName = null;
        }
        return versionName;
    }
}
