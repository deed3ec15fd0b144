/*
 * Single shared entry point that opens the KnowledgeBean_db file through a DaoMaster session and
 * keeps its KnowledgeBeanDao, which addList then uses to write batches.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class KnowledgeBeanSqlUtil {

    private static final KnowledgeBeanSqlUtil ourInstance = new KnowledgeBeanSqlUtil();

    private KnowledgeBeanDao mKnowledgeBeanDao;

    public static KnowledgeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private KnowledgeBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "KnowledgeBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mKnowledgeBeanDao = mDaoSession.getKnowledgeBeanDao();
    }

    public void addList(List<KnowledgeBean> list) {
        // Throws if initDbHelp has not run, since the DAO is still null; rows with an existing id
        // are replaced, all in one transaction.
        mKnowledgeBeanDao.insertOrReplaceInTx(list);
    }
}
