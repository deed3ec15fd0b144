/*
 * Wraps the POINT_BEAN table in the database file PointBean_db behind one shared instance.
 * initDbHelp must run first; the lookup and delete calls both use the DAO it stores.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PointBeanSqlUtil {

    private static final PointBeanSqlUtil ourInstance = new PointBeanSqlUtil();

    private PointBeanDao mPointBeanDao;

    public static PointBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PointBeanSqlUtil() {
    }

    /**
     * Opens the database for writing and keeps the DAO from a fresh session. Calling it again
     * replaces that DAO.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PointBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mPointBeanDao = mDaoSession.getPointBeanDao();
    }

    /**
     * Returns every point whose time equals the argument. Starting from an empty list means a
     * failed query returns an empty list, not null.
     */
    public List<PointBean> searchList(String time) {
        List<PointBean> list = new ArrayList<>();
        try {
            list = mPointBeanDao.queryBuilder().where(PointBeanDao.Properties.Time.eq(time)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches on POINT_TIME, not on _id. Because that column is UNIQUE, a non-null value matches
     * at most one row.
     */
    public void delByID(String pointTime) {
        List<PointBean> list = mPointBeanDao.queryBuilder().where(PointBeanDao.Properties.PointTime.eq(pointTime)).list();
        // Skips the delete transaction when nothing matched.
        if (list.size() > 0) {
            mPointBeanDao.deleteInTx(list);
        }
    }
}
