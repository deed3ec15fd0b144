/*
 * Keeps one shared instance that opens the database named "ScoreBean_db" through greenDAO's
 * DevOpenHelper and stores its ScoreBean DAO. The DAO field stays null until initDbHelp runs, and
 * each later call opens the database again and replaces it.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class ScoreBeanSqlUtil {

    private static final ScoreBeanSqlUtil ourInstance = new ScoreBeanSqlUtil();

    private ScoreBeanDao mScoreBeanDao;

    public static ScoreBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ScoreBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ScoreBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mScoreBeanDao = mDaoSession.getScoreBeanDao();
    }
}
