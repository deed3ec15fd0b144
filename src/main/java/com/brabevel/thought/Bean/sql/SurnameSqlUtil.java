/*
 * Keeps one shared instance that opens the database named "Surname_db" through greenDAO's
 * DevOpenHelper and stores its Surname DAO. The DAO field stays null until initDbHelp runs, and
 * each later call opens the database again and replaces it.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SurnameSqlUtil {

    private static final SurnameSqlUtil ourInstance = new SurnameSqlUtil();

    private SurnameDao mSurnameDao;

    public static SurnameSqlUtil getInstance() {
        return ourInstance;
    }

    private SurnameSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "Surname_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mSurnameDao = mDaoSession.getSurnameDao();
    }
}
