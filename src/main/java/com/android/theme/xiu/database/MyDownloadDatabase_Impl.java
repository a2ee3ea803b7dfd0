/*
 * Builds the SQLite layer for a single `video` table through Room. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and checks that table, then hands the helper to the
 * configured factory as its callback. The delegate's onOpen stores the opened handle in mDatabase
 * and starts invalidation tracking before any registered callback runs, and the tracker from
 * createInvalidationTracker watches only `video`. clearAllTables empties the table in a
 * transaction, then checkpoints and vacuums the file. getVideoDao lazily makes one VideoDaoImpl4
 * per database object and returns that same instance on later calls.
 */
package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.VideoDao6;
import app.video.dao.VideoDaoImpl4;

import java.util.HashMap;
import java.util.HashSet;

public final class MyDownloadDatabase_Impl extends MyDownloadDatabase {
    /**
     * Holds the lazily built DAO; volatile so the unlocked first check in getVideoDao sees a fully
     * constructed instance published by another thread.
     */
    private volatile VideoDao6 downloadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 2 is given to the delegate, and the helper weighs it against the version
        // stored in the file when choosing between creating, migrating or just opening.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns and NOT NULL flags here must agree with the column map in
                // validateMigration, or validation after a migration throws. `id` is the only
                // primary key, and IF NOT EXISTS lets this run against a file that already has the
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverGifMask` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
                // The master table keeps one row with the schema identity. INSERT OR REPLACE on
                // the next line overwrites that row instead of failing when creation is repeated.
                // The hash written there must equal the first hash passed to RoomOpenHelper
                // further down, because the helper compares the two on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"174411e7a667d47110826bec91f12296\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only `video` is dropped. The master table stays, and a later createAllTables
                // rewrites its row.
                _db.execSQL("DROP TABLE IF EXISTS `video`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were registered, so it is checked
                // before looping. Callbacks are invoked in list order with the same handle.
                if (MyDownloadDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDownloadDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyDownloadDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the tracker initialised before user callbacks run, so a
                // callback that touches the database finds both in place.
                MyDownloadDatabase_Impl.this.mDatabase = _db;
                MyDownloadDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MyDownloadDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDownloadDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyDownloadDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Describes the expected shape of `video` and compares it with the table actually
                // present in the file after a migration. The initial capacity of 66 equals the
                // number of columns put below.
                HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<>(66);
                _columnsVideo.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0));
                _columnsVideo.put("record_count", new TableInfo.Column("record_count", "INTEGER", true, 0));
                _columnsVideo.put("page_size", new TableInfo.Column("page_size", "INTEGER", true, 0));
                _columnsVideo.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0));
                _columnsVideo.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0));
                // The last argument is the column's position in the primary key: 1 here, and 0 for
                // every other column, which means not part of the key.
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsVideo.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0));
                _columnsVideo.put("videoCode", new TableInfo.Column("videoCode", "TEXT", false, 0));
                _columnsVideo.put("relatedId", new TableInfo.Column("relatedId", "INTEGER", true, 0));
                _columnsVideo.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0));
                _columnsVideo.put("aacUrl", new TableInfo.Column("aacUrl", "TEXT", false, 0));
                _columnsVideo.put("collects", new TableInfo.Column("collects", "INTEGER", true, 0));
                _columnsVideo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
                _columnsVideo.put("coverGif", new TableInfo.Column("coverGif", "TEXT", false, 0));
                _columnsVideo.put("coverGifMask", new TableInfo.Column("coverGifMask", "TEXT", false, 0));
                _columnsVideo.put("coverWebp", new TableInfo.Column("coverWebp", "TEXT", false, 0));
                _columnsVideo.put("creator", new TableInfo.Column("creator", "TEXT", false, 0));
                _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsVideo.put("m3u8Url", new TableInfo.Column("m3u8Url", "TEXT", false, 0));
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsVideo.put("timeName", new TableInfo.Column("timeName", "TEXT", false, 0));
                _columnsVideo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
                _columnsVideo.put("minVideoUrl", new TableInfo.Column("minVideoUrl", "TEXT", false, 0));
                _columnsVideo.put("videoOverlayUrl", new TableInfo.Column("videoOverlayUrl", "TEXT", false, 0));
                _columnsVideo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0));
                _columnsVideo.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0));
                _columnsVideo.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0));
                _columnsVideo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsVideo.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
                _columnsVideo.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0));
                _columnsVideo.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsVideo.put("music", new TableInfo.Column("music", "TEXT", false, 0));
                _columnsVideo.put("topic", new TableInfo.Column("topic", "TEXT", false, 0));
                _columnsVideo.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
                _columnsVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
                _columnsVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
                _columnsVideo.put("diversionType", new TableInfo.Column("diversionType", "INTEGER", true, 0));
                _columnsVideo.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0));
                _columnsVideo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
                _columnsVideo.put("dirPath", new TableInfo.Column("dirPath", "TEXT", false, 0));
                _columnsVideo.put("dirName", new TableInfo.Column("dirName", "TEXT", false, 0));
                _columnsVideo.put("phoneId", new TableInfo.Column("phoneId", "INTEGER", true, 0));
                _columnsVideo.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0));
                _columnsVideo.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
                _columnsVideo.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsVideo.put("lastSetCount", new TableInfo.Column("lastSetCount", "INTEGER", true, 0));
                _columnsVideo.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
                _columnsVideo.put("checkResult", new TableInfo.Column("checkResult", "INTEGER", true, 0));
                _columnsVideo.put("unqualifyReason", new TableInfo.Column("unqualifyReason", "TEXT", false, 0));
                _columnsVideo.put("playCount", new TableInfo.Column("playCount", "TEXT", false, 0));
                _columnsVideo.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0));
                _columnsVideo.put("productionType", new TableInfo.Column("productionType", "INTEGER", true, 0));
                _columnsVideo.put("localLikeCount", new TableInfo.Column("localLikeCount", "TEXT", false, 0));
                _columnsVideo.put("dayTime", new TableInfo.Column("dayTime", "TEXT", false, 0));
                _columnsVideo.put("gravity", new TableInfo.Column("gravity", "INTEGER", true, 0));
                _columnsVideo.put("gravityZipUrl", new TableInfo.Column("gravityZipUrl", "TEXT", false, 0));
                _columnsVideo.put("mulit", new TableInfo.Column("mulit", "INTEGER", true, 0));
                _columnsVideo.put("imageNum", new TableInfo.Column("imageNum", "INTEGER", true, 0));
                _columnsVideo.put("jsonImgList", new TableInfo.Column("jsonImgList", "TEXT", false, 0));
                _columnsVideo.put("jsonVideoList", new TableInfo.Column("jsonVideoList", "TEXT", false, 0));
                _columnsVideo.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0));
                _columnsVideo.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsVideo.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
                _columnsVideo.put("has_new", new TableInfo.Column("has_new", "INTEGER", true, 0));
                _columnsVideo.put("now", new TableInfo.Column("now", "TEXT", false, 0));
                // Both sets are empty, so the table is expected to have no foreign keys and no
                // indices. Any index found in the file makes the comparison fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesVideo = new HashSet<>(0);
                TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                // TableInfo.read inspects the live table. A difference in any column's name, type,
                // nullability or key position aborts the open, and the message shows both shapes.
                TableInfo _existingVideo = TableInfo.read(_db, "video");
                if (!_infoVideo.equals(_existingVideo)) {
                    throw new IllegalStateException("Migration didn't properly handle video(com.android.theme.xiu.model.entity.Video).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
                }
            }
        };
        // The first hash is the identity written into room_master_table. The second is a fallback
        // identity that the helper also accepts when checking an existing file.
        RoomOpenHelper helper = new RoomOpenHelper(databaseConfiguration, delegate, "174411e7a667d47110826bec91f12296", "31914e3c0b2a6f5e28c6ec91bd8cc552");
        // The database name comes from the configuration and the RoomOpenHelper serves as the
        // callback, so the factory's helper routes create, upgrade and open events to the delegate
        // above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(helper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only `video` is registered, so observers are told about changes to that table alone.
        return new InvalidationTracker(this, "video");
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks on disk work, so a call from the main thread fails before anything is
        // deleted.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the superclass methods so that the database's own
            // transaction bookkeeping stays consistent.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws. When setTransactionSuccessful was not
            // reached, the delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before vacuuming. The
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is
            // still open on this handle, for example when clearAllTables is called from within
            // another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VideoDao6 getVideoDao() {
        VideoDao6 dao;
        // This fast path takes no lock once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from building two instances.
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new VideoDaoImpl4(this);
            }
            // The field is copied to a local while the lock is held, so the value returned is the
            // one seen inside the synchronized block.
            dao = this.downloadDao;
        }
        return dao;
    }
}
