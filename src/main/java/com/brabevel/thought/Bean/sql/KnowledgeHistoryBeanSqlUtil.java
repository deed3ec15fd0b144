/*
 * Opens the KnowledgeHistoryBean_db file once initDbHelp is called and holds the session's
 * KnowledgeHistoryBeanDao in one shared instance; the class offers no read or write methods of its
 * own.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class KnowledgeHistoryBeanSqlUtil {

    private static final KnowledgeHistoryBeanSqlUtil ourInstance = new KnowledgeHistoryBeanSqlUtil();

    private KnowledgeHistoryBeanDao mKnowledgeHistoryBeanDao;

    public static KnowledgeHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private KnowledgeHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "KnowledgeHistoryBean_db", null);
        // Opens or creates the file at this point, so initDbHelp does disk work before it returns.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mKnowledgeHistoryBeanDao = mDaoSession.getKnowledgeHistoryBeanDao();
    }
}
