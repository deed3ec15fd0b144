/*
 * One shared instance that, after initDbHelp, holds a LineBeanDao for the LineBean_db file; it
 * exposes no data methods itself.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LineBeanSqlUtil {

    private static final LineBeanSqlUtil ourInstance = new LineBeanSqlUtil();

    /**
     * Stays null until initDbHelp is called, and each call replaces it.
     */
    private LineBeanDao mLineBeanDao;

    public static LineBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LineBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "LineBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mLineBeanDao = mDaoSession.getLineBeanDao();
    }
}
