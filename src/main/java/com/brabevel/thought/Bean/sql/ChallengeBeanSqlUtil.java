/*
 * Eager singleton over a ChallengeBeanDao on the "ChallengeBean_db" database file. initDbHelp must
 * run first to open the database and set the DAO. searchAll and addList use the DAO directly, with
 * no catch, so calling them earlier throws. Calling initDbHelp again swaps in a DAO from a fresh
 * session.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ChallengeBeanSqlUtil {

    private static final ChallengeBeanSqlUtil ourInstance = new ChallengeBeanSqlUtil();

    private ChallengeBeanDao mChallengeBeanDao;

    public static ChallengeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChallengeBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChallengeBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mChallengeBeanDao = mDaoSession.getChallengeBeanDao();
    }

    public List<ChallengeBean> searchAll() {
        // No where or order clause: every row comes back, in whatever order SQLite returns them.
        return mChallengeBeanDao.queryBuilder().build().list();
    }

    public void addList(List<ChallengeBean> list) {
        // One transaction for the whole list. Entities with an id overwrite that row, and those
        // without one get a new id written back onto them.
        mChallengeBeanDao.insertOrReplaceInTx(list);
    }
}
