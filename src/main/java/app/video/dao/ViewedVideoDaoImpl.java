/*
 * Records viewed videos in the viewed_video table and counts how many records exist for a given
 * video id. Inserts bind five columns into a replacing INSERT inside a transaction and return the
 * row id; the count runs a pooled single-argument SELECT and reads its one aggregate column. A
 * reusable DELETE keyed on record_date is also prepared when the class is built.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.ViewedVideo;

public final class ViewedVideoDaoImpl implements ViewedVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfViewedVideo;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ViewedVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedVideo = new EntityInsertionAdapter<ViewedVideo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `viewed_video`(`video_id`,`udid`,`device_id`,`create_time`,`record_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedVideo value) {
        // Video id and create time are always bound as numbers; each of the three string columns
        // falls back to SQL NULL when its value is null.
        stmt.bindLong(1, value.getVideo_id());
        if (value.getUdid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUdid());
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_id());
        }
        stmt.bindLong(4, value.getCreate_time());
        if (value.getRecord_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecord_date());
        }
      }
    };
    // The statement deletes every viewed_video row whose record_date is less than or equal to the
    // bound value; SharedSQLiteStatement compiles it once so it can be reused.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM viewed_video WHERE record_date<=?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(ViewedVideo viewedVideo) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the stored record; a conflicting row is deleted first and
      // replaced.
      long _result = __insertionAdapterOfViewedVideo.insertAndReturnId(viewedVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByVideoId(int video_id) {
    final String _sql = "SELECT count(1) FROM viewed_video WHERE video_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, video_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(1) always yields exactly one row, so the 0 fallback only guards against an empty
      // cursor; a video with no records gives 0 either way.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
