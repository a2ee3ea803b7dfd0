/*
 * Defines the SQLite side of a Room database that holds one table, `video`, keyed by `id`.
 * createOpenHelper gives Room a RoomOpenHelper whose delegate creates or drops that table and,
 * after a migration, checks that its 66 columns match what is expected. When the database opens,
 * the delegate records it and starts invalidation tracking before running the registered
 * callbacks. createInvalidationTracker names `video` as the only watched table. getVideoDao lazily
 * builds one RoomVideoDao bound to this instance. clearAllTables empties `video` in a transaction
 * and then compacts the file.
 */
package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.RoomVideoDao;
import app.video.dao.VideoDao7;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class PetWallpaperDatabase_Impl extends PetWallpaperDatabase {
  /**
   * Written once under the lock in getVideoDao. It is volatile so that a thread that skips the
   * lock still sees a fully built DAO.
   */
  private volatile VideoDao7 _videoDao;

  @Override
  public VideoDao7 getVideoDao() {
    // Once the DAO exists, this path returns it without locking. The second null check inside the
    // lock stops two threads that both saw null from each building their own RoomVideoDao.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new RoomVideoDao(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed on the builder, because the delete, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws, setTransactionSuccessful is skipped, so endTransaction rolls the delete
      // back and the table keeps its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even when the delete failed. A full WAL checkpoint
      // copies logged pages back into the main file, and VACUUM then rebuilds the file to free the
      // space of the deleted rows. SQLite refuses VACUUM inside a transaction, so it is skipped
      // while the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `video` is watched, so observed queries are re-run only when a write touches this
    // table.
    return new InvalidationTracker(this, "video");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 is the schema version this helper creates. The two strings after
    // the delegate are identity hashes that RoomOpenHelper checks against the hash stored in
    // room_master_table when it opens an existing database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The types, NOT NULL flags and primary key here must match the columns listed in
        // validateMigration, because that check compares them against the live table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverGifMask` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the schema's identity hash in the single row with id 42. INSERT OR REPLACE
        // overwrites that row instead of adding a second one when the tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"174411e7a667d47110826bec91f12296\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only `video`. room_master_table stays, and createAllTables overwrites its hash row
        // when the tables are rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs each callback registered on the builder, in list order. mCallbacks may be null when
        // none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is initialised before the user
        // callbacks run, so that queries those callbacks issue through Room find an open, tracked
        // database.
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
        // Describes the expected shape of `video`: 66 columns, each given as name, type affinity,
        // NOT NULL flag and primary key position. Only `id` has position 1, and 0 means the column
        // is not part of the key.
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
        // The table declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // Reads the actual columns, keys and indices of `video` from the migrated database. Any
        // difference from the expected info throws IllegalStateException with both descriptions,
        // which aborts the open.
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.android.theme.xiu.model.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    }, "174411e7a667d47110826bec91f12296", "31914e3c0b2a6f5e28c6ec91bd8cc552");
    // Configures the helper with the context and file name Room was given and with this callback.
    // The factory taken from the builder decides which SQLite open helper implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
