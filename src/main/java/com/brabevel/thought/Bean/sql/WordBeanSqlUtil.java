/*
 * Single shared access point to the WordBean table. initDbHelp opens or creates the writable
 * SQLite database WordBean_db through the DAO master's open helper and keeps the DAO from a new
 * session. searchAll and addList then read and write through that DAO.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class WordBeanSqlUtil {

    private static final WordBeanSqlUtil ourInstance = new WordBeanSqlUtil();

    /**
     * Null until initDbHelp runs, so both query methods need that call first.
     */
    private WordBeanDao mWordBeanDao;

    public static WordBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private WordBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "WordBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mWordBeanDao = mDaoSession.getWordBeanDao();
    }

    public List<WordBean> searchAll() {
        return mWordBeanDao.queryBuilder().build().list();
    }

    public void addList(List<WordBean> list) {
        mWordBeanDao.insertOrReplaceInTx(list);
    }
}
