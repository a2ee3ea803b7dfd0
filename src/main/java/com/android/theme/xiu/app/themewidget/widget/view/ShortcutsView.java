/*
 * Builds the four-icon shortcut widget. Each icon image is loaded from the widget's resource
 * folder, which is found through its database record. Each icon then gets a PendingIntent that
 * starts the launch activity of a fixed app package, and the views are pushed to the
 * AppWidgetManager.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;

import java.io.File;

import app.util2.StoragePaths;
import util.Logger;

public class ShortcutsView {
    private static final String TAG = "ShortcutsView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 获取小部件的布局文件
        Logger.d("arthur", "ShortcutsView ShortcutsView updateAppWidget()");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidgetshortcuts);
        // A row for this widget id must exist, since its id is used at once to locate the folder.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

        String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        Bitmap leftTop = BitmapFactory.decodeFile(path + File.separator + "bg_wx.png");
        // A missing or undecodable file leaves the layout's own drawable in place instead of
        // clearing the view; the same check guards all four icons.
        if (leftTop != null) {
            remoteViews.setImageViewBitmap(R.id.iv_wecaht, leftTop);
        }

        Bitmap rightTop = BitmapFactory.decodeFile(path + File.separator + "bg_qq.png");
        if (rightTop != null) {
            remoteViews.setImageViewBitmap(R.id.iv_qq, rightTop);
        }

        Bitmap leftDown = BitmapFactory.decodeFile(path + File.separator + "bg_zfb.png");
        if (leftDown != null) {
            remoteViews.setImageViewBitmap(R.id.iv_zfb, leftDown);
        }

        Bitmap rightDown = BitmapFactory.decodeFile(path + File.separator + "bg_wyy.png");
        if (rightDown != null) {
            remoteViews.setImageViewBitmap(R.id.iv_wyy, rightDown);
        }

        // 为四个图标设置点击监听器
        try {
            // Each intent sits in its own try block, so a failure while building one shortcut
            // skips only that icon's click handler and the other three are still wired.
            // FLAG_IMMUTABLE meets the Android 12 rule that every PendingIntent declare its
            // mutability. All four share request code 0 and are kept apart by their differing
            // target intents.
            PendingIntent intentWechat = PendingIntent.getActivity(context, 0,  context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"), PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.iv_wecaht, intentWechat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PendingIntent intentQQ = PendingIntent.getActivity(context, 0,  context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"), PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.iv_qq, intentQQ);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PendingIntent intentZFB = PendingIntent.getActivity(context, 0,  context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone"), PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.iv_zfb,intentZFB);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PendingIntent intentWYY = PendingIntent.getActivity(context, 0,  context.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic"), PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.iv_wyy,intentWYY);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the final push is guarded here; an error from the manager is logged and the widget
        // keeps its previous views.
        try {
            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.d("arthur", "ShortcutsView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.d("arthur", "ShortcutsView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
