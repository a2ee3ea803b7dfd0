/*
 * Implements the widget database on Room. It creates, checks, empties and drops the two tables
 * my_widget_info and my_widget_image, and hands out one lazily built DAO object per DAO type.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory, so
 * table creation, schema validation and open callbacks run when the file is opened. The
 * invalidation tracker watches the same two tables, and onOpen starts it before any user callback
 * runs.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class MyWidgetDatabase_Impl extends MyWidgetDatabase {
  /**
   * Written once under the instance lock and read without it; volatile makes a DAO built by one
   * thread visible to threads taking the unlocked path.
   */
  private volatile MyWidgetDao _myWidgetDao;

  private volatile MyWidgetInfoDao _myWidgetInfoDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_widget_info`");
      _db.execSQL("DELETE FROM `my_widget_image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves the write-ahead log into the main file before VACUUM, and the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open; the rows are then deleted but the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered for either table are notified after writes to it, so a new table has to
    // be listed here too.
    return new InvalidationTracker(this, "my_widget_info","my_widget_image");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash string is the same one written into
    // room_master_table below, and RoomOpenHelper compares the two when an existing file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must agree with validateMigration below, or that check
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_widget_info` (`widgetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topPadding` REAL NOT NULL, `bottomPadding` REAL NOT NULL, `leftPadding` REAL NOT NULL, `rightPadding` REAL NOT NULL, `widgetRadius` REAL NOT NULL, `widgetTransparency` REAL NOT NULL, `autoPlayInterval` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `thirdTitle` TEXT, `widgetType` INTEGER NOT NULL, `subWidgetType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_widget_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` INTEGER NOT NULL, `imageUrl` TEXT, `createTime` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so running creation again does not add a
        // second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b2d116b6c2466f6058956be839432e30\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped; its row is overwritten by the INSERT OR REPLACE in
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `my_widget_info`");
        _db.execSQL("DROP TABLE IF EXISTS `my_widget_image`");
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
        // mDatabase is set first so the tracker and the callbacks can already use the open
        // database.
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
        // Each Column takes name, SQL type, not-null flag and primary key position; only widgetId
        // has position 1, matching its PRIMARY KEY above, and 14 is the column count.
        final HashMap<String, TableInfo.Column> _columnsMyWidgetInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsMyWidgetInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1));
        _columnsMyWidgetInfo.put("topPadding", new TableInfo.Column("topPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("bottomPadding", new TableInfo.Column("bottomPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("leftPadding", new TableInfo.Column("leftPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("rightPadding", new TableInfo.Column("rightPadding", "REAL", true, 0));
        _columnsMyWidgetInfo.put("widgetRadius", new TableInfo.Column("widgetRadius", "REAL", true, 0));
        _columnsMyWidgetInfo.put("widgetTransparency", new TableInfo.Column("widgetTransparency", "REAL", true, 0));
        _columnsMyWidgetInfo.put("autoPlayInterval", new TableInfo.Column("autoPlayInterval", "INTEGER", true, 0));
        _columnsMyWidgetInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMyWidgetInfo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsMyWidgetInfo.put("thirdTitle", new TableInfo.Column("thirdTitle", "TEXT", false, 0));
        _columnsMyWidgetInfo.put("widgetType", new TableInfo.Column("widgetType", "INTEGER", true, 0));
        _columnsMyWidgetInfo.put("subWidgetType", new TableInfo.Column("subWidgetType", "INTEGER", true, 0));
        _columnsMyWidgetInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyWidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyWidgetInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyWidgetInfo = new TableInfo("my_widget_info", _columnsMyWidgetInfo, _foreignKeysMyWidgetInfo, _indicesMyWidgetInfo);
        final TableInfo _existingMyWidgetInfo = TableInfo.read(_db, "my_widget_info");
        // Any difference in columns, types, nullability, keys or indices aborts opening with an
        // IllegalStateException that prints both expected and found layouts.
        if (! _infoMyWidgetInfo.equals(_existingMyWidgetInfo)) {
          throw new IllegalStateException("Migration didn't properly handle my_widget_info(com.android.theme.xiu.app.themewidget.entity.MyWidgetInfo).\n"
                  + " Expected:\n" + _infoMyWidgetInfo + "\n"
                  + " Found:\n" + _existingMyWidgetInfo);
        }
        // imageId is the only key column, and widgetId is a plain NOT NULL integer with no foreign
        // key or index, so deleting a widget row leaves its image rows in place.
        final HashMap<String, TableInfo.Column> _columnsMyWidgetImage = new HashMap<String, TableInfo.Column>(5);
        _columnsMyWidgetImage.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 1));
        _columnsMyWidgetImage.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
        _columnsMyWidgetImage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsMyWidgetImage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsMyWidgetImage.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyWidgetImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyWidgetImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyWidgetImage = new TableInfo("my_widget_image", _columnsMyWidgetImage, _foreignKeysMyWidgetImage, _indicesMyWidgetImage);
        final TableInfo _existingMyWidgetImage = TableInfo.read(_db, "my_widget_image");
        if (! _infoMyWidgetImage.equals(_existingMyWidgetImage)) {
          throw new IllegalStateException("Migration didn't properly handle my_widget_image(com.android.theme.xiu.app.themewidget.entity.MyWidgetImage).\n"
                  + " Expected:\n" + _infoMyWidgetImage + "\n"
                  + " Found:\n" + _existingMyWidgetImage);
        }
      }
    }, "b2d116b6c2466f6058956be839432e30", "483e049273a06f23ef999e600e11009c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public MyWidgetDao getMyWidgetDao() {
    // Double-checked locking: the unlocked read covers the usual case, and the second null check
    // inside the lock stops two threads from each building a DAO.
    if (_myWidgetDao != null) {
      return _myWidgetDao;
    } else {
      synchronized(this) {
        if(_myWidgetDao == null) {
          _myWidgetDao = new MyWidgetDao_Impl(this);
        }
        return _myWidgetDao;
      }
    }
  }

  @Override
  public MyWidgetInfoDao getMyWidgetInfoDao() {
    // Same pattern and same lock on this instance as getMyWidgetDao.
    if (_myWidgetInfoDao != null) {
      return _myWidgetInfoDao;
    } else {
      synchronized(this) {
        if(_myWidgetInfoDao == null) {
          _myWidgetInfoDao = new MyWidgetInfoDao_Impl(this);
        }
        return _myWidgetInfoDao;
      }
    }
  }
}
