/*
 * Shows a single user-chosen image as a sticker widget. The file path comes from the widget's JSON
 * config, and the image is rounded according to the widget size. It goes into the bottom image
 * view of the status-bar layout, and a tap opens the main screen.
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
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import app.util.BitmapUtils;

import util.Logger;

public class StickerView {
    private static final String TAG = "StickerView";
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Every step, including the lookup and the JSON parse, is inside the guard, so a missing
        // record or config only produces a log line.
        try {
            Logger.d("arthur", "StickerView -> updateAppWidget()");
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

            // It reuses the status-bar layout but fills iv_bottom rather than the canvas view used
            // by the status-bar widget.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidgetstatusbar);


            CommonConfig commonConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            Bitmap bitmap = BitmapFactory.decodeFile(commonConfig.getPath());

            // Small widgets get a corner radius of 100 and medium ones 30; any other size keeps
            // the decoded image with square corners.
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.小号.getCode()) {
                bitmap = BitmapUtils.toRoundedCorners(bitmap,100,false);
            }else if (appWidgetIdInfo.getShowType() == EnumWidgetType.中号.getCode()) {
                bitmap = BitmapUtils.toRoundedCorners(bitmap,30,false);
            }


            // 设置小部件在点击时启动应用程序的意图
            remoteViews.setOnClickPendingIntent(R.id.fl_main,WidgetUtil.getWidgetMainActivityIntent(context));

            // 设置图标到ImageView
            remoteViews.setImageViewBitmap(R.id.iv_bottom, bitmap);

            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.d("arthur", "StickerView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.d("arthur", "StickerView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
