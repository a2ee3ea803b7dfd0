/*
 * Renders one time-of-day widget instance from files in its storage folder. The widget's database
 * row gives the folder, bg_widget.png is the base image, one of 1.png to 5.png is picked by the
 * current hour, and config.json supplies the text to draw. Text is drawn onto a transparent bitmap
 * built from the background, using a scale factor chosen by the row's show type. The three bitmaps
 * then go into first_screen_layout before the manager update. Any exception, such as a null bitmap
 * from a missing file reaching getHeight, is logged and the widget keeps its previous views.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.io.File;

import app.util2.DateUtil;
import util.Logger;
import app.util2.StoragePaths;

public class TimeChangeView {

    private static final String TAG = "TimeChangeView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        try {
            Logger.info("widgetdev", "TimeChangeView -> updateAppWidget()");
            int hour = DateUtil.getHourOfDay();
            AppWidgetIdInfo dbInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            // The row's id, not appWidgetId, names the folder that the images and config.json are
            // read from.
            String widgetPath = StoragePaths.getWidgetPath(dbInfo.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
            // The background is shown as is, and its size also drives the overlay and the scale
            // factor below.
            Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            //其余时段（0-5点）使用默认图片
            Bitmap timeBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "1.png");

            // The whole-layout click uses getWidgetMainActivityIntent, unlike the edit intents of
            // the sibling views.
            PendingIntent launchAppIntent = WidgetUtil.getWidgetMainActivityIntent(context);
            views.setOnClickPendingIntent(R.id.layout_view, launchAppIntent);
            //按时间段显示不同的图片
            if (hour >= 5 && hour < 8) {
                //清晨模式
                timeBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "2.png");

            } else if (hour >= 8 && hour < 17) {
                //白天
                timeBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "3.png");

            } else if (hour >= 17 && hour < 20) {
                // Hours 17 to 19 select 4.png, e.g. hour 18.
                timeBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "4.png");

            } else if (hour >= 20 && hour < 24) {
                // Hours 20 to 23 select 5.png; hours 0 to 4 match no branch and keep 1.png, e.g.
                // hour 3.
                timeBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "5.png");
            }

            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json",
                    CommonConfig.class);
            Bitmap bitmap = Utils.createTransparentBitmap(bgBitmap);
            // Scale factor for config coordinates is background height over 156 by default, width
            // over 156 for 特小号_2x1 and width over 335 for 大号; e.g. a 670-pixel-wide 大号 background
            // gives 2.0.
            float zoomRatio = (float) bgBitmap.getHeight() / (float) 156;
            if (dbInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                zoomRatio = (float) bgBitmap.getWidth() / (float) 156;
            } else if (dbInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                zoomRatio = (float) bgBitmap.getWidth() / (float) 335;
            }
            Canvas canvas = new Canvas(bitmap);
            // Text configs are drawn first and function text configs after, on the same canvas, so
            // function text lands on top where they overlap.
            if (commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                bitmap = Utils.drawByTextConfigList(bitmap, canvas, new Paint(), commonConfig.getmTextConfigs(), zoomRatio);
            }
            if (commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvas, zoomRatio);
            }
            // iv_bg_top gets the drawn text overlay, iv_bg the plain background and iv_indicator
            // the hour image.
            views.setImageViewBitmap(R.id.iv_bg_top, bitmap);
            views.setImageViewBitmap(R.id.iv_bg, bgBitmap);
            views.setImageViewBitmap(R.id.iv_indicator, timeBitmap);

            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widgetdev", "TimeChangeView updateAppWidget() -> success:");
        } catch (Exception e) {
            // Errors are logged under TAG and no update is sent, so the widget keeps its last
            // views.
            Logger.error(TAG, "updateAppWidget() -> error:", e);
        }
    }
}
