/*
 * Renders a list-style widget in first_screen_layout. bg_widget.png fills iv_bg, and a transparent
 * bitmap built from it receives the text configs for iv_bg_top. Text configs come from config.json
 * unless the widget's stored JSON carries a non-empty list, which then replaces them. The click
 * opens this widget's edit intent.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class TodoListView {


    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        try {
            Logger.info("widgetdev", "ToDoView -> updateAppWidget()");

            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            // The folder is keyed by the database row's id; an exception during lookup ends in the
            // catch block with no update.
            String widgetPath = StoragePaths.getWidgetPath(widgetDao.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
            Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            views.setImageViewBitmap(R.id.iv_bg, bgBitmap);

            CommonConfig commonConfig;
            commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json",
                    CommonConfig.class);
            CommonConfig commonConfig1 = new Gson().fromJson(widgetDao.getConfigInfo(), CommonConfig.class);
            if (commonConfig1 != null && commonConfig1.getmTextConfigs() != null &&
                    !commonConfig1.getmTextConfigs().isEmpty()) {
                // Stored text configs replace the file's list as a whole; an empty or absent
                // stored list leaves the file's list in place.
                commonConfig.setmTextConfigs(commonConfig1.getmTextConfigs());
            }
            Bitmap inputbitmap = Utils.createTransparentBitmap(bgBitmap);
            // Scale is overlay height over 156, e.g. a 468-pixel-high background gives 3.0.
            float zoomRatio = (float) inputbitmap.getHeight() / (float) 156;
            Canvas canvas = new Canvas(inputbitmap);

            if (commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                // The returned bitmap is the one sent, so it is reassigned rather than relying on
                // the canvas target.
                inputbitmap = Utils.drawByTextConfigList(inputbitmap, canvas, new Paint(), commonConfig.getmTextConfigs(), zoomRatio);
            }
            views.setImageViewBitmap(R.id.iv_bg_top, inputbitmap);
            PendingIntent listenIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);

            views.setOnClickPendingIntent(R.id.layout_view, listenIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);

            Logger.info("widgetdev", "ToDoView updateAppWidget() -> success:");
        } catch (Exception e) {
            // Any failure is logged by message and no update is sent.
            Logger.info("widgetdev", "ToDoView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
