package com.galmevio.client.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ringad.RingAdDao;
import ringad.RingAdDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for ring.db: the single ring_ad_record table at version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RingDatabase_Impl extends RingDatabase {
  private volatile RingAdDao _ringAdDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ring_ad_record` (`videoId` TEXT NOT NULL, `adShowType` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`videoId`, `adShowType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5d0c2b7e1f3a49c68e2d7b9a41c0f6e3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ring_ad_record`");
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1));
        _columns.put("adShowType", new TableInfo.Column("adShowType", "INTEGER", true, 2));
        _columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("ring_ad_record", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "ring_ad_record");
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle ring_ad_record(ringad.RingAdRecord).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, "5d0c2b7e1f3a49c68e2d7b9a41c0f6e3", "b8e4f0a19c2d47e6a3f5d1c07e9b2a64");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ring_ad_record");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ring_ad_record`");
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
  public RingAdDao ringAdDao() {
    if (_ringAdDao != null) {
      return _ringAdDao;
    } else {
      synchronized(this) {
        if(_ringAdDao == null) {
          _ringAdDao = new RingAdDao_Impl(this);
        }
        return _ringAdDao;
      }
    }
  }
}
