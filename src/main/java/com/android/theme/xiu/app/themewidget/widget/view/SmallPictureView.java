/*
 * Shows bg_widget.png from the widget's resource folder, cropped to rounded corners of radius 30,
 * and makes a tap on the widget open the app's main screen.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

public class SmallPictureView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 获取小部件的布局文件
        Logger.d("arthur", "FanView -> updateAppWidget()");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.small_picture);
        // The record's own id, not the system widget id, names the folder the picture is read
        // from.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        // 裁剪成圆角
        Bitmap roundCornerBitmap = BitmapUtils.toRoundedCorners(bitmap, 30,false);

        Logger.d("arthur", "FanView 我的id"+appWidgetIdInfo.getId());
        remoteViews.setImageViewBitmap(R.id.iv_picture, roundCornerBitmap);
        remoteViews.setOnClickPendingIntent(R.id.fl_main,WidgetUtil.getWidgetMainActivityIntent(context));
        // Only the push is guarded; catching Throwable also covers Errors, which are printed
        // instead of propagating to the caller.
        try {
            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.d("arthur", "FanView updateAppWidget() -> success:");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
