/*
 * Maps ChengYuBean to the CHENG_YU_BEAN table for greenDAO's AbstractDao. The Properties ordinals
 * fix the column order: each ordinal is the cursor offset in readEntity, and the ordinal plus one
 * is the parameter index in bindValues. createTable declares the columns in the same order. Adding
 * or reordering a field therefore means changing all of these places together.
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
 * DAO for table "CHENG_YU_BEAN".
*/
public class ChengYuBeanDao extends AbstractDao<ChengYuBean, Long> {

    public static final String TABLENAME = "CHENG_YU_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column. Ordinals 1 and 2 below must
         * stay aligned with the CREATE TABLE column list.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Chengyu = new Property(1, String.class, "chengyu", false, "CHENGYU");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
    }

    public ChengYuBeanDao(DaoConfig config) {
        super(config);
    }

    public ChengYuBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHENG_YU_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHENGYU\" TEXT," + // 1: chengyu
                "\"DETAIL\" TEXT );"); // 2: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHENG_YU_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChengYuBean entity) {
        // The statement is reused across entities, so its bindings are cleared first. Any null
        // field skipped below is then written as SQL NULL rather than a value left over from the
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL and the AUTOINCREMENT column assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(2, chengyu);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement variant, but for the platform SQLiteStatement
     * type; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChengYuBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(2, chengyu);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChengYuBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 3 the detail value is read from index 5.
        ChengYuBean entity = new ChengYuBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chengyu
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChengYuBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChengyu(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChengYuBean entity, long rowId) {
        // Copies the row id that SQLite assigned back onto the entity, so later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChengYuBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChengYuBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
