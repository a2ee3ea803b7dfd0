/*
 * Implements the config-info data access with Room on a RoomDatabase passed into the constructor.
 * Writes go through statements built once per instance: an insert-or-replace adapter for save and
 * a shared delete statement for deleteById, and each write runs in its own transaction. Reads
 * build a pooled query, bind the argument, and copy cursor columns into new AppWidgetConfigInfo
 * objects through their setters. The two single-record lookups return null when nothing matches,
 * while the listing returns a possibly empty list.
 */
package com.android.theme.xiu.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetConfigInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppWidgetConfigInfoDao_Impl implements AppWidgetConfigInfoDao {
  // Database that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every save call; it supplies the insert SQL and
  // binds an entity's fields to it.
  private final EntityInsertionAdapter __insertionAdapterOfAppWidgetConfigInfo;

  // Delete statement that Room can reuse across calls; each use must acquire it and then release
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AppWidgetConfigInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppWidgetConfigInfo = new EntityInsertionAdapter<AppWidgetConfigInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than a literal 0, so an object whose id was
        // never set is not stored under key 0. OR REPLACE makes a row that clashes on a constraint
        // be replaced rather than rejected.
        return "INSERT OR REPLACE INTO `appwidget_configinfo`(`id`,`bindId`,`widgetId`,`configInfo`,`extraInfo1`,`extraInfo2`,`extraInfo3`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppWidgetConfigInfo value) {
        // Bind indexes 1 to 7 follow the column order in createQuery, so adding or reordering a
        // column means changing both. Each nullable string is checked first so a null field is
        // stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBindId());
        stmt.bindLong(3, value.getWidgetId());
        if (value.getConfigInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigInfo());
        }
        if (value.getExtraInfo1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtraInfo1());
        }
        if (value.getExtraInfo2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtraInfo2());
        }
        if (value.getExtraInfo3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtraInfo3());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from appwidget_configinfo where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final AppWidgetConfigInfo info) {
    // The insert runs inside a transaction. endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception from insert rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppWidgetConfigInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. This returns it to the shared slot even when the delete throws. Deleting an
    // id that does not exist changes no rows and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public AppWidgetConfigInfo selectById(final int id) {
    final String _sql = "select * from appwidget_configinfo where widgetID = ?";
    // The query object comes from a pool sized for one bound argument and is released in finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before reading rows. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final int _cursorIndexOfExtraInfo3 = _cursor.getColumnIndexOrThrow("extraInfo3");
      final AppWidgetConfigInfo _result;
      // Only the first matching row is read. Any further rows with the same widget id are ignored,
      // and no match yields null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new AppWidgetConfigInfo();
        // getInt and getString copy a stored NULL as 0 for the int fields and null for the string
        // fields.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setBindId(_cursor.getInt(_cursorIndexOfBindId));
        _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _result.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _result.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _result.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _result.setExtraInfo3(_cursor.getString(_cursorIndexOfExtraInfo3));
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
  public AppWidgetConfigInfo selectByBindId(final int bindId) {
    final String _sql = "select * from appwidget_configinfo where bindId = ?";
    // Same lookup-and-copy path as selectById, but filtered on bindId. For example, bindId 5 with
    // no stored row returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bindId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final int _cursorIndexOfExtraInfo3 = _cursor.getColumnIndexOrThrow("extraInfo3");
      final AppWidgetConfigInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new AppWidgetConfigInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setBindId(_cursor.getInt(_cursorIndexOfBindId));
        _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _result.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _result.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _result.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _result.setExtraInfo3(_cursor.getString(_cursorIndexOfExtraInfo3));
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
  public List<AppWidgetConfigInfo> getWidgetList() {
    final String _sql = "SELECT * FROM appwidget_configinfo";
    // No arguments are bound, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfConfigInfo = _cursor.getColumnIndexOrThrow("configInfo");
      final int _cursorIndexOfExtraInfo1 = _cursor.getColumnIndexOrThrow("extraInfo1");
      final int _cursorIndexOfExtraInfo2 = _cursor.getColumnIndexOrThrow("extraInfo2");
      final int _cursorIndexOfExtraInfo3 = _cursor.getColumnIndexOrThrow("extraInfo3");
      // The list is pre-sized to the cursor's row count. An empty table therefore gives an empty
      // list, never null.
      final List<AppWidgetConfigInfo> _result = new ArrayList<AppWidgetConfigInfo>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row from the first.
      // Each row becomes a new object added in cursor order.
      while(_cursor.moveToNext()) {
        final AppWidgetConfigInfo _item;
        _item = new AppWidgetConfigInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setBindId(_cursor.getInt(_cursorIndexOfBindId));
        _item.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _item.setConfigInfo(_cursor.getString(_cursorIndexOfConfigInfo));
        _item.setExtraInfo1(_cursor.getString(_cursorIndexOfExtraInfo1));
        _item.setExtraInfo2(_cursor.getString(_cursorIndexOfExtraInfo2));
        _item.setExtraInfo3(_cursor.getString(_cursorIndexOfExtraInfo3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
