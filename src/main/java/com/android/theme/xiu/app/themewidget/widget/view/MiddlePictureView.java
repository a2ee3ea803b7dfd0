/*
 * Shows one picture widget. The background from the widget's storage folder gets rounded corners
 * and is placed in a single image view, and a tap opens the main activity.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

public class MiddlePictureView {
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        Logger.debug("widgetdev", "MiddlePictureView -> updateAppWidget()");
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428408);
        // The stored row must exist. Its id, not the widget id, selects the folder holding
        // bg_widget.png.
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

        Bitmap mbg = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                + File.separator + "bg_widget.png");
        // The result of toRoundedCorners replaces mbg, so only that returned bitmap is sent to the
        // host.
        mbg = BitmapUtils.toRoundedCorners(mbg, 30.0F, false);
        Logger.debug("widgetdev", "MiddlePictureView 我的id" + info.getId());
        views.setImageViewBitmap(2131231762, mbg);

        views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("widgetdev", "MiddlePictureView updateAppWidget() -> success:");
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }
}
