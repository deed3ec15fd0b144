/*
 * Maps ChallengeBean onto the CHALLENGE_BEAN table for greenDAO's AbstractDao. Properties records
 * the four columns' indices, types and names, and createTable and dropTable run the DDL.
 * bindValues fills statement slots 1 to 4, and readKey and readEntity read columns offset+0 to
 * offset+3. That single column order must stay the same in Properties, the CREATE statement,
 * bindValues and both readEntity overloads. updateKeyAfterInsert gives each inserted entity its
 * row id.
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
 * DAO for table "CHALLENGE_BEAN".
*/
public class ChallengeBeanDao extends AbstractDao<ChallengeBean, Long> {

    public static final String TABLENAME = "CHALLENGE_BEAN";

    public static class Properties {
        /**
         * The ordinal equals the cursor offset used in readEntity, and the ordinal plus one equals
         * the bind slot. For example, ImgAnswer has ordinal 3, cursor offset + 3 and slot 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ImgQuestion = new Property(2, String.class, "imgQuestion", false, "IMG_QUESTION");
        public final static Property ImgAnswer = new Property(3, String.class, "imgAnswer", false, "IMG_ANSWER");
    }

    public ChallengeBeanDao(DaoConfig config) {
        super(config);
    }

    public ChallengeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation harmless when the flag is set.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike CASE_BEAN, no column here is UNIQUE, so duplicate titles are stored as separate
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CHALLENGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMG_QUESTION\" TEXT," + // 2: imgQuestion
                "\"IMG_ANSWER\" TEXT );"); // 3: imgAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping an absent table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHALLENGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChallengeBean entity) {
        // Clears earlier bindings, so a null field leaves its slot as SQL NULL instead of reusing
        // a previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving slot 1 NULL for a new entity lets SQLite choose the AUTOINCREMENT id.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String imgQuestion = entity.getImgQuestion();
        if (imgQuestion != null) {
            stmt.bindString(3, imgQuestion);
        }

        String imgAnswer = entity.getImgAnswer();
        if (imgAnswer != null) {
            stmt.bindString(4, imgAnswer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChallengeBean entity) {
        // Must stay in step with the DatabaseStatement overload above: same fields, same slots.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String imgQuestion = entity.getImgQuestion();
        if (imgQuestion != null) {
            stmt.bindString(3, imgQuestion);
        }

        String imgAnswer = entity.getImgAnswer();
        if (imgAnswer != null) {
            stmt.bindString(4, imgAnswer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads "_id" at the entity's starting offset and maps SQL NULL to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChallengeBean readEntity(Cursor cursor, int offset) {
        // Null checks keep NULL columns as null fields instead of 0 or empty strings.
        ChallengeBean entity = new ChallengeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgQuestion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imgAnswer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChallengeBean entity, int offset) {
        // Refills an existing instance with the same column-to-field mapping used when
        // constructing one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChallengeBean entity, long rowId) {
        // Stores the SQLite row id on the entity, so it can be updated or replaced by key later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChallengeBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChallengeBean entity) {
        // Expects a non-null entity, because it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls for this entity type.
        return true;
    }

}
