/*
 * Single shared access point to the WORD_HISTORY_BEAN table, laid out like WordBeanSqlUtil.
 * initDbHelp opens the writable database WordHistoryBean_db and keeps its DAO, which searchAll and
 * addList then use.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class WordHistoryBeanSqlUtil {

    private static final WordHistoryBeanSqlUtil ourInstance = new WordHistoryBeanSqlUtil();

    private WordHistoryBeanDao mWordHistoryBeanDao;

    public static WordHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private WordHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "WordHistoryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mWordHistoryBeanDao = mDaoSession.getWordHistoryBeanDao();
    }

    public List<WordHistoryBean> searchAll() {
        return mWordHistoryBeanDao.queryBuilder().build().list();
    }

    public void addList(List<WordHistoryBean> list) {
        // Writes the whole list in one transaction; an entity whose id matches an existing row
        // replaces it.
        mWordHistoryBeanDao.insertOrReplaceInTx(list);
    }
}
