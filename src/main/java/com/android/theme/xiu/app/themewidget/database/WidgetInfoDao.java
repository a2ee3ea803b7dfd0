package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;

/**
 * Dao of WidgetDatabase for WidgetInfo rows. No query is declared yet: nothing reads widget.db.
 */
@Dao
public interface WidgetInfoDao {
}
