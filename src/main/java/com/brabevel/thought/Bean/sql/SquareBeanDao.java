/*
 * Maps SquareBean objects to and from the SQUARE_BEAN table for greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema. bindValues writes an entity into a prepared
 * statement by 1-based column position, and readEntity builds or fills an entity from a cursor row
 * by 0-based position from offset. The key methods tie the _id column to the entity's id. All of
 * them must follow the column order given in Properties.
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
 * DAO for table "SQUARE_BEAN".
*/
public class SquareBeanDao extends AbstractDao<SquareBean, Long> {

    public static final String TABLENAME = "SQUARE_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column _id, which is cursor index offset+0 and bind
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }

    public SquareBeanDao(DaoConfig config) {
        super(config);
    }

    public SquareBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the statement does nothing when the table already exists,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SQUARE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQUARE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SquareBean entity) {
        // Clearing first makes a reused statement bind NULL for a null field, rather than keep the
        // value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL, so the AUTOINCREMENT column assigns a new row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SquareBean entity) {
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
        // offset is where this entity's columns start in a wider cursor row, so with offset 3 the
        // key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SquareBean readEntity(Cursor cursor, int offset) {
        SquareBean entity = new SquareBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SquareBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SquareBean entity, long rowId) {
        // Writes the new row id back, so an entity inserted with a null id that becomes row 7 then
        // has id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SquareBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SquareBean entity) {
        // Unlike getKey, this method has no null check on the entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change entities in place, for example setting the key
        // through updateKeyAfterInsert.
        return true;
    }

}
