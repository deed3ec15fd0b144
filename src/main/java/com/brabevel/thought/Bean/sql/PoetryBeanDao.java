/*
 * Maps PoetryBean objects to rows of the POETRY_BEAN SQLite table for greenDAO's AbstractDao,
 * which calls the overrides here whenever it inserts, loads or refreshes an entity. Properties
 * gives each field an ordinal and a column name. That ordinal is the column's position in
 * createTable and its cursor offset in readEntity, and the ordinal plus one is its bind index in
 * bindValues, so all three must change together. The _id column is the key: updateKeyAfterInsert
 * writes the new row id back into the entity, and getKey and hasKey read it from there.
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
 * DAO for table "POETRY_BEAN".
*/
public class PoetryBeanDao extends AbstractDao<PoetryBean, Long> {

    /**
     * Table name; createTable and dropTable spell the same name as literals, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "POETRY_BEAN";

    /**
     * Column metadata used to build queries, as in Title.eq(title). The first argument is the
     * ordinal, true marks the primary key, and the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Detail = new Property(6, String.class, "detail", false, "DETAIL");
        public final static Property Zhushi = new Property(7, String.class, "zhushi", false, "ZHUSHI");
        public final static Property Yiwen = new Property(8, String.class, "yiwen", false, "YIWEN");
        public final static Property Shangxi = new Property(9, String.class, "shangxi", false, "SHANGXI");
    }

    public PoetryBeanDao(DaoConfig config) {
        super(config);
    }

    public PoetryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads column i
        // at offset + i. AUTOINCREMENT makes SQLite hand out ids that are not reused after rows
        // are deleted. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"POETRY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"GRADE\" TEXT," + // 2: grade
                "\"TIME\" TEXT," + // 3: time
                "\"TYPE\" TEXT," + // 4: type
                "\"AUTHOR\" TEXT," + // 5: author
                "\"DETAIL\" TEXT," + // 6: detail
                "\"ZHUSHI\" TEXT," + // 7: zhushi
                "\"YIWEN\" TEXT," + // 8: yiwen
                "\"SHANGXI\" TEXT );"); // 9: shangxi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POETRY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PoetryBean entity) {
        // Clearing comes first because the statement is reused. A field that is null now is simply
        // not bound, so without the clear its slot would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        // The bind index is the ordinal plus one, since SQLite parameters count from 1. A null id
        // leaves _id unbound, so SQLite assigns a fresh row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each text field follows the same rule: it is bound only when non-null, and otherwise the
        // column is stored as NULL. Title has ordinal 1 and binds at index 2, and so on up to
        // Shangxi at index 10.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }

        String zhushi = entity.getZhushi();
        if (zhushi != null) {
            stmt.bindString(8, zhushi);
        }

        String yiwen = entity.getYiwen();
        if (yiwen != null) {
            stmt.bindString(9, yiwen);
        }

        String shangxi = entity.getShangxi();
        if (shangxi != null) {
            stmt.bindString(10, shangxi);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PoetryBean entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android statement. Keep
        // the two identical, or stored rows would depend on which statement type the base class
        // happens to use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }

        String zhushi = entity.getZhushi();
        if (zhushi != null) {
            stmt.bindString(8, zhushi);
        }

        String yiwen = entity.getYiwen();
        if (yiwen != null) {
            stmt.bindString(9, yiwen);
        }

        String shangxi = entity.getShangxi();
        if (shangxi != null) {
            stmt.bindString(10, shangxi);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset. isNull is checked first so
        // that a NULL _id yields null rather than whatever getLong returns for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PoetryBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For a plain select it is
        // 0; with offset 3, title would be read from column 4. Every column goes through isNull,
        // so absent values stay null in the new entity.
        PoetryBean entity = new PoetryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grade
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zhushi
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // yiwen
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // shangxi
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PoetryBean entity, int offset) {
        // Refills an existing entity in place, reading the same columns in the same order as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZhushi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYiwen(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShangxi(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(PoetryBean entity, long rowId) {
        // Called after an insert with SQLite's new row id, so an entity inserted with a null id
        // carries its assigned id afterwards. The boxed return value is that same key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PoetryBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PoetryBean entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument. It is
        // true only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that PoetryBean instances may be modified in place, which updateKeyAfterInsert
        // and the refilling readEntity both rely on.
        return true;
    }

}
