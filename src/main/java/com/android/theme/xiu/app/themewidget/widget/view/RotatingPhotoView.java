/*
 * Renders one rotating-photo widget instance. It looks up the widget's stored record and flips
 * between two layouts on every call, using a per-widget counter kept in preferences. It then fills
 * four image views from either a user-chosen photo or the widget's resource folder, sets the tap
 * target, and pushes the views to the AppWidgetManager. The database record supplies the folder id
 * and a JSON config, while a separate config.json in that folder decides the tap action.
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
import com.android.theme.xiu.app.themewidget.entity.RotatePhotoConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.internal.utilities.SPUtils;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

public class RotatingPhotoView {
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 获取小部件的布局文件
        Logger.d("arthur", "RotatingPhotoView -> updateAppWidget()");
        // The database must hold a row for this widget id, because its id and config are used
        // before any exception handling.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

        String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        // The counter is stored under "RotatingPhoto" plus the widget id and bumped on every
        // update, so the layout alternates: a stored 0 gives 1 (odd, rotating_photo_2), and the
        // next call gives 2 (even, rotating_photo_1).
        int num = SPUtils.getInt(context,"RotatingPhoto"+appWidgetId,0);
        SPUtils.putInt(context,"RotatingPhoto"+appWidgetId,num+1);
        Logger.d("arthur","敲击num="+(num+1));
        int layoutId;
        if ((num+1)%2 == 0) {
            layoutId = R.layout.rotating_photo_1;
        }else {
            layoutId = R.layout.rotating_photo_2;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);

        // 加载顶部、中部、底部、笔的图片
        Bitmap topBitmap, middleBitmap, bottomBitmap, stylusBitmap;

        RotatePhotoConfig rotatePhotoConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), RotatePhotoConfig.class);
        // A chosen photo overrides top.png and bottom.png: the same decoded bitmap is cropped to a
        // circle for the top view and to corners of radius 50 for the bottom view, while the
        // middle and stylus images always come from the folder.
        if (rotatePhotoConfig != null && rotatePhotoConfig.getPhotoPath() != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(rotatePhotoConfig.getPhotoPath());
            topBitmap = BitmapUtils.toCircle(bitmap, true);
            bottomBitmap = BitmapUtils.toRoundedCorners(bitmap,50,true);
        }else {
            topBitmap = BitmapFactory.decodeFile(path + File.separator + "top.png");
            bottomBitmap = BitmapFactory.decodeFile(path + File.separator + "bottom.png");
        }

        middleBitmap = BitmapFactory.decodeFile(path + File.separator + "middle.png");

        stylusBitmap = BitmapFactory.decodeFile(path + File.separator + "stylus.png");

        // 设置图片到小部件布局中
        remoteViews.setImageViewBitmap(R.id.iv_top, topBitmap);
        remoteViews.setImageViewBitmap(R.id.iv_middle, middleBitmap);
        remoteViews.setImageViewBitmap(R.id.iv_bottom, bottomBitmap);
        remoteViews.setImageViewBitmap(R.id.iv_stylus, stylusBitmap);


        // This second config comes from config.json in the widget folder, not from the database
        // record; a package name there makes a tap open that app, otherwise the default widget
        // click intent is used.
        RotatePhotoConfig rotatePhotoConfig1 = WidgetUtil.readJsonFile(path + File.separator + "config.json", RotatePhotoConfig.class);
        if (rotatePhotoConfig1 != null && rotatePhotoConfig1.getPackageName() != null) {
            remoteViews.setOnClickPendingIntent(R.id.fl_main, WidgetUtil.createJumpIntent(context,rotatePhotoConfig1.getPackageName()));
        }else {
            PendingIntent pendingIntent = WidgetUtil.getWidgetClickIntent(context, appWidgetId);
            remoteViews.setOnClickPendingIntent(R.id.fl_main, pendingIntent);
        }

        try {
            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.d("arthur", "RotatingPhotoView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.d("arthur", "RotatingPhotoView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
