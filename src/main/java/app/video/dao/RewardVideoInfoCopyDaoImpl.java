/*
 * Implements RewardVideoInfoCopyDao on a RoomDatabase for the rewardVideoInfo table. The
 * constructor creates statement adapters once. insert passes the entity to the INSERT OR REPLACE
 * adapter within a transaction and returns the row id. findById runs a pooled parameterised query
 * and maps the first row to a RewardVideoInfo.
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
public final class RewardVideoInfoCopyDaoImpl implements RewardVideoInfoCopyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRewardVideoInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRewardVideoInfo;

  public RewardVideoInfoCopyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter 1 is the id, bound as NULL when missing, and parameter 2 is time; with OR REPLACE,
    // an existing id has its row replaced with the new time.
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
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back; otherwise it commits.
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
  public RewardVideoInfo findById(String id) {
    final String _sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
    // Acquired from Room's statement pool with one argument slot; release in the finally block
    // hands it back after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since id=NULL never matches in SQL the method returns null
    // for it.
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
      // Only the first row is mapped; no row means null.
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
