/*
 * Maps QuestionBean objects to the QUESTION_BEAN table for greenDAO's AbstractDao. As in the other
 * DAOs, a field's Properties ordinal is both its column position and its cursor offset, and its
 * bind index is that ordinal plus one. Here the order puts TYPE before TITLE, so indexes differ
 * from the poetry tables even for fields with the same name. All four data columns are nullable
 * TEXT. The auto-increment _id is copied back into the entity after each insert.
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
 * DAO for table "QUESTION_BEAN".
*/
public class QuestionBeanDao extends AbstractDao<QuestionBean, Long> {

    /**
     * Table name; createTable and dropTable repeat it literally.
     */
    public static final String TABLENAME = "QUESTION_BEAN";

    /**
     * Title has ordinal 2 here, so it is read at offset + 2 and bound at index 3, not 1 and 2 as
     * in the poetry DAOs.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ImgQuestion = new Property(3, String.class, "imgQuestion", false, "IMG_QUESTION");
        public final static Property ImgAnswer = new Property(4, String.class, "imgAnswer", false, "IMG_ANSWER");
    }

    public QuestionBeanDao(DaoConfig config) {
        super(config);
    }

    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order defines the ordinals that bindValues and readEntity rely on. AUTOINCREMENT
        // keeps deleted ids from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"IMG_QUESTION\" TEXT," + // 3: imgQuestion
                "\"IMG_ANSWER\" TEXT );"); // 4: imgAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the drop fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // Clearing lets each skipped null field land as NULL instead of keeping a value from an
        // earlier entity on this reused statement.
        stmt.clearBindings();

        // An unbound id leaves SQLite to choose the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Type binds at index 2, title at 3, imgQuestion at 4 and imgAnswer at 5, each only when
        // non-null.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String imgQuestion = entity.getImgQuestion();
        if (imgQuestion != null) {
            stmt.bindString(4, imgQuestion);
        }

        String imgAnswer = entity.getImgAnswer();
        if (imgAnswer != null) {
            stmt.bindString(5, imgAnswer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        // Identical binding for Android's SQLiteStatement. A column change must be made in both
        // overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String imgQuestion = entity.getImgQuestion();
        if (imgQuestion != null) {
            stmt.bindString(4, imgQuestion);
        }

        String imgAnswer = entity.getImgAnswer();
        if (imgAnswer != null) {
            stmt.bindString(5, imgAnswer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // Columns start at offset. With offset 0, type is column 1 and imgAnswer is column 4. Each
        // column is null-checked first.
        QuestionBean entity = new QuestionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgQuestion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // imgAnswer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Refills the given entity in the same order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgQuestion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // Gives an entity inserted with a null id its new row id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionBean entity) {
        // Returns null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // Needs a non-null entity; true once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares QuestionBean mutable, as setId after insert and the refilling readEntity
        // require.
        return true;
    }

}
