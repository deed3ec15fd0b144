/*
 * Holds one shared PaintHistoryBeanDao, created by initDbHelp from a session over the
 * PaintHistoryBean_db file; the class itself offers no query or write methods.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class PaintHistoryBeanSqlUtil {

    private static final PaintHistoryBeanSqlUtil ourInstance = new PaintHistoryBeanSqlUtil();

    private PaintHistoryBeanDao mPaintHistoryBeanDao;

    public static PaintHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PaintHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Each SqlUtil in this package opens its own file name, so this DAO reads and writes only
        // PaintHistoryBean_db.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PaintHistoryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mPaintHistoryBeanDao = mDaoSession.getPaintHistoryBeanDao();
    }
}
