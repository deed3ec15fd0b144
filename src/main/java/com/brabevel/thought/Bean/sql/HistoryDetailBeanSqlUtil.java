/*
 * Shared accessor for history-detail rows: initDbHelp opens a database file and keeps a session's
 * DAO, then searchList reads rows by the Today column and addList writes batches, so initDbHelp
 * must run first.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailBeanSqlUtil {

    private static final HistoryDetailBeanSqlUtil ourInstance = new HistoryDetailBeanSqlUtil();

    /**
     * Null until initDbHelp runs; a second call swaps in a DAO over a newly opened helper.
     */
    private HistoryDetailBeanDao mHistoryDetailBeanDao;

    public static HistoryDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HistoryDetailBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "HistoryDetailBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mHistoryDetailBeanDao = mDaoSession.getHistoryDetailBeanDao();
    }

    public List<HistoryDetailBean> searchList(String today) {
        List<HistoryDetailBean> list = new ArrayList<>();
        try {
            // Exact string match on Today; any exception, such as a null DAO before initDbHelp, is
            // printed and the empty list from above is returned, never null.
            list = mHistoryDetailBeanDao.queryBuilder().where(HistoryDetailBeanDao.Properties.Today.eq(today)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void addList(List<HistoryDetailBean> list) {
        // One transaction for the whole list; a row whose id already exists is replaced, not
        // rejected.
        mHistoryDetailBeanDao.insertOrReplaceInTx(list);
    }
}
