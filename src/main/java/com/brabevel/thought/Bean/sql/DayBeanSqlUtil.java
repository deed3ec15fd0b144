/*
 * Process-wide singleton that opens the DayBean_db database and offers add, update, delete and
 * search calls on the DAY_BEAN table, with deletes and searches matched on the TIME column.
 * initDbHelp must run first: until then the DAO field is null and every call fails, though delAll,
 * searchOne, searchList and searchListByLike catch the exception, print it and return nothing,
 * null or an empty list.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DayBeanSqlUtil {

    private static final DayBeanSqlUtil ourInstance = new DayBeanSqlUtil();

    private DayBeanDao mDayBeanDao;

    public static DayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DayBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Each call opens a new helper and session and replaces the stored DAO.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DayBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        mDayBeanDao = mDaoSession.getDayBeanDao();
    }


    public void add(DayBean dayBean) {
        // Because TIME is unique, adding a bean whose time is already stored replaces that row
        // instead of failing.
        mDayBeanDao.insertOrReplace(dayBean);

    }

    public void addList(List<DayBean> dayBeanList) {
        mDayBeanDao.insertOrReplaceInTx(dayBeanList);

    }

    public void update(DayBean dayBean) {
        // Matches the row by the bean's id, not its time.
        mDayBeanDao.update(dayBean);

    }

    public void delByID(String time) {
        // Rows are matched by TIME equal to the argument; the size check skips the delete when
        // nothing matches.
        List<DayBean> dayBeanList = mDayBeanDao.queryBuilder().where(DayBeanDao.Properties.Time.eq(time)).list();
        if(dayBeanList.size()>0){
            mDayBeanDao.deleteInTx(dayBeanList);
        }

    }

    public void delAll() {
        try {
            List<DayBean> dayBeanList = mDayBeanDao.queryBuilder().build().list();
            mDayBeanDao.deleteInTx(dayBeanList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public DayBean searchOne(String time) {
        List<DayBean> dayBeanList=new ArrayList<DayBean>();
        try {
            dayBeanList = mDayBeanDao.queryBuilder().where(DayBeanDao.Properties.Time.eq(time)).list();
            if(dayBeanList!=null&&dayBeanList.size()>0){
                return dayBeanList.get(0);
            }
            return null;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    public List<DayBean> searchList(String time) {
        List<DayBean> dayBeanList = new ArrayList<>();
        try {
             // If the query throws, the assignment never happens and the return in finally hands
             // back the empty list made above, so callers get an empty list instead of the
             // exception.
             dayBeanList = mDayBeanDao.queryBuilder().where(DayBeanDao.Properties.Time.eq(time)).list();
            if(dayBeanList==null){
                dayBeanList=new ArrayList<DayBean>();
                return dayBeanList;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            return dayBeanList;
        }
    }


    public List<DayBean> searchListByLike(String time) {
        List<DayBean> dayBeanList = new ArrayList<>();
        try {
            // The argument is wrapped in %, so any TIME containing it matches; a % or _ inside the
            // argument also acts as a LIKE wildcard.
            dayBeanList = mDayBeanDao.queryBuilder().where(DayBeanDao.Properties.Time.like("%" + time + "%")).list();
            if(dayBeanList==null){
                dayBeanList=new ArrayList<DayBean>();
                return dayBeanList;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            return dayBeanList;
        }
    }


    public List<DayBean> searchAll() {
        // Unlike the other searches, this one has no catch, so a query failure reaches the caller.
        List<DayBean> dayBeanList = mDayBeanDao.queryBuilder().build().list();
        if(dayBeanList==null){
            dayBeanList=new ArrayList<DayBean>();
        }
        return dayBeanList;
    }
}
