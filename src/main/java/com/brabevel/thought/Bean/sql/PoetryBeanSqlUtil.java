/*
 * Keeps one shared PoetryBeanDao and wraps the few POETRY_BEAN queries the app needs. initDbHelp
 * must run before any other method; until then the DAO field is null.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class PoetryBeanSqlUtil {

    private static final PoetryBeanSqlUtil ourInstance = new PoetryBeanSqlUtil();

    private PoetryBeanDao mPoetryBeanDao;

    public static PoetryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PoetryBeanSqlUtil() {
    }

    /**
     * Opens or creates the database file PoetryBean_db and keeps only the DAO. Calling it again
     * replaces the DAO with one from a new helper.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PoetryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mPoetryBeanDao = mDaoSession.getPoetryBeanDao();
    }

    public List<PoetryBean> searchAll() {
        return mPoetryBeanDao.queryBuilder().build().list();
    }

    /**
     * Returns the first row whose title equals the argument. It returns null when nothing matches
     * or when the query throws, since the exception is only printed.
     */
    public PoetryBean searchOne(String title) {
        try {
            List<PoetryBean> list = mPoetryBeanDao.queryBuilder().where(PoetryBeanDao.Properties.Title.eq(title)).list();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addList(List<PoetryBean> list) {
        // Writes the whole list in one transaction. An entity whose id matches an existing row
        // replaces that row, and one with a null id becomes a new row.
        mPoetryBeanDao.insertOrReplaceInTx(list);
    }
}
