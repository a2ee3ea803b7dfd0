package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.CategoryCountDao;
import app.video.dao.CategoryCountDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for category_count.db: the single category_count table at version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryCountDatabase_Impl extends CategoryCountDatabase {
  private volatile CategoryCountDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_count` (`udid` TEXT, `device_id` TEXT, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT, `cp_count` INTEGER NOT NULL, `record_date` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8acfb5c8ca8bf850ba952df79bcfee59\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category_count`");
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
        _columns.put("udid", new TableInfo.Column("udid", "TEXT", false, 0));
        _columns.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columns.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columns.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columns.put("cp_count", new TableInfo.Column("cp_count", "INTEGER", true, 0));
        _columns.put("record_date", new TableInfo.Column("record_date", "TEXT", false, 0));
        _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("category_count", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "category_count");
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle category_count(com.android.theme.xiu.model.entity.CategoryCount).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, "8acfb5c8ca8bf850ba952df79bcfee59", "e4a9427109b213eb46e04b77b990d0a8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "category_count");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_count`");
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
  public CategoryCountDao categoryCountDao() {
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new CategoryCountDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
