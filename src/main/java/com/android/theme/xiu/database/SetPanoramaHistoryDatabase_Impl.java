/*
 * Backs SetPanoramaHistoryDatabase with a single table, `video`, keyed by its integer `id`. The
 * open helper built here creates that table in a new file. For an existing file, it checks that
 * the table still has the expected 66 columns. On every open it hands the connection to the
 * invalidation tracker before any registered callbacks run. The tracker watches only `video`,
 * clearAllTables empties that table, and videoDao creates one VideoDaoImpl2 bound to this database
 * on first use and reuses it afterwards.
 */
package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.VideoDao3;
import app.video.dao.VideoDaoImpl2;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SetPanoramaHistoryDatabase_Impl extends SetPanoramaHistoryDatabase {
  // Set on the first videoDao call; volatile so a thread reading it outside the lock sees a fully
  // constructed DAO.
  private volatile VideoDao3 _setPanoramaHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version. When an existing file is opened,
    // RoomOpenHelper compares the two strings after the delegate with the value stored in
    // room_master_table, and a mismatch makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new file. `id` is the sole primary key, so a second row with the same id
        // conflicts with the first. Primitive-backed columns are NOT NULL while TEXT columns
        // accept null, and this column list must stay identical to the one checked in
        // validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverGifMask` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in row 42. The value equals the first string passed to
        // RoomOpenHelper, so later opens of this file pass the identity check, and OR REPLACE
        // keeps exactly one such row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"174411e7a667d47110826bec91f12296\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `video` is dropped; room_master_table stays and is overwritten when createAllTables
        // runs again.
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the builder's RoomDatabase.Callback objects and is null when none were
        // added; they are notified in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which prepares change
        // tracking on this same connection, so callbacks run last against a ready tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of `video` column by column, giving each column's name,
        // declared type, NOT NULL flag and primary key position (0 means the column is not part of
        // the key); `id` alone has position 1.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(66);
        _columnsVideo.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0));
        _columnsVideo.put("record_count", new TableInfo.Column("record_count", "INTEGER", true, 0));
        _columnsVideo.put("page_size", new TableInfo.Column("page_size", "INTEGER", true, 0));
        _columnsVideo.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0));
        _columnsVideo.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0));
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
        // Neither foreign keys nor indices are expected, so an existing table that has either
        // fails the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // Reads the real schema of `video` from the file. Any column whose type, nullability or
        // key position differs makes equals false, and the exception then prints both shapes side
        // by side.
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.android.theme.xiu.model.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    }, "174411e7a667d47110826bec91f12296", "31914e3c0b2a6f5e28c6ec91bd8cc552");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation opens the file named by
    // configuration.name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `video` is registered, so change notifications fire only for writes to that table.
    return new InvalidationTracker(this, "video");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // deletion back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Still runs after a failed DELETE. A FULL checkpoint moves the write-ahead log into the
      // main file, and the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so when a caller's outer transaction is
      // still active the file is left uncompacted instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDao3 videoDao() {
    // The unlocked read returns an existing DAO cheaply. The second check under synchronized(this)
    // stops two threads that both saw null from each creating a VideoDaoImpl2, so every caller
    // gets the same instance.
    if (_setPanoramaHistoryDao != null) {
      return _setPanoramaHistoryDao;
    } else {
      synchronized(this) {
        if(_setPanoramaHistoryDao == null) {
          _setPanoramaHistoryDao = new VideoDaoImpl2(this);
        }
        return _setPanoramaHistoryDao;
      }
    }
  }
}
