/*
 * Renders a toggling air-conditioner widget. updateAppWidget looks up the widget's stored record
 * and, only when its id is 54, passes the asset folder to updateAirConditionerView. That method
 * flips a per-widget boolean kept through SPUtils, so successive calls alternate the overlay
 * between shown and hidden. The background is reloaded from the folder and the click intent is
 * re-attached on every call, because updateAppWidget replaces the whole view set.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.internal.utilities.SPUtils;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class AnimateWallpaperView {

    /**
     * Prefix for the per-widget toggle flag; the widget id is appended so that several placed
     * widgets keep independent states.
     */
    private static final String KEY_AIR_CONDITIONER = "KEY_AIR_CONDITIONER";

    private static void updateAirConditionerView(Context context, AppWidgetManager appWidgetManager, int appWidgetId,String widgetPath) {
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428372);
        // Reads the state left by the previous call; it defaults to false, so the first update
        // shows the overlay.
        boolean screenOn =(boolean) SPUtils.get(context,KEY_AIR_CONDITIONER + appWidgetId, false);
        Bitmap bgWidget = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
        views.setImageViewBitmap(2131231384, bgWidget);
        // Stores the opposite value before drawing, so the next call renders the other state:
        // false shows the overlay now, and true hides it next time.
        SPUtils.put(context,KEY_AIR_CONDITIONER + appWidgetId,!screenOn);
        if (screenOn){
            views.setViewVisibility(2131231385, View.GONE);
        }else{
            views.setViewVisibility(2131231385, View.VISIBLE);
        }
        views.setOnClickPendingIntent(2131232945, WidgetUtil.getAirConditionerIntent(context,appWidgetId));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AnimateWallpaperView updateAppWidget() -> success:" + appWidgetId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.debug("robin", "AnimateWallpaperView -> updateAppWidget()" + appWidgetId);
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        int id = appWidgetIdInfo.getId();
        // Only a record with id 54 is drawn here; for any other id the method returns without
        // touching the widget.
        if (id == 54){
            String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            updateAirConditionerView(context,appWidgetManager,appWidgetId,widgetPath);
            return;
        }
    }

}
