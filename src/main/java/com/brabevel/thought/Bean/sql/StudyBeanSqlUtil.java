/*
 * Keeps one shared instance that opens the database named "StudyBean_db" and stores its StudyBean
 * DAO, then looks up and saves rows by type. initDbHelp must run first, because the DAO field is
 * null until then.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class StudyBeanSqlUtil {

    private static final StudyBeanSqlUtil ourInstance = new StudyBeanSqlUtil();

    private StudyBeanDao mStudyBeanDao;

    public static StudyBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private StudyBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "StudyBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mStudyBeanDao = mDaoSession.getStudyBeanDao();
    }

    /**
     * Returns the first row whose TYPE equals type; the UNIQUE column allows at most one match for
     * a non-null type. Returns null when nothing matches or when any exception is thrown,
     * including for a DAO that was never set.
     */
    public StudyBean searchObject(String type) {
        try {
            List<StudyBean> list = mStudyBeanDao.queryBuilder().where(StudyBeanDao.Properties.Type.eq(type)).list();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * INSERT OR REPLACE also removes an existing row that has the same type, because of the UNIQUE
     * constraint, so saving a new bean for an existing type replaces that row.
     */
    public void add(StudyBean studyBean) {
        mStudyBeanDao.insertOrReplace(studyBean);
    }
}
