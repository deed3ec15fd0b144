/*
 * Eager singleton that wraps one CaseBeanDao on its own database file, "CaseBean_db". initDbHelp
 * must run before searchOne. Until then mCaseBeanDao is null, and searchOne's catch turns the
 * failure into a null result. Each later call to initDbHelp opens a new helper and session and
 * replaces the DAO.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class CaseBeanSqlUtil {

    private static final CaseBeanSqlUtil ourInstance = new CaseBeanSqlUtil();

    private CaseBeanDao mCaseBeanDao;

    public static CaseBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private CaseBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "CaseBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        // Only the DAO is kept. The helper, database, master and session stay reachable through
        // it.
        mCaseBeanDao = mDaoSession.getCaseBeanDao();
    }

    public CaseBean searchOne(String time) {
        try {
            // TIME is UNIQUE, so at most one row matches, and get(0) is that row.
            List<CaseBean> list = mCaseBeanDao.queryBuilder().where(CaseBeanDao.Properties.Time.eq(time)).list();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            // Any failure, including a call made before initDbHelp, is printed and ends up
            // returning null, the same result as no match.
            e.printStackTrace();
        }
        return null;
    }
}
