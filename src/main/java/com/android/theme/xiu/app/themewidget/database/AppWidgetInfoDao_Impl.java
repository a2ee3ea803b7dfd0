/*
 * Implements AppWidgetInfoDao with Room against the appwidget_info table. The constructor builds
 * one reusable upsert adapter and two reusable delete statements, all tied to the given database.
 * Each write method then runs inside its own transaction, and each read runs a pooled query and
 * maps the same twelve columns by name into a new AppWidgetInfo per row. Because of this, the
 * column list in the insert, the bind indexes and the six read mappings must be changed together
 * whenever the entity's fields change. List reads return an empty list when nothing matches, and
 * single-row reads return null.
 */
package com.android.theme.xiu.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;

import java.util.ArrayList;
import java.util.List;

public final class AppWidgetInfoDao_Impl implements AppWidgetInfoDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every save call, so the insert SQL is compiled
     * when first needed rather than rebuilt for each entity.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAppWidgetInfo;
    /**
     * Each of these delete statements must be taken with acquire and handed back with release. The
     * delete methods do this in finally so the compiled statement is available to the next caller.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMyId;

    public AppWidgetInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapter pairs the SQL from createQuery with the bind step below; insertAndReturnId
        // in save calls both for one entity.
        this.__insertionAdapterOfAppWidgetInfo = new EntityInsertionAdapter<AppWidgetInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key or unique value
                // replace the old row instead of failing. nullif(?, 0) stores NULL in myId when
                // the bound myId is 0, so an entity whose myId was left at 0 is not written with
                // the literal 0, while for example myId 7 is bound unchanged.
                return "INSERT OR REPLACE INTO `appwidget_info`(`myId`,`id`,`widgetId`,`type`,`name`,`previewUrl`,`resUrl`,`showType`,`previewUrlGif`,`configInfo`,`extraInfo1`,`extraInfo2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AppWidgetInfo appWidgetInfo) {
                // Bind positions 1 to 12 must follow the column order in the INSERT above: myId is
                // 1, id is 2, and so on up to extraInfo2 at 12.
                supportSQLiteStatement.bindLong(1, (long) appWidgetInfo.getMyId());
                supportSQLiteStatement.bindLong(2, (long) appWidgetInfo.getId());
                supportSQLiteStatement.bindLong(3, (long) appWidgetInfo.getWidgetId());
                supportSQLiteStatement.bindLong(4, (long) appWidgetInfo.getType());
                // Each String field is bound with bindNull when its getter returns null, because a
                // null value has to go through bindNull rather than bindString. The int fields
                // never need this check.
                if (appWidgetInfo.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, appWidgetInfo.getName());
                }
                if (appWidgetInfo.getPreviewUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, appWidgetInfo.getPreviewUrl());
                }
                if (appWidgetInfo.getResUrl() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, appWidgetInfo.getResUrl());
                }
                // showType sits between two String columns in the insert, so it is bound at
                // position 8 here, not grouped with the other ints.
                supportSQLiteStatement.bindLong(8, (long) appWidgetInfo.getShowType());
                if (appWidgetInfo.getPreviewUrlGif() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, appWidgetInfo.getPreviewUrlGif());
                }
                if (appWidgetInfo.getConfigInfo() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, appWidgetInfo.getConfigInfo());
                }
                if (appWidgetInfo.getExtraInfo1() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, appWidgetInfo.getExtraInfo1());
                }
                if (appWidgetInfo.getExtraInfo2() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, appWidgetInfo.getExtraInfo2());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The ? is bound anew on each call, so this one compiled statement serves every
                // id.
                return "delete from appwidget_info where id = ?";
            }
        };
        this.__preparedStmtOfDeleteByMyId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Same pattern as the id delete, but filtered on myId.
                return "delete from appwidget_info where myId = ?";
            }
        };
    }

    @Override
    public void deleteById(int i) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.acquire();
        // The transaction is marked successful only after the delete has run. If
        // executeUpdateDelete throws, endTransaction in finally ends the transaction without that
        // mark, so the delete is rolled back.
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, (long) i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Both steps are in finally so that an exception neither leaves the transaction open
            // nor keeps the shared statement taken. A statement that stays taken makes later
            // acquire calls compile a fresh one instead of reusing it.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(acquire);
        }
    }

    @Override
    public void deleteByMyId(int i) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByMyId.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, (long) i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByMyId.release(acquire);
        }
    }

    @Override
    public List<AppWidgetInfo> getWidgetList() {
        // The second argument is the number of ? placeholders, which is zero here. The query
        // object comes from a pool and is returned by release in finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM appwidget_info", 0);
        // The query runs on the calling thread and returns an open cursor that must be closed,
        // which the finally block does.
        Cursor query = this.__db.query(acquire);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks one of these twelve columns.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("myId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("widgetId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("previewUrl");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("resUrl");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("showType");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("previewUrlGif");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("configInfo");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("extraInfo1");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("extraInfo2");
            // getCount sizes the list up front; for example, 5 rows give an initial capacity of 5.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and the body never runs on an empty result.
            while (query.moveToNext()) {
                AppWidgetInfo appWidgetInfo = new AppWidgetInfo();
                appWidgetInfo.setMyId(query.getInt(columnIndexOrThrow));
                appWidgetInfo.setId(query.getInt(columnIndexOrThrow2));
                appWidgetInfo.setWidgetId(query.getInt(columnIndexOrThrow3));
                appWidgetInfo.setType(query.getInt(columnIndexOrThrow4));
                // String columns are read with getString, so a NULL stored by the bind step comes
                // back as null on the entity.
                appWidgetInfo.setName(query.getString(columnIndexOrThrow5));
                appWidgetInfo.setPreviewUrl(query.getString(columnIndexOrThrow6));
                appWidgetInfo.setResUrl(query.getString(columnIndexOrThrow7));
                appWidgetInfo.setShowType(query.getInt(columnIndexOrThrow8));
                appWidgetInfo.setPreviewUrlGif(query.getString(columnIndexOrThrow9));
                appWidgetInfo.setConfigInfo(query.getString(columnIndexOrThrow10));
                appWidgetInfo.setExtraInfo1(query.getString(columnIndexOrThrow11));
                appWidgetInfo.setExtraInfo2(query.getString(columnIndexOrThrow12));
                arrayList.add(appWidgetInfo);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, and both steps run even if
            // mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public long save(AppWidgetInfo appWidgetInfo) {
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfAppWidgetInfo.insertAndReturnId(appWidgetInfo);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, endTransaction below rolls it back, and the exception reaches the caller
            // with no value returned.
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<AppWidgetInfo> selectById(int i) {
        // One placeholder, which is bound with i on the next line before the query runs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from appwidget_info where id = ?", 1);
        acquire.bindLong(1, (long) i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("myId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("widgetId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("previewUrl");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("resUrl");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("showType");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("previewUrlGif");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("configInfo");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("extraInfo1");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("extraInfo2");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AppWidgetInfo appWidgetInfo = new AppWidgetInfo();
                appWidgetInfo.setMyId(query.getInt(columnIndexOrThrow));
                appWidgetInfo.setId(query.getInt(columnIndexOrThrow2));
                appWidgetInfo.setWidgetId(query.getInt(columnIndexOrThrow3));
                appWidgetInfo.setType(query.getInt(columnIndexOrThrow4));
                appWidgetInfo.setName(query.getString(columnIndexOrThrow5));
                appWidgetInfo.setPreviewUrl(query.getString(columnIndexOrThrow6));
                appWidgetInfo.setResUrl(query.getString(columnIndexOrThrow7));
                appWidgetInfo.setShowType(query.getInt(columnIndexOrThrow8));
                appWidgetInfo.setPreviewUrlGif(query.getString(columnIndexOrThrow9));
                appWidgetInfo.setConfigInfo(query.getString(columnIndexOrThrow10));
                appWidgetInfo.setExtraInfo1(query.getString(columnIndexOrThrow11));
                appWidgetInfo.setExtraInfo2(query.getString(columnIndexOrThrow12));
                arrayList.add(appWidgetInfo);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<AppWidgetInfo> selectByShowType(int i) {
        // ORDER BY myId DESC is done by SQLite, so the list needs no sorting after mapping.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM appwidget_info WHERE showType = ? ORDER BY myId DESC", 1);
        acquire.bindLong(1, (long) i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("myId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("widgetId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("previewUrl");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("resUrl");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("showType");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("previewUrlGif");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("configInfo");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("extraInfo1");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("extraInfo2");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AppWidgetInfo appWidgetInfo = new AppWidgetInfo();
                appWidgetInfo.setMyId(query.getInt(columnIndexOrThrow));
                appWidgetInfo.setId(query.getInt(columnIndexOrThrow2));
                appWidgetInfo.setWidgetId(query.getInt(columnIndexOrThrow3));
                appWidgetInfo.setType(query.getInt(columnIndexOrThrow4));
                appWidgetInfo.setName(query.getString(columnIndexOrThrow5));
                appWidgetInfo.setPreviewUrl(query.getString(columnIndexOrThrow6));
                appWidgetInfo.setResUrl(query.getString(columnIndexOrThrow7));
                appWidgetInfo.setShowType(query.getInt(columnIndexOrThrow8));
                appWidgetInfo.setPreviewUrlGif(query.getString(columnIndexOrThrow9));
                appWidgetInfo.setConfigInfo(query.getString(columnIndexOrThrow10));
                appWidgetInfo.setExtraInfo1(query.getString(columnIndexOrThrow11));
                appWidgetInfo.setExtraInfo2(query.getString(columnIndexOrThrow12));
                arrayList.add(appWidgetInfo);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public AppWidgetInfo selectByWidgetMyId(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from appwidget_info where myId = ?", 1);
        acquire.bindLong(1, (long) i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("myId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("widgetId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("previewUrl");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("resUrl");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("showType");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("previewUrlGif");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("configInfo");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("extraInfo1");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("extraInfo2");
            // Stays null unless moveToFirst finds a row; that null is the method's no-match
            // result.
            AppWidgetInfo appWidgetInfo = null;
            if (query.moveToFirst()) {
                AppWidgetInfo appWidgetInfo2 = new AppWidgetInfo();
                appWidgetInfo2.setMyId(query.getInt(columnIndexOrThrow));
                appWidgetInfo2.setId(query.getInt(columnIndexOrThrow2));
                appWidgetInfo2.setWidgetId(query.getInt(columnIndexOrThrow3));
                appWidgetInfo2.setType(query.getInt(columnIndexOrThrow4));
                appWidgetInfo2.setName(query.getString(columnIndexOrThrow5));
                appWidgetInfo2.setPreviewUrl(query.getString(columnIndexOrThrow6));
                appWidgetInfo2.setResUrl(query.getString(columnIndexOrThrow7));
                appWidgetInfo2.setShowType(query.getInt(columnIndexOrThrow8));
                appWidgetInfo2.setPreviewUrlGif(query.getString(columnIndexOrThrow9));
                appWidgetInfo2.setConfigInfo(query.getString(columnIndexOrThrow10));
                appWidgetInfo2.setExtraInfo1(query.getString(columnIndexOrThrow11));
                appWidgetInfo2.setExtraInfo2(query.getString(columnIndexOrThrow12));
                appWidgetInfo = appWidgetInfo2;
            }
            return appWidgetInfo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public AppWidgetInfo selectByWidgetUuid(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from appwidget_info where extraInfo1 = ?", 1);
        // A null argument binds NULL. Since extraInfo1 = NULL is never true in SQL, the query then
        // finds no row and the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("myId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("widgetId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("previewUrl");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("resUrl");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("showType");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("previewUrlGif");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("configInfo");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("extraInfo1");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("extraInfo2");
            AppWidgetInfo appWidgetInfo = null;
            // The row is mapped the same way as in the list reads, but only once.
            if (query.moveToFirst()) {
                AppWidgetInfo appWidgetInfo2 = new AppWidgetInfo();
                appWidgetInfo2.setMyId(query.getInt(columnIndexOrThrow));
                appWidgetInfo2.setId(query.getInt(columnIndexOrThrow2));
                appWidgetInfo2.setWidgetId(query.getInt(columnIndexOrThrow3));
                appWidgetInfo2.setType(query.getInt(columnIndexOrThrow4));
                appWidgetInfo2.setName(query.getString(columnIndexOrThrow5));
                appWidgetInfo2.setPreviewUrl(query.getString(columnIndexOrThrow6));
                appWidgetInfo2.setResUrl(query.getString(columnIndexOrThrow7));
                appWidgetInfo2.setShowType(query.getInt(columnIndexOrThrow8));
                appWidgetInfo2.setPreviewUrlGif(query.getString(columnIndexOrThrow9));
                appWidgetInfo2.setConfigInfo(query.getString(columnIndexOrThrow10));
                appWidgetInfo2.setExtraInfo1(query.getString(columnIndexOrThrow11));
                appWidgetInfo2.setExtraInfo2(query.getString(columnIndexOrThrow12));
                appWidgetInfo = appWidgetInfo2;
            }
            return appWidgetInfo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<AppWidgetInfo> selectByShowType(int i, int i2) {
        // The pooled query is sized for two arguments, the two values of the IN list, which are
        // bound by the next two lines in that order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM appwidget_info WHERE showType in (?,?) ORDER BY myId DESC", 2);
        acquire.bindLong(1, (long) i);
        acquire.bindLong(2, (long) i2);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("myId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("widgetId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("previewUrl");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("resUrl");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("showType");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("previewUrlGif");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("configInfo");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("extraInfo1");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("extraInfo2");
            // The list is sized from the combined count of rows matching either showType.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AppWidgetInfo appWidgetInfo = new AppWidgetInfo();
                appWidgetInfo.setMyId(query.getInt(columnIndexOrThrow));
                appWidgetInfo.setId(query.getInt(columnIndexOrThrow2));
                appWidgetInfo.setWidgetId(query.getInt(columnIndexOrThrow3));
                appWidgetInfo.setType(query.getInt(columnIndexOrThrow4));
                appWidgetInfo.setName(query.getString(columnIndexOrThrow5));
                appWidgetInfo.setPreviewUrl(query.getString(columnIndexOrThrow6));
                appWidgetInfo.setResUrl(query.getString(columnIndexOrThrow7));
                appWidgetInfo.setShowType(query.getInt(columnIndexOrThrow8));
                appWidgetInfo.setPreviewUrlGif(query.getString(columnIndexOrThrow9));
                appWidgetInfo.setConfigInfo(query.getString(columnIndexOrThrow10));
                appWidgetInfo.setExtraInfo1(query.getString(columnIndexOrThrow11));
                appWidgetInfo.setExtraInfo2(query.getString(columnIndexOrThrow12));
                arrayList.add(appWidgetInfo);
            }
            return arrayList;
        } finally {
            // As in the other reads, the cursor is closed and the query released even if mapping
            // throws.
            query.close();
            acquire.release();
        }
    }
}
