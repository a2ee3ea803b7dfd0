/*
 * Implements ContactsRewardAdDatabase with the same `rewardVideoInfo` schema and identity hashes
 * as ContactRingRewardAdDatabase_Impl, and adds a lazily created RewardVideoDaoImpl4 bound to this
 * database. getRewardVideoDao gives out one DAO per database object. clearAllTables, the tracker
 * and the open helper work the same way as in the other implementations here.
 */
package com.android.theme.xiu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.RewardVideoDao4;
import app.video.dao.RewardVideoDaoImpl4;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsRewardAdDatabase_Impl extends ContactsRewardAdDatabase {
  // volatile, so a DAO published by one thread inside the lock is fully visible to threads that
  // read it without taking the lock.
  private volatile RewardVideoDao4 _rewardVideoDao4;

  @Override
  public RewardVideoDao4 getRewardVideoDao() {
    // Returns without locking once the DAO exists.
    if (_rewardVideoDao4 != null) {
      return _rewardVideoDao4;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering synchronized.
        if(_rewardVideoDao4 == null) {
          _rewardVideoDao4 = new RewardVideoDaoImpl4(this);
        }
        return _rewardVideoDao4;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // ContactsRewardAdDatabase builds this database with main-thread queries allowed, so this
    // check also passes on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rewardVideoInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes the log back into the main database file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // After endTransaction, an enclosing caller transaction still leaves _db in a transaction;
      // in that case VACUUM is skipped, since SQLite rejects it there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of `rewardVideoInfo` are notified through this tracker after each committed change
    // to that table.
    return new InvalidationTracker(this, "rewardVideoInfo");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rewardVideoInfo` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is the same identity hash as in ContactRingRewardAdDatabase_Impl, because the two
        // schemas are identical; it must equal the first hash passed to RoomOpenHelper.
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
        // Assigned before the tracker and the callbacks receive the connection, so the
        // RoomDatabase already refers to it.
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
        final HashMap<String, TableInfo.Column> _columnsRewardVideoInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsRewardVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRewardVideoInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardVideoInfo = new TableInfo("rewardVideoInfo", _columnsRewardVideoInfo, _foreignKeysRewardVideoInfo, _indicesRewardVideoInfo);
        // After a migration the table must still have id TEXT NOT NULL as its key and time INTEGER
        // NOT NULL, or this comparison fails and the open throws.
        final TableInfo _existingRewardVideoInfo = TableInfo.read(_db, "rewardVideoInfo");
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
}
