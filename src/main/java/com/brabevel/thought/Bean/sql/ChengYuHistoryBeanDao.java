/*
 * Translates between ChengYuHistoryBean objects and the two-column CHENG_YU_HISTORY_BEAN table for
 * greenDAO. Each Properties ordinal is the cursor offset used when reading. The same ordinal plus
 * one is the parameter index used when binding. createTable lists the columns in that same order.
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
 * DAO for table "CHENG_YU_HISTORY_BEAN".
*/
public class ChengYuHistoryBeanDao extends AbstractDao<ChengYuHistoryBean, Long> {

    public static final String TABLENAME = "CHENG_YU_HISTORY_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means cursor position offset + 1 and statement parameter 2. Changing it
         * requires matching edits in bindValues and readEntity.
         */
        public final static Property Chengyu = new Property(1, String.class, "chengyu", false, "CHENGYU");
    }

    public ChengYuHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public ChengYuHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint produces a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHENG_YU_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHENGYU\" TEXT );"); // 1: chengyu
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHENG_YU_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChengYuHistoryBean entity) {
        // Resetting the bindings keeps values from a previous entity out of this reused statement.
        // A null chengyu is then stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Without an id, SQLite picks the next row id for the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(2, chengyu);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChengYuHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(2, chengyu);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor, so offset alone
        // locates it. A NULL value gives null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChengYuHistoryBean readEntity(Cursor cursor, int offset) {
        ChengYuHistoryBean entity = new ChengYuHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // chengyu
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChengYuHistoryBean entity, int offset) {
        // Overwrites every field of an existing instance, and sets a field to null when its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChengyu(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChengYuHistoryBean entity, long rowId) {
        // rowId is the value SQLite assigned. Storing it makes hasKey return true for this entity
        // from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChengYuHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChengYuHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
