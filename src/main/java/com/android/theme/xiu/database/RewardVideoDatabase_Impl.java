/*
 * Implements RewardVideoDatabase for the single table `rewardVideoInfo`, which has a TEXT primary
 * key `id` and a NOT NULL INTEGER `time`. createOpenHelper wraps a delegate in RoomOpenHelper, and
 * the helper factory then drives table creation, the open callbacks and the schema check. The
 * delegate's CREATE SQL, its validateMigration map and the hash given to RoomOpenHelper have to
 * stay in agreement. The same table name feeds the invalidation tracker and clearAllTables, and
 * getRewardVideoDao lazily creates one RewardVideoDaoImpl per database object.
 */
package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.RewardVideoDao;
import app.video.dao.RewardVideoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class RewardVideoDatabase_Impl extends RewardVideoDatabase {
  /**
   * Volatile so that the unlocked read in getRewardVideoDao sees a DAO that was fully built and
   * written inside the lock.
   */
  private volatile RewardVideoDao rewardVideoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first string after the delegate equals the hash inserted into
    // room_master_table below, and it must change whenever the table layout changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `id` is a NOT NULL TEXT primary key, so a second row with an id already present collides
        // on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rewardVideoInfo` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row with id 42, even when this method runs more
        // than once.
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
        mDatabase = _db;
        // The handle is stored and change tracking is set up before the registered onOpen
        // callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRewardVideoInfo = new HashMap<String, TableInfo.Column>(2);
        // The last argument marks `id` as primary-key position 1; `time` has position 0 and is NOT
        // NULL.
        _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
        final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
        // For example, if `time` were found nullable, notNull false differs from the expected
        // true, equals fails, and opening stops with both descriptions in the message.
        if (! _infoRewardVideoInfo.equals(_existingRewardVideoInfo)) {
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
    return new InvalidationTracker(this, "rewardVideoInfo");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, even though the subclass builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rewardVideoInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL into the main file. VACUUM follows only when no outer transaction is
      // left open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RewardVideoDao getRewardVideoDao() {
    if (rewardVideoDao != null) {
      return rewardVideoDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two racing threads from each creating a
        // RewardVideoDaoImpl.
        if(rewardVideoDao == null) {
          rewardVideoDao = new RewardVideoDaoImpl(this);
        }
        return rewardVideoDao;
      }
    }
  }
}
