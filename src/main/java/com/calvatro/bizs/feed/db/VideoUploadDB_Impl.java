/*
 * Room database implementation backing a single `UploadVideoInfo` table, keyed by `userID`.
 * `createOpenHelper` wraps `OpenHelperDelegate` in a `RoomOpenHelper`, which calls back into the
 * delegate to create, drop, validate and open the schema. `onOpen` stores the live database and
 * starts the invalidation tracker, which watches only `UploadVideoInfo`. `uploadDao` lazily builds
 * one DAO that all callers share, and `clearAllTables` empties the table off the main thread and
 * compacts the file.
 */
package com.calvatro.bizs.feed.db;

import app.upload.dao.UploadVideoInfoDaoImpl;
import app.upload.dao.VideoUploadDao;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;

public final class VideoUploadDB_Impl extends VideoUploadDB {

    /**
     * Written only inside `uploadDao()`'s synchronized block. Being volatile lets the
     * unsynchronized first check there see a fully built instance published by another thread.
     */
    private volatile VideoUploadDao dao;

    /**
     * Creates, drops, opens and validates the UploadVideoInfo schema.
     */
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            // `createOpenHelper` passes 1. `RoomOpenHelper` compares this schema version with the
            // file's version to choose between creating and migrating.
            super(version);
        }

        @Override
        public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // userID is the only primary key, so there is at most one row per user. Any column
            // change here must be mirrored in the map built in onValidateSchema() or validation fails.
            db.execSQL("CREATE TABLE IF NOT EXISTS `UploadVideoInfo` (`userID` TEXT NOT NULL, `assetId` TEXT NOT NULL, `vid` TEXT NOT NULL, `uploadUrl` TEXT NOT NULL, `ak` TEXT NOT NULL, `sk` TEXT NOT NULL, `securityToken` TEXT NOT NULL, `bucket` TEXT NOT NULL, `objectData` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `projectId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `haveCosStatus` INTEGER NOT NULL, `haveUploaded` INTEGER NOT NULL, `videoPath` TEXT NOT NULL, `videoUri` TEXT NOT NULL, PRIMARY KEY(`userID`))");
            // `room_master_table` keeps the schema identity hash that `RoomOpenHelper` checks on
            // later opens.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash literal must stay identical to the first hash argument in
            // `createOpenHelper`, or opening an existing file fails the identity check.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4acf5b7f1b9b73890a1a2286b26c0e49')");
        }

        @Override
        public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `UploadVideoInfo`");
            // `mCallbacks` is null when no `RoomDatabase.Callback` was registered. The size is
            // read once and the list is walked by index, in registration order.
            if (VideoUploadDB_Impl.this.mCallbacks != null) {
                int size = VideoUploadDB_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) VideoUploadDB_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            if (VideoUploadDB_Impl.this.mCallbacks != null) {
                int size = VideoUploadDB_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) VideoUploadDB_Impl.this.mCallbacks.get(i)).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // `mDatabase` is set before the tracker is initialised and before callbacks run, so
            // both already see the open database.
            VideoUploadDB_Impl.this.mDatabase = db;
            VideoUploadDB_Impl.this.internalInitInvalidationTracker(db);
            if (VideoUploadDB_Impl.this.mCallbacks != null) {
                int size = VideoUploadDB_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) VideoUploadDB_Impl.this.mCallbacks.get(i)).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Removes any FTS sync triggers before a migration runs. The schema created here
            // declares no FTS table.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // In each column entry, the fourth argument is the primary-key position. It is 1 only
            // for `userID` and 0 for the rest, matching `PRIMARY KEY(userID)`.
            HashMap hashMap = new HashMap(16);
            hashMap.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
            hashMap.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, 1));
            hashMap.put("vid", new TableInfo.Column("vid", "TEXT", true, 0, null, 1));
            hashMap.put("uploadUrl", new TableInfo.Column("uploadUrl", "TEXT", true, 0, null, 1));
            hashMap.put("ak", new TableInfo.Column("ak", "TEXT", true, 0, null, 1));
            hashMap.put("sk", new TableInfo.Column("sk", "TEXT", true, 0, null, 1));
            hashMap.put("securityToken", new TableInfo.Column("securityToken", "TEXT", true, 0, null, 1));
            hashMap.put("bucket", new TableInfo.Column("bucket", "TEXT", true, 0, null, 1));
            hashMap.put("objectData", new TableInfo.Column("objectData", "TEXT", true, 0, null, 1));
            hashMap.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 0, null, 1));
            hashMap.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
            hashMap.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
            hashMap.put("haveCosStatus", new TableInfo.Column("haveCosStatus", "INTEGER", true, 0, null, 1));
            hashMap.put("haveUploaded", new TableInfo.Column("haveUploaded", "INTEGER", true, 0, null, 1));
            hashMap.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
            hashMap.put("videoUri", new TableInfo.Column("videoUri", "TEXT", true, 0, null, 1));
            // The two empty sets mean no foreign keys and no indices are expected, so an index
            // added to the existing table alone also makes the comparison fail.
            TableInfo expected = new TableInfo("UploadVideoInfo", hashMap, new HashSet(0), new HashSet(0));
            TableInfo existing = TableInfo.read(db, "UploadVideoInfo");
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // Putting both table descriptions into the failure message lets a mismatched column or
            // flag be spotted directly, and a false result stops the database from opening.
            return new RoomOpenHelper.ValidationResult(false, "UploadVideoInfo(com.calvatro.bizs.feed.db.VideoUploadInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version, the delegate and both hash strings all feed `RoomOpenHelper`'s create,
        // migrate and identity checks.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "4acf5b7f1b9b73890a1a2286b26c0e49", "ab007c7d0900b84fe65ca66b335dc582");
        // The `RoomOpenHelper` is installed as the SQLite callback, which is how the delegate
        // methods above get invoked.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views, so only writes to
        // `UploadVideoInfo` notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "UploadVideoInfo");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so a failure leaves the table untouched.
            writableDatabase.execSQL("DELETE FROM `UploadVideoInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs in `finally` even when the delete failed. `VACUUM` is
            // skipped while an outer transaction is still open, because SQLite rejects `VACUUM`
            // inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VideoUploadDao uploadDao() {
        VideoUploadDao videoUploadDao;
        // Double-checked locking: the first callers may race into the block, but only one creates
        // the DAO. Later calls return here without locking.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new UploadVideoInfoDaoImpl(this);
            }
            videoUploadDao = this.dao;
        }
        return videoUploadDao;
    }
}
