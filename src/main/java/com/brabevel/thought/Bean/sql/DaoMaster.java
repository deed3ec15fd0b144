/*
 * Builds the greenDAO schema at version 22 for 24 entity tables. createAllTables and dropAllTables
 * run each DAO's create or drop, the constructor registers each DAO class so its config lands in
 * daoConfigMap, and newSession hands that map to a DaoSession that supplies the DAOs. OpenHelper
 * and DevOpenHelper tie this to the Android open-helper lifecycle: the first open of a database
 * file creates every table, and opening a file stored at an older version drops every table and
 * creates them again, losing all rows. Callers open a helper, wrap its database in a DaoMaster,
 * then take a session.
 */
package com.brabevel.thought.Bean.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 22): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this in the database file; raising it makes the next open of an
     * existing file run onUpgrade, which with DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true the statements skip tables that already exist; onCreate passes
        // false, relying on the file being new.
        CaseBeanDao.createTable(db, ifNotExists);
        ChallengeBeanDao.createTable(db, ifNotExists);
        ChallengeHistoryBeanDao.createTable(db, ifNotExists);
        ChengYuBeanDao.createTable(db, ifNotExists);
        ChengYuHistoryBeanDao.createTable(db, ifNotExists);
        DayBeanDao.createTable(db, ifNotExists);
        FamousBeanDao.createTable(db, ifNotExists);
        HistoryDayBeanDao.createTable(db, ifNotExists);
        HistoryDetailBeanDao.createTable(db, ifNotExists);
        KnowledgeBeanDao.createTable(db, ifNotExists);
        KnowledgeHistoryBeanDao.createTable(db, ifNotExists);
        LineBeanDao.createTable(db, ifNotExists);
        PaintBeanDao.createTable(db, ifNotExists);
        PaintHistoryBeanDao.createTable(db, ifNotExists);
        PoetryBeanDao.createTable(db, ifNotExists);
        PoetryStudyBeanDao.createTable(db, ifNotExists);
        PointBeanDao.createTable(db, ifNotExists);
        QuestionBeanDao.createTable(db, ifNotExists);
        ScoreBeanDao.createTable(db, ifNotExists);
        SquareBeanDao.createTable(db, ifNotExists);
        StudyBeanDao.createTable(db, ifNotExists);
        SurnameDao.createTable(db, ifNotExists);
        WordBeanDao.createTable(db, ifNotExists);
        WordHistoryBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true the drop passes over tables absent from the file; onUpgrade uses true
        // because an older schema may lack some of these tables.
        CaseBeanDao.dropTable(db, ifExists);
        ChallengeBeanDao.dropTable(db, ifExists);
        ChallengeHistoryBeanDao.dropTable(db, ifExists);
        ChengYuBeanDao.dropTable(db, ifExists);
        ChengYuHistoryBeanDao.dropTable(db, ifExists);
        DayBeanDao.dropTable(db, ifExists);
        FamousBeanDao.dropTable(db, ifExists);
        HistoryDayBeanDao.dropTable(db, ifExists);
        HistoryDetailBeanDao.dropTable(db, ifExists);
        KnowledgeBeanDao.dropTable(db, ifExists);
        KnowledgeHistoryBeanDao.dropTable(db, ifExists);
        LineBeanDao.dropTable(db, ifExists);
        PaintBeanDao.dropTable(db, ifExists);
        PaintHistoryBeanDao.dropTable(db, ifExists);
        PoetryBeanDao.dropTable(db, ifExists);
        PoetryStudyBeanDao.dropTable(db, ifExists);
        PointBeanDao.dropTable(db, ifExists);
        QuestionBeanDao.dropTable(db, ifExists);
        ScoreBeanDao.dropTable(db, ifExists);
        SquareBeanDao.dropTable(db, ifExists);
        StudyBeanDao.dropTable(db, ifExists);
        SurnameDao.dropTable(db, ifExists);
        WordBeanDao.dropTable(db, ifExists);
        WordHistoryBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening writable here triggers onCreate or onUpgrade before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Adapts a plain Android SQLiteDatabase to greenDAO's Database interface so both
        // constructors share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO must be registered here before newSession, since sessions see only the configs
        // in daoConfigMap; a DAO added to the schema needs a line here and in both the create and
        // drop lists.
        registerDaoClass(CaseBeanDao.class);
        registerDaoClass(ChallengeBeanDao.class);
        registerDaoClass(ChallengeHistoryBeanDao.class);
        registerDaoClass(ChengYuBeanDao.class);
        registerDaoClass(ChengYuHistoryBeanDao.class);
        registerDaoClass(DayBeanDao.class);
        registerDaoClass(FamousBeanDao.class);
        registerDaoClass(HistoryDayBeanDao.class);
        registerDaoClass(HistoryDetailBeanDao.class);
        registerDaoClass(KnowledgeBeanDao.class);
        registerDaoClass(KnowledgeHistoryBeanDao.class);
        registerDaoClass(LineBeanDao.class);
        registerDaoClass(PaintBeanDao.class);
        registerDaoClass(PaintHistoryBeanDao.class);
        registerDaoClass(PoetryBeanDao.class);
        registerDaoClass(PoetryStudyBeanDao.class);
        registerDaoClass(PointBeanDao.class);
        registerDaoClass(QuestionBeanDao.class);
        registerDaoClass(ScoreBeanDao.class);
        registerDaoClass(SquareBeanDao.class);
        registerDaoClass(StudyBeanDao.class);
        registerDaoClass(SurnameDao.class);
        registerDaoClass(WordBeanDao.class);
        registerDaoClass(WordHistoryBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope caches loaded entities per session, so loading the same key twice
        // in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns that caching off for the new session.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables must be dropped first, because onCreate creates them without IF NOT EXISTS
            // and would fail on any table still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
