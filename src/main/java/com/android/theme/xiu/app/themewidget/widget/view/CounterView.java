/*
 * Shows a tap-counter widget whose count is kept in preferences under "key_click" plus the widget
 * id. updateAppWidget draws the stored count and registers a click broadcast that carries the
 * widget id. updateNum increments the stored count, redraws it and replays the frame animation.
 * drawText paints the number onto a transparent copy of the background using the folder's
 * config.json. setAnimate flips frames 1.png to 4.png through the background view with a real push
 * and a sleep for each frame, so both callers block for as long as the animation runs.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CounterConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

import prefs.PrefsUtil;

public class CounterView {

    /**
     * Uses bg_widget.png as the background when it exists. Otherwise 1.png becomes the base and
     * the animation view is made visible. The number is drawn on a mutable ARGB_8888 copy, because
     * a Canvas needs a mutable bitmap. If config.json cannot be read, the method returns early and
     * day_number is left unset.
     */
    private static void drawText(String widgetPath, RemoteViews remoteViews, int number, AppWidgetManager appWidgetManager, int appWidgetId) {
        Bitmap bgBitmap;
        if (Utils.isPngFileExists(widgetPath + File.separator + "bg_widget.png")) {
            bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            remoteViews.setImageViewBitmap(R.id.bg_Img, bgBitmap);
        } else {
            bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "1.png");
            remoteViews.setViewVisibility(R.id.widget_animate, View.VISIBLE);

        }


        bgBitmap = Utils.createTransparentBitmap(bgBitmap);

        // Scale factor against a 130-unit design width: a background 260 px wide gives 2.0 for
        // text size and position.
        final float multiple = bgBitmap.getWidth() / 130f;
        CounterConfig config = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CounterConfig.class);
        if (config == null) {
            Logger.log("widgetdev", "CounterView -> drawText() -> config.json unreadable");
            return;
        }
        final Bitmap newBitmap = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(newBitmap);
        int defaultTextColor = Color.parseColor("#486535");
        Paint paint = new Paint();
        // Without a textColor in the config, the text falls back to the fixed default color.
        // Color.parseColor throws IllegalArgumentException on a malformed value.
        final int fontColor = config.getTextColor() != null ? Color.parseColor(config.getTextColor()) : defaultTextColor;
        // With isXCenter, the text is centered horizontally and only textY is used. Otherwise it
        // is placed at textX, textY.
        if (config.isXCenter()) {
            final Bitmap dd = Utils.drawCenteredTextOnBitmap(newBitmap, new Canvas(newBitmap), "" + number, config.getTextY(),
                    config.getTextSize(), fontColor, multiple);
            remoteViews.setImageViewBitmap(R.id.day_number,dd);
        } else {
            final Bitmap dddd = Utils.drawTextOnBitmapAtXY(newBitmap, canvas, paint, number+ "", config.getTextX(),
                    config.getTextY(), config.getTextSize(), fontColor, false, multiple);
            remoteViews.setImageViewBitmap(R.id.day_number,dddd);
        }
    }

    /**
     * Pushes each frame, 1.png to 4.png, into bg_Img with an update per frame and a 70 ms pause,
     * about 280 ms in total on the calling thread. An interrupt is only logged and the loop
     * carries on. The widget is then reset to 1.png, so it rests on the first frame.
     */
    private static void setAnimate(RemoteViews remoteViews, String widgetPath, AppWidgetManager appWidgetManager, int appWidgetId) {
        for (int i = 1; i <= 4; i++) {
            String path = String.format("%d", i);
            Bitmap bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + path + ".png");
            remoteViews.setImageViewBitmap(R.id.bg_Img, bitmap);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            try {
                Thread.sleep(70);
            } catch (InterruptedException e) {
                Logger.log("widgetdev", "CounterView -> setAnimate() -> Thread.sleep() -> error");
            }
        }
        remoteViews.setImageViewBitmap(R.id.bg_Img, BitmapFactory.decodeFile(widgetPath + File.separator + "1.png"));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Full redraw from the stored count, which is capped at 9999 for display.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "CounterView -> updateAppWidget()");
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_counter_widget
        );
        // Taps send this broadcast with the widget id under "key_click". The widget id as request
        // code keeps each PendingIntent from being reused with another widget's extras.
        String action = "com.ztxx.broadcast.WIDGET_ONCLICK";
        Intent intentClick = new Intent(action);
        intentClick.putExtra("key_click", appWidgetId);
        Logger.log("widgetdev","更新时组件id" +appWidgetId );
        views.setOnClickPendingIntent(R.id.fl_widget_edit, PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intentClick,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // A widget that was never tapped reads 0, and a stored 12000 shows as 9999.
        int number = Math.min(PrefsUtil.getInt("key_click" +appWidgetId,0), 9999);
        drawText(widgetPath, views, number,appWidgetManager,appWidgetId);

        // The first push shows the number at once, and the animation then pushes again frame by
        // frame. Errors, including those thrown during the animation, are logged and swallowed.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            if (Utils.isPngFileExists(widgetPath + File.separator + "1.png")) {
                setAnimate(views, widgetPath, appWidgetManager, appWidgetId);
            }
            Logger.log("widgetdev", "CounterView updateAppWidget() -> success:");
        } catch (Throwable e) {
            Logger.log("widgetdev", "CounterView updateAppWidget() -> error:" + e.getMessage());
        }
    }

    /**
     * Increments and persists the count before drawing, so the stored value is one higher after
     * this call even if drawing fails. Like updateAppWidget, it assumes a database row exists for
     * the widget.
     */
    public static void updateNum(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "计数器要更新的组件id" +appWidgetId);
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        int id = appWidgetIdInfo.getId();
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        RemoteViews views;


        // Request code taken from the current time truncated to int, so this PendingIntent is
        // separate from the one updateAppWidget builds with the widget id as request code.
        int pendingIntentId = (int) System.currentTimeMillis();
        int num1 = PrefsUtil.getInt("key_click"+appWidgetId,0);
        int num2 = num1+1;
        // Only the displayed value is capped: at a stored 9999, a tap stores 10000 and the widget
        // still shows 9999.
        PrefsUtil.putInt("key_click"+appWidgetId, num2);
        Logger.log("widgetdev", "敲击num="+num2);
        if (num2>=9999){num2=9999;}
        if (num2 % 2 == 0) {
            views = new RemoteViews(
                    context.getPackageName(),
                    R.layout.layout_counter_widget
            );
            //建立点击意图
            String action = "com.ztxx.broadcast.WIDGET_ONCLICK";
            Intent intentClick = new Intent(action);
            intentClick.putExtra("key_click", appWidgetId);
            views.setOnClickPendingIntent(R.id.fl_widget_edit, PendingIntent.getBroadcast(
                    context,
                    pendingIntentId,
                    intentClick,
                    PendingIntent.FLAG_IMMUTABLE));
            String path = StoragePaths.getWidgetPath(id);
            // The text is drawn and the animation played before the final push below, and
            // setAnimate already pushes every frame itself.
            drawText(path, views, num2, appWidgetManager, appWidgetId);
            if (Utils.isPngFileExists(widgetPath + File.separator + "1.png")) {
                setAnimate(views, widgetPath, appWidgetManager, appWidgetId);
            }
        } else {
            views = new RemoteViews(
                    context.getPackageName(),
                    R.layout.layout_counter_widget
            );
            //建立点击意图
            String action = "com.ztxx.broadcast.WIDGET_ONCLICK";
            Intent intentClick = new Intent(action);
            intentClick.putExtra("key_click", appWidgetId);
            views.setOnClickPendingIntent(R.id.fl_widget_edit, PendingIntent.getBroadcast(
                    context,
                    pendingIntentId,
                    intentClick,
                    PendingIntent.FLAG_IMMUTABLE));


            String path = StoragePaths.getWidgetPath(id);
            drawText(path, views, num2, appWidgetManager, appWidgetId);
            if (Utils.isPngFileExists(widgetPath + File.separator + "1.png")) {
                setAnimate(views, widgetPath, appWidgetManager, appWidgetId);
            }
        }
        // Pushes through a manager obtained from the context rather than the parameter, and an
        // exception here is not caught, unlike in updateAppWidget.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(appWidgetId, views);
    }
}
