/*
 * Maps StudyBean objects to and from the STUDY_BEAN table for greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema. bindValues writes id, type and time into a
 * prepared statement at positions 1 to 3, and readEntity reads them from cursor columns offset+0
 * to offset+2. The key methods tie the _id column to the entity's id. Every read and write must
 * keep the column order given in Properties.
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
 * DAO for table "STUDY_BEAN".
*/
public class StudyBeanDao extends AbstractDao<StudyBean, Long> {

    public static final String TABLENAME = "STUDY_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column _id, which is cursor index offset+0 and bind
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * StudyBeanSqlUtil.searchObject uses this property to filter by type.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }

    public StudyBeanDao(DaoConfig config) {
        super(config);
    }

    public StudyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the statement does nothing when the table already exists,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is UNIQUE, so two rows cannot share a non-null type; SQLite still lets several rows
        // have a NULL type.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT UNIQUE ," + // 1: type
                "\"TIME\" TEXT );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyBean entity) {
        // Clearing first makes a reused statement bind NULL for a null field, rather than keep the
        // value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL, so the AUTOINCREMENT column assigns a new row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        // A null type is stored as NULL, and the UNIQUE constraint does not treat it as a
        // duplicate.
        if (type != null) {
            stmt.bindString(2, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in a wider cursor row, so with offset 3 the
        // key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyBean readEntity(Cursor cursor, int offset) {
        StudyBean entity = new StudyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyBean entity, long rowId) {
        // Writes the new row id back, so an entity inserted with a null id that becomes row 7 then
        // has id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyBean entity) {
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
