/*
 * Opens the cache database at schema version 1 through a RoomOpenHelper. A new file gets both
 * tables and a stored identity hash, and every open checks the tables' shape. After those checks
 * the helper keeps the database, starts the invalidation tracker and then notifies the registered
 * callbacks. clearAllTables empties both tables in one transaction and then compacts the file. The
 * two DAOs are built on demand and shared across threads through volatile fields and a lock on
 * this database object.
 */
package com.braterio.smash.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AppMessageDao;
import app.data.dao.AppMessageDao2;
import app.data.dao.ReportReasonDao;
import app.data.dao.ReportReasonDao2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for CacheDatabase: the package and name plus "_Impl". It creates
 * the message and report_reason tables as AppMessageEntity and ReportReasonEntity describe them,
 * and hands out one DAO of each kind.
 */
public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * Volatile so that a thread reading a non-null DAO without taking the lock also sees it fully
     * constructed; each field is written only inside the synchronized block of its getter.
     */
    private volatile ReportReasonDao reportReasonDao;
    private volatile AppMessageDao appMessageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version this delegate describes; the same delegate supplies creation,
        // validation and the open and migration hooks.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names and the (type, name) key follow the entities' @ColumnInfo and
                // primaryKeys, which the DAOs read and write.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `action_url` TEXT NOT NULL, `action_text` TEXT NOT NULL, PRIMARY KEY(`type`, `name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `report_reason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored in row 42 must equal the hash passed to RoomOpenHelper below;
                // RoomOpenHelper compares the two on later opens, so the string here and the
                // string below have to change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b6e5aa0359de0c7020e584409aeb3fd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called when the schema is rebuilt rather than migrated; the callbacks hear of
                // the lost data only after both tables are gone.
                db.execSQL("DROP TABLE IF EXISTS `message`");
                db.execSQL("DROP TABLE IF EXISTS `report_reason`");
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables on a brand-new file, so callbacks may insert seed
                // rows into tables that already exist.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is kept before the tracker is set up, because the tracker
                // installs its triggers through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        // Callbacks run last, so they already see mDatabase set and the tracker's
                        // triggers in place.
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration touches the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /**
             * Compares each table found on disk with the one createAllTables makes. A mismatch
             * fails the open with both descriptions.
             */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The fourth argument is the primary key position: type is 1 and name is 2,
                // matching PRIMARY KEY(type, name); the other columns use 0 because they are not
                // part of the key.
                final HashMap<String, TableInfo.Column> messageColumns = new HashMap<String, TableInfo.Column>(5);
                messageColumns.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                messageColumns.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                messageColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                messageColumns.put("action_url", new TableInfo.Column("action_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                messageColumns.put("action_text", new TableInfo.Column("action_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty because the entity declares no foreign keys or indices.
                final TableInfo messageInfo = new TableInfo("message", messageColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo messageExisting = TableInfo.read(db, "message");
                if (!messageInfo.equals(messageExisting)) {
                    // The message names the table and its entity class, followed by the expected
                    // and found descriptions, so a schema drift can be traced to the entity that
                    // changed.
                    return new RoomOpenHelper.ValidationResult(false, "message(app.data.entity.AppMessageEntity).\n Expected:\n" + messageInfo + "\n Found:\n" + messageExisting);
                }
                final HashMap<String, TableInfo.Column> reasonColumns = new HashMap<String, TableInfo.Column>(2);
                // id alone forms the key, at position 1.
                reasonColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                reasonColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo reasonInfo = new TableInfo("report_reason", reasonColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo reasonExisting = TableInfo.read(db, "report_reason");
                if (!reasonInfo.equals(reasonExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "report_reason(app.data.entity.ReportReasonEntity).\n Expected:\n" + reasonInfo + "\n Found:\n" + reasonExisting);
                }
                // true lets the open go on to onPostMigrate and onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8b6e5aa0359de0c7020e584409aeb3fd", "8b6e5aa0359de0c7020e584409aeb3fd");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; LiveData queries are told about changes to these two
        // tables.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "message", "report_reason");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the configuration allows main-thread queries, because
        // the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together; if the second one throws, the first is rolled back by
            // endTransaction.
            super.beginTransaction();
            db.execSQL("DELETE FROM `message`");
            db.execSQL("DELETE FROM `report_reason`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint copies the write-ahead log into the main file first, so the
            // VACUUM that follows can shrink the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had already opened one,
            // endTransaction above leaves it open, and the file is simply not compacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * TypeNameConverter is a plain converter, not a provided one, so no DAO needs one handed in.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<Class<?>, List<Class<?>>>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set, because this database declares no auto-migration specs.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list, so no migrations are produced automatically; any move past version 1
        // depends on the migrations the builder was given.
        return new ArrayList<Migration>();
    }

    /**
     * Built on first use and kept, so every caller shares one DAO.
     */
    @Override
    public ReportReasonDao reportReasonDao() {
        // Fast path with no lock once the DAO exists.
        if (reportReasonDao != null) {
            return reportReasonDao;
        }
        // The second null check inside the lock stops two threads that both passed the fast path
        // from building two DAOs; the one stored first is returned to both.
        synchronized (this) {
            if (reportReasonDao == null) {
                reportReasonDao = new ReportReasonDao2(this);
            }
            return reportReasonDao;
        }
    }

    @Override
    public AppMessageDao appMessageDao() {
        // Same double-checked pattern as reportReasonDao, with its own volatile field and the same
        // lock on this.
        if (appMessageDao != null) {
            return appMessageDao;
        }
        synchronized (this) {
            if (appMessageDao == null) {
                appMessageDao = new AppMessageDao2(this);
            }
            return appMessageDao;
        }
    }
}
