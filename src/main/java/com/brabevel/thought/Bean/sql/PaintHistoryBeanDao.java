/*
 * Stores PaintHistoryBean objects in the two-column PAINT_HISTORY_BEAN table, _id and NAME, and
 * loads them back, driven by the greenDAO base class. bindValues fills save statements, readEntity
 * and readKey read cursor rows, and updateKeyAfterInsert hands the new key to the saved object.
 * Key at ordinal 0 and name at ordinal 1 is the layout every method relies on.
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
 * DAO for table "PAINT_HISTORY_BEAN".
*/
public class PaintHistoryBeanDao extends AbstractDao<PaintHistoryBean, Long> {

    public static final String TABLENAME = "PAINT_HISTORY_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public PaintHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public PaintHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an AUTOINCREMENT integer key, so ids only grow and a deleted row's id is not
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PAINT_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT );"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAINT_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaintHistoryBean entity) {
        // Clearing keeps a previous entity's name from leaking into this row when name is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaintHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 holds the key; when id is null nothing is bound there and SQLite chooses it
            // on insert.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaintHistoryBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the key is column 0 and the name column 1; NULL in either maps to null.
        PaintHistoryBean entity = new PaintHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaintHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaintHistoryBean entity, long rowId) {
        // Returns the same id it stores, as a Long, for the base class to use as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaintHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaintHistoryBean entity) {
        // True for any non-null id, including 0.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
