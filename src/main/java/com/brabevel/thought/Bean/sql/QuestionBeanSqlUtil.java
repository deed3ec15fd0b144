/*
 * Keeps one shared instance that owns a greenDAO DAO for question rows: initDbHelp opens the
 * database named "QuestionBean_db" through DevOpenHelper and stores the DAO, then searchList reads
 * rows by type and addList writes a batch. initDbHelp has to run first, because both query methods
 * use the DAO field directly.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class QuestionBeanSqlUtil {

    private static final QuestionBeanSqlUtil ourInstance = new QuestionBeanSqlUtil();

    private QuestionBeanDao mQuestionBeanDao;

    public static QuestionBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private QuestionBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "QuestionBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mQuestionBeanDao = mDaoSession.getQuestionBeanDao();
    }

    /**
     * Any exception, including a DAO that was never set, is printed, and the empty list made first
     * is returned, so callers get an empty list rather than null.
     */
    public List<QuestionBean> searchList(String type) {
        List<QuestionBean> list = new ArrayList<>();
        try {
            list = mQuestionBeanDao.queryBuilder().where(QuestionBeanDao.Properties.Type.eq(type)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * All inserts run in one transaction, and a row whose key matches an existing row replaces it.
     */
    public void addList(List<QuestionBean> list) {
        mQuestionBeanDao.insertOrReplaceInTx(list);
    }
}
