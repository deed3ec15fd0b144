/*
 * Singleton that opens the "ChengYuBean_db" database in initDbHelp and keeps its ChengYuBeanDao.
 * addList bulk-writes entries through that DAO, so initDbHelp must be called before addList.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ChengYuBeanSqlUtil {

    private static final ChengYuBeanSqlUtil ourInstance = new ChengYuBeanSqlUtil();

    private ChengYuBeanDao mChengYuBeanDao;

    public static ChengYuBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChengYuBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChengYuBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mChengYuBeanDao = mDaoSession.getChengYuBeanDao();
    }

    public void addList(List<ChengYuBean> list) {
        // Writes the whole list in one transaction, so a failure part way through rolls back the
        // batch. Entries with an existing id replace that row, and entries with a null id are
        // appended.
        mChengYuBeanDao.insertOrReplaceInTx(list);
    }
}
