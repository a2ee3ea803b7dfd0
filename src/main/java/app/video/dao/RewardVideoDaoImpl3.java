/*
 * Persists and fetches RewardVideoInfo entries in the rewardVideoInfo table, each made of a string
 * id and a long time. insert wraps a replacing INSERT of both columns in a transaction and returns
 * the resulting row id; getById runs a pooled SELECT with the id bound, builds an object from the
 * first row only, and frees the cursor and the query whatever happens.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

public final class RewardVideoDaoImpl3 implements RewardVideoDao3 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRewardVideoInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRewardVideoInfo;

  public RewardVideoDaoImpl3(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardVideoInfo = new EntityInsertionAdapter<RewardVideoInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second save of the same id overwrite the earlier time instead of
        // failing.
        return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
        // A null id cannot go through bindString, so it is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTime());
      }
    };
    this.__deletionAdapterOfRewardVideoInfo = new EntityDeletionOrUpdateAdapter<RewardVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rewardVideoInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Long insert(RewardVideoInfo video3) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; replacing an existing id deletes the old
      // row, so the id returned belongs to the new one.
      long _result = __insertionAdapterOfRewardVideoInfo.insertAndReturnId(video3);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RewardVideoInfo getById(String id) {
    final String _sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and since id = NULL never matches in SQL, such a lookup always
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final RewardVideoInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // The id is supplied to the constructor, and the time is set separately afterwards.
        _result = new RewardVideoInfo(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
      } else {
        // When no row has this id, the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
