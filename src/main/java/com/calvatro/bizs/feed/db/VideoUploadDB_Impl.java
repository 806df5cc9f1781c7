package com.calvatro.bizs.feed.db;

import app.upload.dao.UploadVideoInfoDaoImpl;
import app.upload.dao.VideoUploadDao;
import b.e0.a1.h_2;
import b.e0.f_2;
import b.e0.g0;
import b.e0.j0;
import b.e0.w;

import java.util.HashMap;
import java.util.HashSet;

public final class VideoUploadDB_Impl extends VideoUploadDB {

    /**
     * volatile so the unlocked read in uploadDao() never sees a half-built dao from another
     * thread; double-checked locking depends on it.
     */
    private volatile VideoUploadDao dao;

    /**
     * Creates, drops, opens and validates the UploadVideoInfo schema.
     */
    class OpenHelperDelegate extends j0.a_2 {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void a(b.h0.a.c_2 db) {
            // userID is the only primary key, so there is at most one row per user. Any column
            // change here must be mirrored in the map built in g() or validation fails.
            db.u("CREATE TABLE IF NOT EXISTS `UploadVideoInfo` (`userID` TEXT NOT NULL, `assetId` TEXT NOT NULL, `vid` TEXT NOT NULL, `uploadUrl` TEXT NOT NULL, `ak` TEXT NOT NULL, `sk` TEXT NOT NULL, `securityToken` TEXT NOT NULL, `bucket` TEXT NOT NULL, `objectData` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `projectId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `haveCosStatus` INTEGER NOT NULL, `haveUploaded` INTEGER NOT NULL, `videoPath` TEXT NOT NULL, `videoUri` TEXT NOT NULL, PRIMARY KEY(`userID`))");
            db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4acf5b7f1b9b73890a1a2286b26c0e49')");
        }

        @Override
        public void b(b.h0.a.c_2 db) {
            db.u("DROP TABLE IF EXISTS `UploadVideoInfo`");
            // The list may be null; the callbacks are then skipped.
            if (VideoUploadDB_Impl.this.j_4 != null) {
                int size = VideoUploadDB_Impl.this.j_4.size();
                for (int i = 0; i < size; i++) {
                    ((g0.b_2) VideoUploadDB_Impl.this.j_4.get(i)).b(db);
                }
            }
        }

        @Override
        public void c(b.h0.a.c_2 db) {
            if (VideoUploadDB_Impl.this.j_4 != null) {
                int size = VideoUploadDB_Impl.this.j_4.size();
                for (int i = 0; i < size; i++) {
                    ((g0.b_2) VideoUploadDB_Impl.this.j_4.get(i)).a(db);
                }
            }
        }

        @Override
        public void d(b.h0.a.c_2 db) {
            VideoUploadDB_Impl.this.c = db;
            VideoUploadDB_Impl.this.s(db);
            if (VideoUploadDB_Impl.this.j_4 != null) {
                int size = VideoUploadDB_Impl.this.j_4.size();
                for (int i = 0; i < size; i++) {
                    ((g0.b_2) VideoUploadDB_Impl.this.j_4.get(i)).c(db);
                }
            }
        }

        @Override
        public void f(b.h0.a.c_2 db) {
            b.e0.a1.c_2.b(db);
        }

        @Override
        public void e(b.h0.a.c_2 db) {
        }

        @Override
        public j0.b_2 g(b.h0.a.c_2 db) {
            // Sized for the 16 columns declared in the CREATE statement.
            HashMap hashMap = new HashMap(16);
            // The fourth argument follows the primary-key position in the CREATE statement: 1 for
            // userID, 0 for every other column.
            hashMap.put("userID", new h_2.a_2("userID", "TEXT", true, 1, null, 1));
            hashMap.put("assetId", new h_2.a_2("assetId", "TEXT", true, 0, null, 1));
            hashMap.put("vid", new h_2.a_2("vid", "TEXT", true, 0, null, 1));
            hashMap.put("uploadUrl", new h_2.a_2("uploadUrl", "TEXT", true, 0, null, 1));
            hashMap.put("ak", new h_2.a_2("ak", "TEXT", true, 0, null, 1));
            hashMap.put("sk", new h_2.a_2("sk", "TEXT", true, 0, null, 1));
            hashMap.put("securityToken", new h_2.a_2("securityToken", "TEXT", true, 0, null, 1));
            hashMap.put("bucket", new h_2.a_2("bucket", "TEXT", true, 0, null, 1));
            hashMap.put("objectData", new h_2.a_2("objectData", "TEXT", true, 0, null, 1));
            hashMap.put("endPoint", new h_2.a_2("endPoint", "TEXT", true, 0, null, 1));
            hashMap.put("projectId", new h_2.a_2("projectId", "TEXT", true, 0, null, 1));
            hashMap.put("progress", new h_2.a_2("progress", "INTEGER", true, 0, null, 1));
            hashMap.put("haveCosStatus", new h_2.a_2("haveCosStatus", "INTEGER", true, 0, null, 1));
            hashMap.put("haveUploaded", new h_2.a_2("haveUploaded", "INTEGER", true, 0, null, 1));
            hashMap.put("videoPath", new h_2.a_2("videoPath", "TEXT", true, 0, null, 1));
            hashMap.put("videoUri", new h_2.a_2("videoUri", "TEXT", true, 0, null, 1));
            h_2 expected = new h_2("UploadVideoInfo", hashMap, new HashSet(0), new HashSet(0));
            h_2 existing = h_2.a(db, "UploadVideoInfo");
            // Any difference in a column's name, type, nullability or key position fails the
            // check. The message carries both descriptions so the mismatch can be read off
            // directly.
            if (expected.equals(existing)) {
                return new j0.b_2(true, null);
            }
            return new j0.b_2(false, "UploadVideoInfo(com.calvatro.bizs.feed.db.VideoUploadInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }

    @Override
    public b.h0.a.d_2 h(f_2 configuration) {
        // The delegate is built with version 1.
        j0 openHelper = new j0(configuration, new OpenHelperDelegate(1), "4acf5b7f1b9b73890a1a2286b26c0e49", "ab007c7d0900b84fe65ca66b335dc582");
        b.h0.a.d_2.b_2 helperConfiguration = b.h0.a.d_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public w g() {
        return new w(this, new HashMap(0), new HashMap(0), "UploadVideoInfo");
    }

    @Override
    public void d() {
        super.a();
        b.h0.a.c_2 writableDatabase = super.m().getWritableDatabase();
        // The delete and cleanup steps run in try/finally, so the checkpoint and VACUUM still
        // happen if the delete throws.
        try {
            super.c();
            // Removes every row but keeps the table and its schema.
            writableDatabase.u("DELETE FROM `UploadVideoInfo`");
            super.A();
        } finally {
            super.i();
            writableDatabase.h1("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.B1()) {
                writableDatabase.u("VACUUM");
            }
        }
    }

    @Override
    public VideoUploadDao uploadDao() {
        VideoUploadDao videoUploadDao;
        // Fast path without taking the lock once the dao exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created it while this
            // one waited.
            if (this.dao == null) {
                this.dao = new UploadVideoInfoDaoImpl(this);
            }
            videoUploadDao = this.dao;
        }
        return videoUploadDao;
    }
}
