/*
 * Provides one shared access point to the POETRY_STUDY_BEAN table, backed by the database file
 * PoetryStudyBean_db. initDbHelp has to be called before the search and add methods, since they
 * all use the DAO it sets.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class PoetryStudyBeanSqlUtil {

    private static final PoetryStudyBeanSqlUtil ourInstance = new PoetryStudyBeanSqlUtil();

    private PoetryStudyBeanDao mPoetryStudyBeanDao;

    public static PoetryStudyBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PoetryStudyBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Opens the database file for writing, creating it if needed, and keeps only the DAO
        // obtained from a new session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PoetryStudyBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mPoetryStudyBeanDao = mDaoSession.getPoetryStudyBeanDao();
    }

    public List<PoetryStudyBean> searchAll() {
        return mPoetryStudyBeanDao.queryBuilder().build().list();
    }

    /**
     * Finds rows by exact title and returns the first one. If none match or the query throws, it
     * returns null and only prints the stack trace.
     */
    public PoetryStudyBean searchOne(String title) {
        try {
            List<PoetryStudyBean> list = mPoetryStudyBeanDao.queryBuilder().where(PoetryStudyBeanDao.Properties.Title.eq(title)).list();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void add(PoetryStudyBean poetryStudyBean) {
        // Inserts one entity, or replaces the existing row when its id is already set; a null id
        // gets a new row.
        mPoetryStudyBeanDao.insertOrReplace(poetryStudyBean);
    }
}
