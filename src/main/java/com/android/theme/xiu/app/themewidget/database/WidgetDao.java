package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;

/**
 * Dao of WidgetDatabase for widget rows (WidgetInfo with its WidgetImage list). No query is declared yet: nothing reads widget.db.
 */
@Dao
public interface WidgetDao {
}
