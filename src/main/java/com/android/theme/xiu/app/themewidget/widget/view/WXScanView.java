/*
 * Renders a one-image widget whose tap launches a fixed activity in another package: bg_widget.png
 * from the widget's folder fills iv_widget, and iv_wx_scan_view carries an activity PendingIntent
 * to a hard-coded component.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class WXScanView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        Logger.info("widgetdev", "WXScanView -> updateAppWidget()");
        // The lookup, the decode and the intent setup sit outside the try, so exceptions from them
        // reach the caller; only the manager update is caught.
        AppWidgetIdInfo dbInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(dbInfo.getId());
        Bitmap bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wx_scan_view);
        // The explicit component, the VIEW action and the extra are all set on one Intent;
        // NEW_TASK is needed because the activity starts from outside an activity context.
        Intent wechatScan = new Intent();
        wechatScan.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        wechatScan.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        wechatScan.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        wechatScan.setAction("android.intent.action.VIEW");
        // Request code 0 and an Intent with nothing widget-specific mean every instance gets an
        // equal PendingIntent.
        PendingIntent scanPendingIntent = PendingIntent.getActivity(context, 0, wechatScan, PendingIntent
                .FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.iv_wx_scan_view,
                scanPendingIntent);
        views.setImageViewBitmap(R.id.iv_widget,
                bitmap);
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widgetdev", "WXScanView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "WXScanView updateAppWidget() -> Error:" + e.getMessage());
        }

    }
}
