/*
 * Reads and writes rows of the appwidgetid_info table as AppWidgetIdInfo objects through the given
 * RoomDatabase. Writes use an insert adapter that replaces conflicting rows and a shared delete
 * statement; both are built once in the constructor and reused by every call. Each read acquires a
 * pooled query, binds its arguments, walks the cursor, and copies all twelve columns into new
 * AppWidgetIdInfo objects through their setters. It then closes the cursor and releases the query
 * in finally blocks. Every write and every read that has a WHERE clause runs inside a transaction
 * that is marked successful only after the work completes, so an exception rolls it back.
 */
package com.android.theme.xiu.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppWidgetDao_Impl implements AppWidgetDao {
  // The database that every statement and query in this class runs against, and the source of the
  // transactions opened around writes and filtered reads.
  private final RoomDatabase db;

  // Built once per DAO instance and holding the compiled INSERT OR REPLACE statement, so repeated
  // saves reuse it instead of compiling the SQL again.
  private final EntityInsertionAdapter __insertionAdapterOfAppWidgetIdInfo;

  // One shared compiled delete statement; each call must acquire it and then release it so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBywidgetId;

  public AppWidgetDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAppWidgetIdInfo = new EntityInsertionAdapter<AppWidgetIdInfo>(__db) {
      public String createQuery() {
        // The twelve column names here fix the order of the ? placeholders that bind fills, so
        // adding or moving a column means changing both together. OR REPLACE makes a row that
        // collides with an existing key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `appwidgetid_info`(`widgetId`,`myId`,`id`,`type`,`name`,`previewUrl`,`resUrl`,`showType`,`previewUrlGif`,`configInfo`,`extraInfo1`,`extraInfo2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to its 1-based placeholder: int fields through bindLong, and string
      // fields through bindString, or through bindNull when the getter returns null so the column
      // is stored as SQL NULL.
      public void bind(SupportSQLiteStatement stmt, AppWidgetIdInfo value) {
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindLong(2, value.getMyId());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getType());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviewUrl());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResUrl());
        }
        // showType is read as a primitive int, like the first four columns, so it has no null
        // branch.
        stmt.bindLong(8, value.getShowType());
        if (value.getPreviewUrlGif() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewUrlGif());
        }
        if (value.getConfigInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConfigInfo());
        }
        if (value.getExtraInfo1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraInfo1());
        }
        if (value.getExtraInfo2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtraInfo2());
        }
      }
    };
    // Holds only the query text; the widgetId value is bound on each call in deleteBywidgetId.
    this.__preparedStmtOfDeleteBywidgetId = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        String _query = "delete from appwidgetid_info where widgetId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row in its own transaction. If insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void save(final AppWidgetIdInfo bean) {
    db.beginTransaction();
    try {
      __insertionAdapterOfAppWidgetIdInfo.insert(bean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Takes the same insert-or-replace path as save, through the same adapter, so a single row gives
  // the same result from either method.
  @Override
  public void insertInfo(AppWidgetIdInfo idInfo) {
    db.beginTransaction();
    try {
      __insertionAdapterOfAppWidgetIdInfo.insert(idInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Removes every row whose widgetId equals the argument. A widgetId that matches no rows deletes
  // nothing and does not throw.
  @Override
  public void deleteBywidgetId(int widgetId) {
    // The statement is acquired before the transaction starts and released only after the
    // transaction ends, in the finally block, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBywidgetId.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, widgetId);
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteBywidgetId.release(_stmt);
    }
  }

  // Returns every row as a new object, or an empty list when the table is empty. Unlike the
  // filtered reads, it opens no transaction. Row order is whatever SQLite returns, because the
  // query has no ORDER BY.
  @Override
  public List<AppWidgetIdInfo> getWidgetIdList() {
    final String _sql = "SELECT * FROM appwidgetid_info";
    // Takes zero arguments because the query has no placeholders. The pooled query must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      // Presized to the cursor's row count so the list does not need to grow while it fills.
      final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppWidgetIdInfo _item;
        _item = new AppWidgetIdInfo();
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _item.setWidgetId(_tmpWidgetId);
        final int _tmpMyId;
        _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
        _item.setMyId(_tmpMyId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _item.setResUrl(_tmpResUrl);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _item.setShowType(_tmpShowType);
        final String _tmpPreviewUrlGif;
        _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
        _item.setPreviewUrlGif(_tmpPreviewUrlGif);
        final String _tmpConfigInfo;
        _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
        _item.setConfigInfo(_tmpConfigInfo);
        final String _tmpExtraInfo1;
        _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
        _item.setExtraInfo1(_tmpExtraInfo1);
        final String _tmpExtraInfo2;
        _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
        _item.setExtraInfo2(_tmpExtraInfo2);
        // Each row becomes a fresh object, so list entries share nothing with each other or with
        // earlier calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including a failed
      // column lookup; the cursor goes first, then the statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows without a transaction; count(*) yields one row whose first column holds the
  // total.
  @Override
  public int selectWidgetCount() {
    final String _sql = "select count(*) from appwidgetid_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // Falls back to 0 if the cursor has no first row, so an empty cursor gives 0 rather than an
      // error. An empty table still yields a count row holding 0.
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

  // Looks up by the id column and returns the first matching row, or null when none matches. If
  // several rows share the id, the others are ignored, and the query does not fix which one comes
  // first.
  @Override
  public AppWidgetIdInfo selectById(int id) {
    final String _sql = "select * from appwidgetid_info where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The read runs inside a transaction. The nested finally blocks release the cursor and the
    // query before the outer finally calls endTransaction.
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final AppWidgetIdInfo _result;
        // moveToFirst returns false on an empty result, which leads to the null branch below.
        if(_cursor.moveToFirst()) {
          _result = new AppWidgetIdInfo();
          final int _tmpWidgetId;
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
          _result.setWidgetId(_tmpWidgetId);
          final int _tmpMyId;
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
          _result.setMyId(_tmpMyId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _result.setId(_tmpId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _result.setType(_tmpType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _result.setName(_tmpName);
          final String _tmpPreviewUrl;
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          _result.setPreviewUrl(_tmpPreviewUrl);
          final String _tmpResUrl;
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
          _result.setResUrl(_tmpResUrl);
          final int _tmpShowType;
          _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
          _result.setShowType(_tmpShowType);
          final String _tmpPreviewUrlGif;
          _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
          _result.setPreviewUrlGif(_tmpPreviewUrlGif);
          final String _tmpConfigInfo;
          _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
          _result.setConfigInfo(_tmpConfigInfo);
          final String _tmpExtraInfo1;
          _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
          _result.setExtraInfo1(_tmpExtraInfo1);
          final String _tmpExtraInfo2;
          _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
          _result.setExtraInfo2(_tmpExtraInfo2);
        } else {
          _result = null;
        }
        // Marked successful only after the object is built. An exception before this point skips
        // the call, and endTransaction then rolls back, which for a read simply ends the
        // transaction.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Follows the same steps as selectById but filters on widgetId. It returns null when no row has
  // that widgetId and only the first row when several do.
  @Override
  public AppWidgetIdInfo selectByWidgetId(int widgetId) {
    final String _sql = "select * from appwidgetid_info where widgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final AppWidgetIdInfo _result;
        if(_cursor.moveToFirst()) {
          _result = new AppWidgetIdInfo();
          final int _tmpWidgetId;
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
          _result.setWidgetId(_tmpWidgetId);
          final int _tmpMyId;
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
          _result.setMyId(_tmpMyId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _result.setId(_tmpId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _result.setType(_tmpType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _result.setName(_tmpName);
          final String _tmpPreviewUrl;
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          _result.setPreviewUrl(_tmpPreviewUrl);
          final String _tmpResUrl;
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
          _result.setResUrl(_tmpResUrl);
          final int _tmpShowType;
          _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
          _result.setShowType(_tmpShowType);
          final String _tmpPreviewUrlGif;
          _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
          _result.setPreviewUrlGif(_tmpPreviewUrlGif);
          final String _tmpConfigInfo;
          _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
          _result.setConfigInfo(_tmpConfigInfo);
          final String _tmpExtraInfo1;
          _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
          _result.setExtraInfo1(_tmpExtraInfo1);
          final String _tmpExtraInfo2;
          _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
          _result.setExtraInfo2(_tmpExtraInfo2);
        } else {
          _result = null;
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row whose myId equals the argument, read inside a transaction. The result is an
  // empty list, never null, when nothing matches.
  @Override
  public List<AppWidgetIdInfo> selectListByMyId(int myId) {
    final String _sql = "select * from appwidgetid_info where myId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myId);
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AppWidgetIdInfo _item;
          _item = new AppWidgetIdInfo();
          final int _tmpWidgetId;
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
          _item.setWidgetId(_tmpWidgetId);
          final int _tmpMyId;
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
          _item.setMyId(_tmpMyId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpPreviewUrl;
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          _item.setPreviewUrl(_tmpPreviewUrl);
          final String _tmpResUrl;
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
          _item.setResUrl(_tmpResUrl);
          final int _tmpShowType;
          _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
          _item.setShowType(_tmpShowType);
          final String _tmpPreviewUrlGif;
          _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
          _item.setPreviewUrlGif(_tmpPreviewUrlGif);
          final String _tmpConfigInfo;
          _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
          _item.setConfigInfo(_tmpConfigInfo);
          final String _tmpExtraInfo1;
          _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
          _item.setExtraInfo1(_tmpExtraInfo1);
          final String _tmpExtraInfo2;
          _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
          _item.setExtraInfo2(_tmpExtraInfo2);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns rows whose widgetId column equals any of the given values. The array must not be null,
  // because its length is read before anything else.
  @Override
  public List<AppWidgetIdInfo> selectListByIds(int[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from appwidgetid_info where widgetId in (");
    final int _inputSize = ids.length;
    // Appends one ? per element, separated by commas. For ids {3, 7, 9} the SQL ends in (?,?,?),
    // and the loop below binds 3, 7 and 9 to arguments 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders so the pooled query has a slot for
    // each bound value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids each get their own placeholder, but IN still matches a row only once, so
    // duplicates do not repeat rows in the result.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AppWidgetIdInfo _item_1;
          _item_1 = new AppWidgetIdInfo();
          final int _tmpWidgetId;
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
          _item_1.setWidgetId(_tmpWidgetId);
          final int _tmpMyId;
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
          _item_1.setMyId(_tmpMyId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item_1.setType(_tmpType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item_1.setName(_tmpName);
          final String _tmpPreviewUrl;
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          _item_1.setPreviewUrl(_tmpPreviewUrl);
          final String _tmpResUrl;
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
          _item_1.setResUrl(_tmpResUrl);
          final int _tmpShowType;
          _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
          _item_1.setShowType(_tmpShowType);
          final String _tmpPreviewUrlGif;
          _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
          _item_1.setPreviewUrlGif(_tmpPreviewUrlGif);
          final String _tmpConfigInfo;
          _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
          _item_1.setConfigInfo(_tmpConfigInfo);
          final String _tmpExtraInfo1;
          _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
          _item_1.setExtraInfo1(_tmpExtraInfo1);
          final String _tmpExtraInfo2;
          _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
          _item_1.setExtraInfo2(_tmpExtraInfo2);
          _result.add(_item_1);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Filters on the type column with the given value and returns all matches, read inside a
  // transaction, as an empty list when none match.
  @Override
  public List<AppWidgetIdInfo> selectListBySubWidgetType(int subWidgetType) {
    final String _sql = "select * from appwidgetid_info where type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subWidgetType);
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfMyId = _cursor.getColumnIndexOrThrow("myId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
        final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
        final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
        final int _cursorIndexOfPreviewUrlGif = _cursor.getColumnIndexOrThrow("previewUrlGif");
        final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
        final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
        final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
        final List<AppWidgetIdInfo> _result = new ArrayList<AppWidgetIdInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AppWidgetIdInfo _item;
          _item = new AppWidgetIdInfo();
          final int _tmpWidgetId;
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
          _item.setWidgetId(_tmpWidgetId);
          final int _tmpMyId;
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
          _item.setMyId(_tmpMyId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpPreviewUrl;
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          _item.setPreviewUrl(_tmpPreviewUrl);
          final String _tmpResUrl;
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
          _item.setResUrl(_tmpResUrl);
          final int _tmpShowType;
          _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
          _item.setShowType(_tmpShowType);
          final String _tmpPreviewUrlGif;
          _tmpPreviewUrlGif = _cursor.getString(_cursorIndexOfPreviewUrlGif);
          _item.setPreviewUrlGif(_tmpPreviewUrlGif);
          final String _tmpConfigInfo;
          _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
          _item.setConfigInfo(_tmpConfigInfo);
          final String _tmpExtraInfo1;
          _tmpExtraInfo1 = _cursor.getString(_cursorIndexOfExtraInfo1);
          _item.setExtraInfo1(_tmpExtraInfo1);
          final String _tmpExtraInfo2;
          _tmpExtraInfo2 = _cursor.getString(_cursorIndexOfExtraInfo2);
          _item.setExtraInfo2(_tmpExtraInfo2);
          _result.add(_item);
        }
        // The commit comes only after the whole cursor has been copied, so a failure partway
        // through the loop throws out of the method, the partial list is never returned, and the
        // transaction is rolled back.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }
}
