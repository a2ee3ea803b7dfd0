/*
 * Picks a fan or windmill layout by the widget's stored row id, not its AppWidget id, and makes a
 * tap open the main activity.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import util.Logger;

public class FanView {

    /**
     * Row ids compared in updateAppWidget: 2 selects the fan layout and 3 the windmill layout. Any
     * other id keeps the fan layout built first.
     */
    private static final int fan = 2;
    private static final int Windmill = 3;

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "FanView -> updateAppWidget()");

        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_widget_fan
        );
        // Assumes a row exists for the widget id, since getId() is called on the result directly.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        Logger.log("widgetdev", "FanView 我的id" + appWidgetIdInfo.getId());
        if (appWidgetIdInfo.getId() == fan) {
            views = new RemoteViews(
                    context.getPackageName(),
                    R.layout.layout_widget_fan
            );
        } else if (appWidgetIdInfo.getId() == Windmill) {
            views = new RemoteViews(
                    context.getPackageName(),
                    R.layout.layout_widget_windmill
            );
        }else if (appWidgetIdInfo.getId() == 43) {
            // For row id 43, the fan layout's test view gets its image through a setImageResource
            // call made by RemoteViews.setInt.
            views.setInt(R.id.test,"setImageResource",R.drawable.novideo_icon);
        }
        views.setOnClickPendingIntent(R.id.fl_widget_edit, WidgetUtil.getWidgetMainActivityIntent(context));
        // Errors from the push are only printed.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("widgetdev", "FanView updateAppWidget() -> success:");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
