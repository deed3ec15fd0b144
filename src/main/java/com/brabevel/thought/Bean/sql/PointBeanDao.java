/*
 * Maps PointBean objects to the POINT_BEAN table for greenDAO's AbstractDao, using the same
 * ordinal scheme as the other DAOs: ordinal equals column position and cursor offset, and bind
 * index equals ordinal plus one. Unlike the text-only tables, POINT_TIME is UNIQUE, and the x and
 * y floats are stored as REAL NOT NULL. For that reason the coordinates are always bound and read
 * without null checks. The auto-increment _id is written back after insert by
 * updateKeyAfterInsert.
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
 * DAO for table "POINT_BEAN".
*/
public class PointBeanDao extends AbstractDao<PointBean, Long> {

    /**
     * Table name; repeated literally in createTable and dropTable.
     */
    public static final String TABLENAME = "POINT_BEAN";

    /**
     * X and Y are typed float.class, matching the primitive fields, and map to the REAL columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property PointTime = new Property(2, String.class, "pointTime", false, "POINT_TIME");
        public final static Property X = new Property(3, float.class, "x", false, "X");
        public final static Property Y = new Property(4, float.class, "y", false, "Y");
    }

    public PointBeanDao(DaoConfig config) {
        super(config);
    }

    public PointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on POINT_TIME makes a plain insert fail when another row has the same value,
        // while an insert-or-replace deletes the older row instead. NOT NULL on X and Y is always
        // satisfied because the DAO binds them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"POINT_TIME\" TEXT UNIQUE ," + // 2: pointTime
                "\"X\" REAL NOT NULL ," + // 3: x
                "\"Y\" REAL NOT NULL );"); // 4: y
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adding IF EXISTS avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointBean entity) {
        // Clearing first makes skipped null fields bind as NULL rather than keep the previous
        // entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        // A null pointTime is stored as NULL; SQLite's UNIQUE constraint does not treat NULLs as
        // equal to each other.
        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(3, pointTime);
        }

        // The float is widened to double for binding. For example, 1.5f binds as 1.5 and reads
        // back as 1.5f.
        stmt.bindDouble(4, entity.getX());

        stmt.bindDouble(5, entity.getY());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointBean entity) {
        // Same binding as above for the raw SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(3, pointTime);
        }

        stmt.bindDouble(4, entity.getX());

        stmt.bindDouble(5, entity.getY());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PointBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. The two coordinates skip isNull because their
        // columns are NOT NULL, and getFloat narrows the stored REAL back to float.
        PointBean entity = new PointBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pointTime
            cursor.getFloat(offset + 3), // x
            cursor.getFloat(offset + 4) // y
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PointBean entity, int offset) {
        // Refills an existing PointBean in place in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setX(cursor.getFloat(offset + 3));
        entity.setY(cursor.getFloat(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PointBean entity, long rowId) {
        // Writes the new row id into the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PointBean entity) {
        // Null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointBean entity) {
        // Expects a non-null entity, and is true only when its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks PointBean as mutable so its id can be set after insert and its fields refilled.
        return true;
    }

}
