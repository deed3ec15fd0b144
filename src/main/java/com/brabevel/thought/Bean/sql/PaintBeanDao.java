/*
 * Translates between PaintBean objects and the five-column PAINT_BEAN table for the greenDAO base
 * class. The base class calls bindValues to fill statements from an object, readEntity and readKey
 * to rebuild objects from cursor rows, and updateKeyAfterInsert once SQLite has assigned a key.
 * Every method uses ordinals 0 to 4 from Properties, id, name, author, img, detail, so a column
 * change must touch the table definition, both bind methods and both read methods.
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
 * DAO for table "PAINT_BEAN".
*/
public class PaintBeanDao extends AbstractDao<PaintBean, Long> {

    public static final String TABLENAME = "PAINT_BEAN";

    /**
     * Property order is column order; field and column names differ only in case, apart from id
     * mapping to _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
    }

    public PaintBeanDao(DaoConfig config) {
        super(config);
    }

    public PaintBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAINT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"AUTHOR\" TEXT," + // 2: author
                "\"IMG\" TEXT," + // 3: img
                "\"DETAIL\" TEXT );"); // 4: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAINT_BEAN\"";
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaintBean entity) {
        // A reused statement may still hold the previous painting's values; clearing makes each
        // null field end up as NULL instead.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus 1. Example: id null, name "Lake", author null, img
            // "a.png", detail null binds indices 2 and 4, stores NULL in AUTHOR and DETAIL, and
            // lets AUTOINCREMENT pick _id.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaintBean entity) {
        // Same five bindings for the platform statement type; change both methods together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaintBean readEntity(Cursor cursor, int offset) {
        // Column offset plus n feeds the nth constructor argument; with offset 0, img is column 3
        // and detail column 4, and NULL becomes null.
        PaintBean entity = new PaintBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaintBean entity, int offset) {
        // Reloads an existing object, replacing all five fields, so a field that is now NULL in
        // the row becomes null here too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaintBean entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the row id from the insert is the key itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaintBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaintBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
