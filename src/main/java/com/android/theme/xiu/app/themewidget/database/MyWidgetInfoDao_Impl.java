/*
 * Carries out MyWidgetInfoDao against the RoomDatabase passed in. Writes use objects built once in
 * the constructor: an insertion adapter whose INSERT OR REPLACE turns a zero widgetId into an
 * auto-assigned one, and a shared delete statement reused between calls. Each write runs in its
 * own transaction. Both reads bind their arguments into a pooled RoomSQLiteQuery, read at most the
 * first cursor row, and close the cursor and release the query in finally.
 */
package com.android.theme.xiu.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.app.themewidget.entity.MyWidgetInfo;

public final class MyWidgetInfoDao_Impl implements MyWidgetInfoDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert; bind below must fill the 14 placeholders in the same order as its
   * column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyWidgetInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MyWidgetInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyWidgetInfo = new EntityInsertionAdapter<MyWidgetInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds widgetId as NULL when it is 0, so AUTOINCREMENT assigns a new id;
        // e.g. widgetId 0 adds a row, while widgetId 5 replaces row 5 or creates it under that id.
        return "INSERT OR REPLACE INTO `my_widget_info`(`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetTransparency`,`autoPlayInterval`,`title`,`subTitle`,`thirdTitle`,`widgetType`,`subWidgetType`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWidgetInfo value) {
        // Floats are widened to double and ints to long because the statement binds only those
        // types; selectById reads them back with getFloat and getInt.
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindDouble(2, value.getTopPadding());
        stmt.bindDouble(3, value.getBottomPadding());
        stmt.bindDouble(4, value.getLeftPadding());
        stmt.bindDouble(5, value.getRightPadding());
        stmt.bindDouble(6, value.getWidgetRadius());
        stmt.bindDouble(7, value.getWidgetTransparency());
        stmt.bindLong(8, value.getAutoPlayInterval());
        // The three text columns are nullable, and bindString rejects null, so null titles go
        // through bindNull.
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubTitle());
        }
        if (value.getThirdTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThirdTitle());
        }
        stmt.bindLong(12, value.getWidgetType());
        stmt.bindLong(13, value.getSubWidgetType());
        stmt.bindLong(14, value.getCreateTime());
      }
    };
    // The delete statement is compiled once and shared; acquire hands out the cached one, or a
    // fresh one if it is already in use.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from my_widget_info where widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(MyWidgetInfo info) {
    // endTransaction in finally rolls the insert back when it throws, since
    // setTransactionSuccessful is then never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyWidgetInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // slot is returned even when the delete fails; an id with no row just deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public MyWidgetInfo selectById(int id) {
    final String _sql = "select * from my_widget_info where widgetId = ?";
    // The 1 is the argument count; the query object comes from a pool and is returned by release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name, so the order of columns from select * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfTopPadding = _cursor.getColumnIndexOrThrow("topPadding");
      final int _cursorIndexOfBottomPadding = _cursor.getColumnIndexOrThrow("bottomPadding");
      final int _cursorIndexOfLeftPadding = _cursor.getColumnIndexOrThrow("leftPadding");
      final int _cursorIndexOfRightPadding = _cursor.getColumnIndexOrThrow("rightPadding");
      final int _cursorIndexOfWidgetRadius = _cursor.getColumnIndexOrThrow("widgetRadius");
      final int _cursorIndexOfWidgetTransparency = _cursor.getColumnIndexOrThrow("widgetTransparency");
      final int _cursorIndexOfAutoPlayInterval = _cursor.getColumnIndexOrThrow("autoPlayInterval");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfThirdTitle = _cursor.getColumnIndexOrThrow("thirdTitle");
      final int _cursorIndexOfWidgetType = _cursor.getColumnIndexOrThrow("widgetType");
      final int _cursorIndexOfSubWidgetType = _cursor.getColumnIndexOrThrow("subWidgetType");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final MyWidgetInfo _result;
      // widgetId is the primary key, so at most one row matches; with none, the method returns
      // null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final float _tmpTopPadding;
        _tmpTopPadding = _cursor.getFloat(_cursorIndexOfTopPadding);
        final float _tmpBottomPadding;
        _tmpBottomPadding = _cursor.getFloat(_cursorIndexOfBottomPadding);
        final float _tmpLeftPadding;
        _tmpLeftPadding = _cursor.getFloat(_cursorIndexOfLeftPadding);
        final float _tmpRightPadding;
        _tmpRightPadding = _cursor.getFloat(_cursorIndexOfRightPadding);
        final float _tmpWidgetRadius;
        _tmpWidgetRadius = _cursor.getFloat(_cursorIndexOfWidgetRadius);
        final float _tmpWidgetTransparency;
        _tmpWidgetTransparency = _cursor.getFloat(_cursorIndexOfWidgetTransparency);
        final int _tmpAutoPlayInterval;
        _tmpAutoPlayInterval = _cursor.getInt(_cursorIndexOfAutoPlayInterval);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        final String _tmpThirdTitle;
        _tmpThirdTitle = _cursor.getString(_cursorIndexOfThirdTitle);
        final int _tmpWidgetType;
        _tmpWidgetType = _cursor.getInt(_cursorIndexOfWidgetType);
        final int _tmpSubWidgetType;
        _tmpSubWidgetType = _cursor.getInt(_cursorIndexOfSubWidgetType);
        // The constructor takes every column except createTime, which is set afterwards through
        // its setter.
        _result = new MyWidgetInfo(_tmpWidgetId,_tmpTopPadding,_tmpBottomPadding,_tmpLeftPadding,_tmpRightPadding,_tmpWidgetRadius,_tmpWidgetTransparency,_tmpAutoPlayInterval,_tmpTitle,_tmpSubTitle,_tmpThirdTitle,_tmpWidgetType,_tmpSubWidgetType);
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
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
  public int selectByType(int widgetType, int subWidgetType) {
    final String _sql = "select count(*) from my_widget_info where widgetType = ? and subWidgetType = ?";
    // Two arguments, bound at positions 1 and 2 in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subWidgetType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) without grouping yields one row, so the 0 fallback only covers an empty cursor;
      // e.g. no rows with widgetType 2 and subWidgetType 1 returns 0.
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
