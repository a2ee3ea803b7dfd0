/*
 * Shows a widget's stored bg_widget.png unchanged and makes a tap deliver WidgetUtil's click
 * intent for that widget id. The record lookup turns the system widget id into the folder id used
 * by StoragePaths. Any exception is logged and skips the update.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import app.util2.StoragePaths;
import util.Logger;

/**
 * 二维码挂件
 */
public class QrWindowView {


    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.info("widget_dev", "QrWindowView -> updateAppWidget()");
            // A null record makes the getId call throw, and the catch below logs it.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());

            RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap backGroundBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");

            views.setImageViewBitmap(R.id.iv_bg, backGroundBitmap);

            Logger.info("widget_dev", "QrWindowView updateAppWidget() -> widgetId:" + appWidgetIdInfo.getId());

            // Unlike the picture widgets, which open the edit screen, this one uses
            // getWidgetClickIntent.
            views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetClickIntent(context, appWidgetId));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_dev", "QrWindowView updateAppWidget() -> success:");
        } catch (Exception exception) {
            Logger.info("widget_dev", "QrWindowView updateAppWidget() -> Error:" + exception.getMessage());
        }

    }
}
