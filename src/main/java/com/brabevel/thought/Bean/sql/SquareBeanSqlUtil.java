/*
 * Keeps one shared instance that opens the database named "SquareBean_db" through greenDAO's
 * DevOpenHelper and stores its SquareBean DAO. The DAO field stays null until initDbHelp runs, and
 * each later call opens the database again and replaces it.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SquareBeanSqlUtil {

    private static final SquareBeanSqlUtil ourInstance = new SquareBeanSqlUtil();

    private SquareBeanDao mSquareBeanDao;

    public static SquareBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SquareBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SquareBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mSquareBeanDao = mDaoSession.getSquareBeanDao();
    }
}
