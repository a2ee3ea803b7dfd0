/*
 * Builds a shortcut widget with a background image and a single tap target. The target is the
 * launch intent of the last launchable package listed in config.json, or of a fixed fallback
 * package when none of them can be launched.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class GameShortcutsView {
    private static final String TAG = "GameShortcutsView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "GameShortcutsView -> updateAppWidget()");
        AppWidgetDatabase appWidgetDatabase = AppWidgetDatabase.getInstance();
        // Assumes a row exists for the widget id, since getId() is called on it directly.
        AppWidgetIdInfo appWidgetIdInfo = appWidgetDatabase.getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_widget_game_shortcuts
        );
        CommonConfig config = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
        views.setImageViewBitmap(R.id.bg_Img, BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png"));
        // The default tap target launches com.elbelix.xiu. The result is null when that package has
        // no launch intent.
        final PackageManager packageManager = context.getPackageManager();
        packageManager.getLaunchIntentForPackage("com.elbelix.xiu");
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.elbelix.xiu");

        // 点击时启动最后一个已安装应用
        if (config != null && config.getPackages() != null) {
            // Each installed package overwrites the target, so the last launchable package in the
            // list wins. Packages without a launch intent are skipped. An exception falls back to
            // com.elbelix.xiu.
            for (final String packageName : config.getPackages()) {
                Intent packageIntent;
                try {
                    Logger.log("widgetdev", TAG +" updateAppWidget() -> packageName:" + packageName);
                    packageIntent = packageManager.getLaunchIntentForPackage(packageName);
                    if (packageIntent == null) continue;
                } catch (Exception e) {
                    // When the lookup throws, the fallback package's intent replaces the target,
                    // even if an earlier package had already been chosen.
                    packageIntent = packageManager.getLaunchIntentForPackage("com.elbelix.xiu");
                    Logger.log("widgetdev", TAG +" updateAppWidget() -> Error:" + e.getMessage());
                }
                launchIntent = packageIntent;
            }
        }
        // Request code 0 is shared by every instance. PendingIntents for different launch targets
        // still differ, because Intent equality includes the component.
        views.setOnClickPendingIntent(R.id.fl_widget_edit, PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE));

        // Unlike the other views, this push is not wrapped in a try, so its exceptions reach the
        // caller.
        appWidgetManager.updateAppWidget(appWidgetId, views);
        Logger.log("widgetdev", TAG +" updateAppWidget() -> success:");
    }
}
