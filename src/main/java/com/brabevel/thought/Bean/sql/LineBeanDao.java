/*
 * Lets the greenDAO base class store LineBean objects in the LINE_BEAN table and load them back.
 * Saving runs bindValues over a reused statement, loading runs readEntity or readKey on a cursor,
 * and an insert ends in updateKeyAfterInsert, which puts the new key on the object. Ordinals from
 * Properties fix the column order for all of these.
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
 * DAO for table "LINE_BEAN".
*/
public class LineBeanDao extends AbstractDao<LineBean, Long> {

    public static final String TABLENAME = "LINE_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Time is a TEXT column, so values are stored and compared as strings, not as timestamps.
         */
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }

    public LineBeanDao(DaoConfig config) {
        super(config);
    }

    public LineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineBean entity) {
        // Prevents a null time from carrying over the previous row's binding; an unbound slot is
        // stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the key and index 2 the time; with id 7 and time null, only index 1 is
            // bound.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineBean readEntity(Cursor cursor, int offset) {
        // The column at offset holds the key and offset plus 1 the time; with offset 0 they are
        // the first two columns, and NULL yields null.
        LineBean entity = new LineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineBean entity, long rowId) {
        // Gives the caller's object the key SQLite just assigned, so later updates or deletes of
        // it target the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineBean entity) {
        // Only a null id counts as missing; an id of 0 is still a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
