/*
 * Backs ThemeAdDatabase with a single table, `rewardVideoInfo`, holding a non-null text `id` as
 * primary key and a non-null integer `time`. The open helper creates that table in a new file and
 * records its schema identity. For an existing file it checks the table against the expected two
 * columns, and on each open it wires the connection into the invalidation tracker. clearAllTables
 * empties the table, and rewardVideoDao lazily creates one RewardVideoInfoAltDaoImpl that every
 * caller shares.
 */
package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.RewardVideoInfoAltDao;
import app.video.dao.RewardVideoInfoAltDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeAdDatabase_Impl extends ThemeAdDatabase {
  private volatile RewardVideoInfoAltDao _rewardVideoInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the two strings after the delegate are checked against room_master_table when
    // an existing file opens; a mismatch stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because `id` is a TEXT primary key marked NOT NULL, each row needs a distinct non-null
        // id; this shape must match validateMigration exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rewardVideoInfo` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same value passed first to RoomOpenHelper, so reopening this file passes the
        // identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"df2724f9bd1f54e9fea006a63f64cd0d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `rewardVideoInfo`");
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
        // The connection is stored before the invalidation tracker is initialised on it, and user
        // callbacks run only afterwards.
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
        // Expects exactly two columns: `id` at primary key position 1 and `time` outside the key,
        // with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsRewardVideoInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
        // If the file's real table differs in any column, key or index, the thrown message lists
        // the expected and found shapes.
        final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
        if (!_infoRewardVideoInfo.equals(_existingRewardVideoInfo)) {
          throw new IllegalStateException("Migration didn't properly handle rewardVideoInfo(com.android.theme.xiu.model.entity.RewardVideoInfo).\n"
                  + " Expected:\n" + _infoRewardVideoInfo + "\n"
                  + " Found:\n" + _existingRewardVideoInfo);
        }
      }
    }, "df2724f9bd1f54e9fea006a63f64cd0d", "7dbb9e633f653bfdb4c67c3e58581d92");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Change notifications cover only `rewardVideoInfo`.
    return new InvalidationTracker(this, "rewardVideoInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction and is rolled back if it fails. The checkpoint below
      // still runs, and VACUUM is skipped while an outer transaction remains open, since SQLite
      // forbids it there.
      _db.execSQL("DELETE FROM `rewardVideoInfo`");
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
  public RewardVideoInfoAltDao rewardVideoDao() {
    // Double-checked creation under synchronized(this) yields a single DAO per database instance.
    if (_rewardVideoInfoDao != null) {
      return _rewardVideoInfoDao;
    } else {
      synchronized(this) {
        if(_rewardVideoInfoDao == null) {
          _rewardVideoInfoDao = new RewardVideoInfoAltDaoImpl(this);
        }
        return _rewardVideoInfoDao;
      }
    }
  }
}
