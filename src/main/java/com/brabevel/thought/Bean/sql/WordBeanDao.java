/*
 * Maps WordBean objects to and from the WORD_BEAN table for greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema. bindValues writes id, english, chinese,
 * type and grade into a prepared statement at positions 1 to 5, and readEntity reads them back
 * from cursor columns offset+0 to offset+4 in the same order. The key methods tie the _id column
 * to the entity's id. Adding or moving a column means changing Properties, the CREATE statement,
 * both bindValues methods, both readEntity methods and the WordBean constructor together.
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
 * DAO for table "WORD_BEAN".
*/
public class WordBeanDao extends AbstractDao<WordBean, Long> {

    public static final String TABLENAME = "WORD_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column _id, which is cursor index offset+0 and bind
         * index 1; each later property's ordinal is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property English = new Property(1, String.class, "english", false, "ENGLISH");
        public final static Property Chinese = new Property(2, String.class, "chinese", false, "CHINESE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * Grade has ordinal 4, so it is bound at position 5 and read from cursor column offset+4.
         */
        public final static Property Grade = new Property(4, String.class, "grade", false, "GRADE");
    }

    public WordBeanDao(DaoConfig config) {
        super(config);
    }

    public WordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the statement does nothing when the table already exists,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four text columns have no constraints, so duplicate words and null values are all
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENGLISH\" TEXT," + // 1: english
                "\"CHINESE\" TEXT," + // 2: chinese
                "\"TYPE\" TEXT," + // 3: type
                "\"GRADE\" TEXT );"); // 4: grade
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordBean entity) {
        // Clearing first makes a reused statement bind NULL for a null field, rather than keep the
        // value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL, so the AUTOINCREMENT column assigns a new row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String english = entity.getEnglish();
        // Each null text field is skipped and stays NULL, so an entity with only english set
        // stores NULL in the other three text columns.
        if (english != null) {
            stmt.bindString(2, english);
        }

        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(3, chinese);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(5, grade);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordBean entity) {
        // This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement;
        // its bindings must stay the same as the method above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String english = entity.getEnglish();
        if (english != null) {
            stmt.bindString(2, english);
        }

        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(3, chinese);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(5, grade);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in a wider cursor row, so with offset 3 the
        // key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WordBean readEntity(Cursor cursor, int offset) {
        // Checking each column for NULL first keeps a null value null, since reading a NULL column
        // as a String gives no distinct marker here.
        WordBean entity = new WordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // english
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chinese
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // grade
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WordBean entity, int offset) {
        // Fills an existing instance in place, writing every field including null ones, so no
        // stale value from the old row is left behind.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnglish(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChinese(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrade(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(WordBean entity, long rowId) {
        // Writes the new row id back, so an entity inserted with a null id that becomes row 7 then
        // has id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WordBean entity) {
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
