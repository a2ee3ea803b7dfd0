/*
 * Runs the app's Room database over three widget tables. The open helper creates the tables on
 * first open and checks their shape after a migration. It then passes the opened database to the
 * invalidation tracker and to any registered callbacks. Each DAO getter builds its implementation
 * once, bound to this database, and reuses it afterwards. clearAllTables empties all three tables
 * in one transaction and then compacts the file, and it has to be called off the main thread.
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

@SuppressWarnings("all")
public final class AppWidgetDatabase_Impl extends AppWidgetDatabase {
  /**
   * Cached DAO instances. They are volatile so that a thread seeing a non-null value in a getter's
   * unlocked check also sees a fully built object.
   */
  private volatile AppWidgetInfoDao _appWidgetInfoDao;

  private volatile AppWidgetDao _appWidgetDao;

  private volatile AppWidgetConfigInfoDao _appWidgetConfigInfoDao;

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed on the builder, because the deletes and VACUUM below do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so an exception part way through rolls back every
      // delete. The transaction is opened through the database object rather than _db so that
      // Room's invalidation tracker can see the change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `appwidget_info`");
      _db.execSQL("DELETE FROM `appwidgetid_info`");
      _db.execSQL("DELETE FROM `appwidget_configinfo`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even after a failed delete, and without setTransactionSuccessful the deletes
      // roll back.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM. The cursor is
      // closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These are the table names whose writes are tracked, so observers of queries over them are
    // told about changes.
    return new InvalidationTracker(this, "appwidget_info","appwidgetid_info","appwidget_configinfo");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The two strings after it are the identity hashes
    // that RoomOpenHelper compares with the room_master_table row when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // myId is assigned by the table, and AUTOINCREMENT stops ids from being reused after
        // deletes. id and widgetId are plain non-null integers with no uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_info` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `previewUrl` TEXT, `resUrl` TEXT, `showType` INTEGER NOT NULL, `previewUrlGif` TEXT, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT)");
        // This table has the same columns as appwidget_info but is keyed by widgetId, so it holds
        // at most one row per widgetId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appwidgetid_info` (`widgetId` INTEGER NOT NULL, `myId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `previewUrl` TEXT, `resUrl` TEXT, `showType` INTEGER NOT NULL, `previewUrlGif` TEXT, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT, PRIMARY KEY(`widgetId`))");
        // bindId and widgetId are plain integers with no foreign keys enforcing them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_configinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bindId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT, `extraInfo3` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The schema identity hash is stored so that a later open can detect a file whose schema
        // no longer matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74c8262211fdb810ee8518040ec2ea7c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped, and room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `appwidget_info`");
        _db.execSQL("DROP TABLE IF EXISTS `appwidgetid_info`");
        _db.execSQL("DROP TABLE IF EXISTS `appwidget_configinfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // First-time creation is forwarded to callbacks registered on the builder. mCallbacks is
        // null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker and callbacks run, so the database already
        // counts as open while they use it.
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
        // After a migration, each table's expected shape is rebuilt here and compared with what
        // TableInfo.read finds in the file. Any difference in columns, types, nullability or key
        // position throws and stops the open. The last Column argument is the column's 1-based
        // position in the primary key and is 0 otherwise, so myId is the only key column here.
        final HashMap<String, TableInfo.Column> _columnsAppWidgetInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsAppWidgetInfo.put("myId", new TableInfo.Column("myId", "INTEGER", true, 1));
        _columnsAppWidgetInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsAppWidgetInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
        _columnsAppWidgetInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsAppWidgetInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppWidgetInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0));
        _columnsAppWidgetInfo.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
        _columnsAppWidgetInfo.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
        _columnsAppWidgetInfo.put("previewUrlGif", new TableInfo.Column("previewUrlGif", "TEXT", false, 0));
        _columnsAppWidgetInfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0));
        _columnsAppWidgetInfo.put("extraInfo1", new TableInfo.Column("extraInfo1", "TEXT", false, 0));
        _columnsAppWidgetInfo.put("extraInfo2", new TableInfo.Column("extraInfo2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppWidgetInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidgetInfo = new TableInfo("appwidget_info", _columnsAppWidgetInfo, _foreignKeysAppWidgetInfo, _indicesAppWidgetInfo);
        final TableInfo _existingAppWidgetInfo = TableInfo.read(_db, "appwidget_info");
        if (! _infoAppWidgetInfo.equals(_existingAppWidgetInfo)) {
          throw new IllegalStateException("Migration didn't properly handle appwidget_info(com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo).\n"
                  + " Expected:\n" + _infoAppWidgetInfo + "\n"
                  + " Found:\n" + _existingAppWidgetInfo);
        }
        // The same check is run for appwidgetid_info, where widgetId instead of myId holds
        // primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsAppwidgetidInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsAppwidgetidInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1));
        _columnsAppwidgetidInfo.put("myId", new TableInfo.Column("myId", "INTEGER", true, 0));
        _columnsAppwidgetidInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsAppwidgetidInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsAppwidgetidInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppwidgetidInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0));
        _columnsAppwidgetidInfo.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
        _columnsAppwidgetidInfo.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
        _columnsAppwidgetidInfo.put("previewUrlGif", new TableInfo.Column("previewUrlGif", "TEXT", false, 0));
        _columnsAppwidgetidInfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0));
        _columnsAppwidgetidInfo.put("extraInfo1", new TableInfo.Column("extraInfo1", "TEXT", false, 0));
        _columnsAppwidgetidInfo.put("extraInfo2", new TableInfo.Column("extraInfo2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppwidgetidInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppwidgetidInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppwidgetidInfo = new TableInfo("appwidgetid_info", _columnsAppwidgetidInfo, _foreignKeysAppwidgetidInfo, _indicesAppwidgetidInfo);
        final TableInfo _existingAppwidgetidInfo = TableInfo.read(_db, "appwidgetid_info");
        if (! _infoAppwidgetidInfo.equals(_existingAppwidgetidInfo)) {
          throw new IllegalStateException("Migration didn't properly handle appwidgetid_info(com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo).\n"
                  + " Expected:\n" + _infoAppwidgetidInfo + "\n"
                  + " Found:\n" + _existingAppwidgetidInfo);
        }
        // The capacity of 7 matches the seven columns of appwidget_configinfo, and id is the key
        // column.
        final HashMap<String, TableInfo.Column> _columnsAppWidgetConfigInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsAppWidgetConfigInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppWidgetConfigInfo.put("bindId", new TableInfo.Column("bindId", "INTEGER", true, 0));
        _columnsAppWidgetConfigInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
        _columnsAppWidgetConfigInfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0));
        _columnsAppWidgetConfigInfo.put("extraInfo1", new TableInfo.Column("extraInfo1", "TEXT", false, 0));
        _columnsAppWidgetConfigInfo.put("extraInfo2", new TableInfo.Column("extraInfo2", "TEXT", false, 0));
        _columnsAppWidgetConfigInfo.put("extraInfo3", new TableInfo.Column("extraInfo3", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidgetConfigInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppWidgetConfigInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidgetConfigInfo = new TableInfo("appwidget_configinfo", _columnsAppWidgetConfigInfo, _foreignKeysAppWidgetConfigInfo, _indicesAppWidgetConfigInfo);
        final TableInfo _existingAppWidgetConfigInfo = TableInfo.read(_db, "appwidget_configinfo");
        if (! _infoAppWidgetConfigInfo.equals(_existingAppWidgetConfigInfo)) {
          throw new IllegalStateException("Migration didn't properly handle appwidget_configinfo(com.android.theme.xiu.app.themewidget.entity.AppWidgetConfigInfo).\n"
                  + " Expected:\n" + _infoAppWidgetConfigInfo + "\n"
                  + " Found:\n" + _existingAppWidgetConfigInfo);
        }
      }
    }, "74c8262211fdb810ee8518040ec2ea7c", "01efa2195368cd59b5829bb52d525403");
    // The helper opens the file named in the builder configuration and sends create, upgrade and
    // open events to the callback above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public AppWidgetConfigInfoDao getWidgetConfigInfoDao() {
    // This is double-checked lazy creation. The unlocked read covers the usual case, and the
    // second check under the lock stops two threads from each building a DAO.
    if (_appWidgetConfigInfoDao != null) {
      return _appWidgetConfigInfoDao;
    } else {
      synchronized(this) {
        if(_appWidgetConfigInfoDao == null) {
          _appWidgetConfigInfoDao = new AppWidgetConfigInfoDao_Impl(this);
        }
        return _appWidgetConfigInfoDao;
      }
    }
  }

  @Override
  public AppWidgetDao getWidgetDao() {
    // Same locked lazy creation as getWidgetConfigInfoDao.
    if (_appWidgetDao != null) {
      return _appWidgetDao;
    } else {
      synchronized(this) {
        if(_appWidgetDao == null) {
          _appWidgetDao = new AppWidgetDao_Impl(this);
        }
        return _appWidgetDao;
      }
    }
  }

  @Override
  public AppWidgetInfoDao getWidgetInfoDao() {
    // Same locked lazy creation as getWidgetConfigInfoDao.
    if (_appWidgetInfoDao != null) {
      return _appWidgetInfoDao;
    } else {
      synchronized(this) {
        if(_appWidgetInfoDao == null) {
          _appWidgetInfoDao = new AppWidgetInfoDao_Impl(this);
        }
        return _appWidgetInfoDao;
      }
    }
  }
}
