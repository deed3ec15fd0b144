/*
 * Maps HistoryDetailBean to the eight-column HISTORY_DETAIL_BEAN table for greenDAO: an id key
 * followed by seven text columns. Property ordinals 0 to 7 fix every position. createTable
 * declares the columns in that order, bindValues writes field n to parameter n + 1, and both
 * readEntity variants read field n from cursor position offset + n. The table has no constraint
 * beyond the key, so beans with null ids and identical values are stored as separate rows.
 */
package com.brabevel.thought.Bean.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_DETAIL_BEAN".
*/
public class HistoryDetailBeanDao extends AbstractDao<HistoryDetailBean, Long> {

    public static final String TABLENAME = "HISTORY_DETAIL_BEAN";

    /**
     * Each entry gives the ordinal, Java type, field name, primary-key flag and column name for
     * one field. Query conditions such as Properties.Time.eq are built from these entries. The
     * ordinal must match the position used in binding and reading below.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Today = new Property(2, String.class, "today", false, "TODAY");
        public final static Property Day = new Property(3, String.class, "day", false, "DAY");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, String.class, "month", false, "MONTH");
        public final static Property Img = new Property(7, String.class, "img", false, "IMG");
    }

    public HistoryDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every non-key column is plain TEXT without NOT NULL, so any of these fields may be saved
        // as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TODAY\" TEXT," + // 2: today
                "\"DAY\" TEXT," + // 3: day
                "\"TITLE\" TEXT," + // 4: title
                "\"YEAR\" TEXT," + // 5: year
                "\"MONTH\" TEXT," + // 6: month
                "\"IMG\" TEXT );"); // 7: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDetailBean entity) {
        // The statement is reused across entities, so bindings are cleared before the null checks.
        // Any parameter that is skipped then falls back to NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null nothing is bound, and the AUTOINCREMENT key receives the next row
            // id, which updateKeyAfterInsert copies back.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String today = entity.getToday();
        if (today != null) {
            stmt.bindString(3, today);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(4, day);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }

        String img = entity.getImg();
        if (img != null) {
            // Parameter 8 is the last one and matches ordinal 7 for img.
            stmt.bindString(8, img);
        }
    }

    /**
     * Makes the same eight bindings as the DatabaseStatement version above, written against
     * SQLiteStatement. The two versions must bind identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDetailBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String today = entity.getToday();
        if (today != null) {
            stmt.bindString(3, today);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(4, day);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null for a NULL key instead of
        // Cursor.getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from positions offset + 0 through offset + 7. For example, with offset
        // 8, time comes from index 9 and img from index 15.
        HistoryDetailBean entity = new HistoryDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // today
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // day
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // img
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryDetailBean entity, int offset) {
        // Overwrites all eight fields of an existing bean in place, and sets a field to null
        // whenever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryDetailBean entity, long rowId) {
        // Stores the generated row id on the entity and returns it, so the bean can be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryDetailBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryDetailBean entity) {
        // Reports a key only when id is non-null; an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
