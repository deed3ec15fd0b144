/*
 * Shared accessor that opens the PaintBean_db file in initDbHelp, keeps the session's
 * PaintBeanDao, and uses it in addList to save batches of PaintBean rows.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class PaintBeanSqlUtil {

    private static final PaintBeanSqlUtil ourInstance = new PaintBeanSqlUtil();

    private PaintBeanDao mPaintBeanDao;

    public static PaintBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PaintBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PaintBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mPaintBeanDao = mDaoSession.getPaintBeanDao();
    }

    public void addList(List<PaintBean> list) {
        // Needs initDbHelp first; writes the whole list in one transaction, replacing any row with
        // the same id.
        mPaintBeanDao.insertOrReplaceInTx(list);
    }
}
