/*
 * Implements greenDAO persistence for FamousBean on the FAMOUS_BEAN table. bindValues writes id,
 * detail and author to statement parameters 1 to 3. readEntity reads them back from cursor offsets
 * 0 to 2. createTable declares the columns in that same order, and all three follow the Properties
 * ordinals.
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
 * DAO for table "FAMOUS_BEAN".
*/
public class FamousBeanDao extends AbstractDao<FamousBean, Long> {

    public static final String TABLENAME = "FAMOUS_BEAN";

    /**
     * Each ordinal sets both the cursor position and the bind index (ordinal + 1) used below. The
     * three entries must therefore match the column order in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Detail = new Property(1, String.class, "detail", false, "DETAIL");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
    }

    public FamousBeanDao(DaoConfig config) {
        super(config);
    }

    public FamousBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing "IF NOT EXISTS " lets the call succeed on a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAMOUS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DETAIL\" TEXT," + // 1: detail
                "\"AUTHOR\" TEXT );"); // 2: author
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMOUS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamousBean entity) {
        // Clearing the bindings first is what turns each skipped null below into SQL NULL, rather
        // than a value left over from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String detail = entity.getDetail();
        // A null detail or author is stored as NULL, and readEntity maps it back to null.
        if (detail != null) {
            stmt.bindString(2, detail);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the framework SQLiteStatement type, so any change
     * must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FamousBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(2, detail);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FamousBean readEntity(Cursor cursor, int offset) {
        // With offset 0, the row's columns 0, 1 and 2 give id, detail and author. The isNull check
        // turns a NULL id into a null Long, where getLong alone would give 0.
        FamousBean entity = new FamousBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // detail
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // author
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FamousBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FamousBean entity, long rowId) {
        // Writes the newly assigned row id onto the entity, so it is no longer treated as unsaved.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FamousBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamousBean entity) {
        // Only a null id counts as having no key; an id of 0 still counts as present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
