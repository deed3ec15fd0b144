/*
 * Singleton gateway to the "HistoryDayBean_db" database. initDbHelp opens it and stores a
 * HistoryDayBeanDao. searchAll lists every row, searchOne finds the row for a given time, and add
 * saves one bean. The DAO field stays null until initDbHelp runs, so initDbHelp must be called
 * first.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class HistoryDayBeanSqlUtil {

    private static final HistoryDayBeanSqlUtil ourInstance = new HistoryDayBeanSqlUtil();

    private HistoryDayBeanDao mHistoryDayBeanDao;

    public static HistoryDayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HistoryDayBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "HistoryDayBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mHistoryDayBeanDao = mDaoSession.getHistoryDayBeanDao();
    }

    public List<HistoryDayBean> searchAll() {
        return mHistoryDayBeanDao.queryBuilder().build().list();
    }

    public HistoryDayBean searchOne(String time) {
        try {
            // Because TIME is UNIQUE, the list holds zero or one bean. Any exception is printed
            // and treated as no match, so a caller gets null both when the time is not found and
            // when the query fails.
            List<HistoryDayBean> list = mHistoryDayBeanDao.queryBuilder().where(HistoryDayBeanDao.Properties.Time.eq(time)).list();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void add(HistoryDayBean historyDayBean) {
        mHistoryDayBeanDao.insertOrReplace(historyDayBean);
    }
}
