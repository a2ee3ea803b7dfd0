/*
 * Implements RewardVideoDao on a RoomDatabase by running the SQL itself. The constructor builds
 * one insertion adapter whose statement and binding serve every insert. findById borrows a pooled
 * query, binds the id, and maps the first matching row into a RewardVideoInfo.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

public final class RewardVideoDaoImpl implements RewardVideoDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RewardVideoInfo> __insertionAdapterOfRewardVideoInfo;

  public RewardVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE matches the REPLACE conflict strategy of the interface, and the
    // placeholders are positional, so bind must set id at 1 and time at 2.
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
  }

  @Override
  public Long insert(RewardVideoInfo info) {
    // Wrapping the insert in a transaction means endTransaction in finally rolls it back unless
    // setTransactionSuccessful was reached, so a failing insert writes nothing.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRewardVideoInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RewardVideoInfo findById(String id) {
    final String _sql = "SELECT * FROM rewardVideoInfo WHERE id=?";
    // The statement comes from Room's shared pool with one argument slot and goes back to it in
    // finally, so it must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name, so getColumnIndexOrThrow fails if the result lacks id or
      // time.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final RewardVideoInfo _result;
      // Only the first row is read; with no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new RewardVideoInfo(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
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
