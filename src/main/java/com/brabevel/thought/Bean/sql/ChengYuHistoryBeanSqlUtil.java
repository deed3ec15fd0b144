/*
 * Keeps one greenDAO DAO for ChengYuHistoryBean rows in a process-wide singleton. initDbHelp opens
 * the file ChengYuHistoryBean_db, builds a session and stores its DAO, and every other method
 * works through that field. initDbHelp must run first: until then, add, addList, update, delByID
 * and searchAll throw a NullPointerException, while delAll, searchOne, searchList and
 * searchListByLike catch it and return nothing, null or an empty list.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语历史数据库管理类
 */
public class ChengYuHistoryBeanSqlUtil {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, and the private
     * constructor keeps it the only instance.
     */
    private static final ChengYuHistoryBeanSqlUtil ourInstance = new ChengYuHistoryBeanSqlUtil();
    private ChengYuHistoryBeanDao mChengYuHistoryBeanDao;

    public static ChengYuHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChengYuHistoryBeanSqlUtil() {
    }

    //初始化数据库工具类
    public void initDbHelp(Context context) {
        //链接数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChengYuHistoryBean_db", null);
        // The first writable open runs DevOpenHelper.onCreate, which creates the tables of every
        // DAO in DaoMaster, not only this one; a file with an older stored schema is wiped and
        // rebuilt.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        mChengYuHistoryBeanDao = mDaoSession.getChengYuHistoryBeanDao();

    }

//插入
    public void add(ChengYuHistoryBean bean) {
        // insertOrReplace overwrites a row with the same primary key instead of failing, so adding
        // an existing bean updates it.
        mChengYuHistoryBeanDao.insertOrReplace(bean);
    }

//插入（增加）一堆数据(对象)
    public void addList(List<ChengYuHistoryBean> list) {
        mChengYuHistoryBeanDao.insertOrReplaceInTx(list);
    }

//更新数据（改）
    public void update(ChengYuHistoryBean bean) {
        mChengYuHistoryBeanDao.update(bean);
    }

//删除数据（根据成语）
    public void delByID(String chengyu){
        // Deletes every row whose chengyu equals the argument, not only the first; with no match
        // nothing is deleted.
        ArrayList<ChengYuHistoryBean> mList = (ArrayList<ChengYuHistoryBean>) mChengYuHistoryBeanDao.queryBuilder()
                .where(ChengYuHistoryBeanDao.Properties.Chengyu.eq(chengyu)).list();
        if (mList.size() > 0) {
            mChengYuHistoryBeanDao.deleteInTx(mList);
        }
    }

//删除数据（所有）
    public void delAll() {
        try {
            List<ChengYuHistoryBean> beans = mChengYuHistoryBeanDao.queryBuilder().build().list();
            // Any failure here is printed and not rethrown, so the caller cannot tell whether rows
            // were removed.
            mChengYuHistoryBeanDao.deleteInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //查询数据（仅仅一个）
    public ChengYuHistoryBean searchOne(String chengyu){
        List<ChengYuHistoryBean> mList = new ArrayList<>();
        try {
            mList = (ArrayList<ChengYuHistoryBean>) mChengYuHistoryBeanDao.queryBuilder()
                    .where(ChengYuHistoryBeanDao.Properties.Chengyu.eq(chengyu)).list();
            if (mList == null){
                return null;
            }else {
                if (mList.size() > 0){
                    // Several rows may share a chengyu; only the first one the unordered query
                    // returns is used.
                    return  mList.get(0);
                }else {
                    return null;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    //查询数据（根据获取的值进行匹配列表，this）
    public List<ChengYuHistoryBean> searchList(String chengyu) {
        ArrayList<ChengYuHistoryBean> mList = new ArrayList<>();
        try {
            mList = (ArrayList<ChengYuHistoryBean>) mChengYuHistoryBeanDao.queryBuilder()
                    .where(ChengYuHistoryBeanDao.Properties.Chengyu.eq(chengyu)).list();
            if (mList == null) {
                mList = new ArrayList<>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception, so a failed query yields the initial
            // empty list.
            return mList;
        }
    }

    //查询数据（根据获取的值进行模糊匹配列表，this）
    public List<ChengYuHistoryBean> searchListByLike(String chengyu) {
        ArrayList<ChengYuHistoryBean> mList = new ArrayList<>();
        try {
            mList = (ArrayList<ChengYuHistoryBean>) mChengYuHistoryBeanDao.queryBuilder()
                    .where(ChengYuHistoryBeanDao.Properties.Chengyu.like("%"+chengyu+"%")).list();
            if (mList == null) {
                mList = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return mList;
        }
    }

    //查询数据（查询所有）
    public List<ChengYuHistoryBean> searchAll(){
        List<ChengYuHistoryBean> beans = mChengYuHistoryBeanDao.queryBuilder().build().list();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        return beans;
    }

}
