/*
 * Maps CaseBean onto the CASE_BEAN table for greenDAO's AbstractDao. Properties records each
 * column's index, type and name, and createTable and dropTable run the DDL. bindValues writes
 * entity fields into statement slots 1 to 3, and readKey and readEntity read columns offset+0 to
 * offset+2 from a cursor. The column order must agree across Properties, the CREATE statement, the
 * bind indexes and the cursor offsets. After an insert, updateKeyAfterInsert stores the new row id
 * on the entity.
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
 * DAO for table "CASE_BEAN".
*/
public class CaseBeanDao extends AbstractDao<CaseBean, Long> {

    public static final String TABLENAME = "CASE_BEAN";

    public static class Properties {
        /**
         * The ordinal matches both the cursor position (offset + ordinal) and the bind slot
         * (ordinal + 1). Id is the only primary key and is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
    }

    public CaseBeanDao(DaoConfig config) {
        super(config);
    }

    public CaseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the CREATE statement does nothing when the table already exists,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is UNIQUE, so two rows with the same time cannot coexist. A plain insert with a
        // duplicate time fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CASE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT UNIQUE ," + // 1: time
                "\"IMG_PATH\" TEXT );"); // 2: imgPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CASE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CaseBean entity) {
        // Clearing first means a null field leaves its slot unbound, which is SQL NULL, and cannot
        // carry over a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CaseBean entity) {
        // Same slot mapping as the DatabaseStatement overload above. The two overloads must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset 0 in a plain query
        // over this table reads "_id".
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CaseBean readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first, so NULL in the table comes back as null rather than 0
        // or an empty string.
        CaseBean entity = new CaseBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // imgPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CaseBean entity, int offset) {
        // Same reads as above, but written into an existing instance instead of creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CaseBean entity, long rowId) {
        // Writes the row id from the insert back onto the entity, so later updates and deletes of
        // that object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CaseBean entity) {
        // Tolerates a null entity and returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CaseBean entity) {
        // Unlike getKey, this calls into the entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on this entity type.
        return true;
    }

}
