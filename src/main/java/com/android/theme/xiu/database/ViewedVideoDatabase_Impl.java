package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.ViewedVideoDao;
import app.video.dao.ViewedVideoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for viewed_video.db: the single viewed_video table at version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedVideoDatabase_Impl extends ViewedVideoDatabase {
  private volatile ViewedVideoDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_video` (`video_id` INTEGER NOT NULL, `udid` TEXT, `device_id` TEXT, `create_time` INTEGER NOT NULL, `record_date` TEXT, PRIMARY KEY(`video_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"54e8d0f5531f596ae261d9b97c06bb93\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `viewed_video`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1));
        _columns.put("udid", new TableInfo.Column("udid", "TEXT", false, 0));
        _columns.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columns.put("record_date", new TableInfo.Column("record_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("viewed_video", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "viewed_video");
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle viewed_video(com.android.theme.xiu.model.entity.ViewedVideo).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, "54e8d0f5531f596ae261d9b97c06bb93", "5b546182037244299b28a39099f62803");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "viewed_video");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `viewed_video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ViewedVideoDao viewedVideoDao() {
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new ViewedVideoDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
