/*
 * Eager singleton around FamousBeanDao. initDbHelp opens the "FamousBean_db" database and keeps
 * the DAO, and addList then bulk-saves entries. addList needs initDbHelp to have run, because the
 * DAO field is null until then.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class FamousBeanSqlUtil {

    private static final FamousBeanSqlUtil ourInstance = new FamousBeanSqlUtil();

    private FamousBeanDao mFamousBeanDao;

    public static FamousBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FamousBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "FamousBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mFamousBeanDao = mDaoSession.getFamousBeanDao();
    }

    public void addList(List<FamousBean> list) {
        // One transaction covers the whole list, so either every entry is saved or, on failure,
        // none are.
        mFamousBeanDao.insertOrReplaceInTx(list);
    }
}
