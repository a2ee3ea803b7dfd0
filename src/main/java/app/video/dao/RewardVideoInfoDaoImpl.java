/*
 * Implements RewardVideoDao5 on a RoomDatabase for the rewardVideoInfo table. The constructor sets
 * up statement adapters once. insert runs the INSERT OR REPLACE adapter inside a transaction and
 * returns the row id. getById binds the id to a pooled query and builds a RewardVideoInfo from the
 * first row.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardVideoInfoDaoImpl implements RewardVideoDao5 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRewardVideoInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRewardVideoInfo;

  public RewardVideoInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id at position 1, NULL if the id is null, and time at position 2; OR REPLACE makes a
    // second insert of the same id overwrite the earlier time.
    this.__insertionAdapterOfRewardVideoInfo = new EntityInsertionAdapter<RewardVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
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
  public Long insert(RewardVideoInfo rewardVideoInfo) {
    // endTransaction in finally commits only when setTransactionSuccessful was reached, so a
    // throwing insert leaves nothing written.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRewardVideoInfo.insertAndReturnId(rewardVideoInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RewardVideoInfo getById(String id) {
    final String _sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
    // Drawn from Room's shared statement pool; release in finally returns it once the cursor has
    // been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the condition becomes id=NULL, which SQL never satisfies, so the result is
    // null.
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
      // Reads just the first row; an empty result returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new RewardVideoInfo(_tmpId);
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
