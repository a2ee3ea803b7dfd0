/*
 * Stores and reads category rows in the category_video table through a Room database, turning each
 * row into a CategoryVideo object and back. Writes go through one shared insertion adapter that
 * binds five columns in a fixed order, with the video list stored as a single string made by
 * VideoListConverter. Reads run plain SELECTs and rebuild each object column by column, converting
 * that string back into a list. Every write runs in its own transaction, and every read acquires a
 * pooled query object that is released together with its cursor once mapping ends.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.CategoryVideo;

import java.util.ArrayList;
import java.util.List;

import recommend.VideoListConverter;

public final class CategoryVideoDaoImpl implements CategoryVideoDao {
  /**
   * Database that every statement and transaction here runs against; supplied by the caller and
   * shared with both adapters.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement; its OR REPLACE clause makes a write whose category_id already
   * exists replace the stored row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategoryVideo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryVideo;

  public CategoryVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryVideo = new EntityInsertionAdapter<CategoryVideo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_video`(`category_id`,`category_name`,`weight`,`create_time`,`video_list`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryVideo value) {
        // Placeholders are 1-based and follow the column order of the query above: id, name,
        // weight, create time, video list.
        stmt.bindLong(1, value.getCategory_id());
        // A null name is bound as SQL NULL, because bindString needs a non-null value.
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        stmt.bindLong(3, value.getWeight());
        stmt.bindLong(4, value.getCreate_time());
        final String _tmp;
        // The list is kept in one text column; whatever string the converter returns is written
        // unchanged, and a null result stores NULL.
        _tmp = VideoListConverter.videoListToJson(value.getVideo_list());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Deletes match on category_id alone, so only that key is bound.
    this.__deletionAdapterOfCategoryVideo = new EntityDeletionOrUpdateAdapter<CategoryVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_video` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryVideo value) {
        stmt.bindLong(1, value.getCategory_id());
      }
    };
  }

  @Override
  public List<CategoryVideo> getAll() {
    final String _sql = "SELECT * FROM category_video";
    // Zero arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of letting the loop read the wrong data.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfVideoList = _cursor.getColumnIndexOrThrow("video_list");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<CategoryVideo> _result = new ArrayList<CategoryVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryVideo _item;
        _item = new CategoryVideo();
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideoList);
        // Rebuilds the list from the stored text, the reverse of the conversion done in the
        // insertion adapter's bind.
        _item.setVideo_list(VideoListConverter.jsonToVideoList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryVideo findByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM category_video WHERE category_id=?";
    // One argument slot, for the single category_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfVideoList = _cursor.getColumnIndexOrThrow("video_list");
      final CategoryVideo _result;
      // Only the first matching row is mapped and any further matches are ignored; when nothing
      // matches the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new CategoryVideo();
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategory_name(_tmpCategory_name);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideoList);
        _result.setVideo_list(VideoListConverter.jsonToVideoList(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<CategoryVideo> categoryVideoList) {
    // The whole list shares one transaction: if any row fails, endTransaction runs without the
    // success mark and the entire batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryVideo.insert(categoryVideoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(CategoryVideo categoryVideo) {
    __db.beginTransaction();
    try {
      // Yields the SQLite row id of the written row; under OR REPLACE a clash deletes the old row
      // first, so this is the id of the row that replaced it.
      long _result = __insertionAdapterOfCategoryVideo.insertAndReturnId(categoryVideo);
      __db.setTransactionSuccessful();
      // The result is boxed to Long; the commit itself happens in finally, after
      // setTransactionSuccessful has marked the transaction.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
