/*
 * Wraps a greenDAO DAO for ChallengeHistoryBean behind an eagerly created singleton. initDbHelp
 * opens the "ChallengeHistoryBean_db" database and stores the DAO in a field. searchAll and add
 * both use that field, so initDbHelp must run before either of them.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ChallengeHistoryBeanSqlUtil {

    private static final ChallengeHistoryBeanSqlUtil ourInstance = new ChallengeHistoryBeanSqlUtil();

    /**
     * Stays null until initDbHelp runs, and both searchAll and add dereference it.
     */
    private ChallengeHistoryBeanDao mChallengeHistoryBeanDao;

    public static ChallengeHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChallengeHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChallengeHistoryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mChallengeHistoryBeanDao = mDaoSession.getChallengeHistoryBeanDao();
    }

    public List<ChallengeHistoryBean> searchAll() {
        return mChallengeHistoryBeanDao.queryBuilder().build().list();
    }

    public void add(ChallengeHistoryBean challengeHistoryBean) {
        // Inserts the bean, or replaces the existing row when one with the same key is already
        // stored.
        mChallengeHistoryBeanDao.insertOrReplace(challengeHistoryBean);
    }
}
