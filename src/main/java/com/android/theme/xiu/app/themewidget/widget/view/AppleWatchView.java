/*
 * Draws a watch-style dashboard widget with rings for screen brightness, used internal storage and
 * battery, plus the current date and weekday. updateAppWidget renders the full layout from the
 * asset folder images and live readings. updateAppWidgetBattery, updateAppWidgetLight and
 * updateAppWidgetTime each rebuild only their own views and merge them through
 * partiallyUpdateAppWidget, so the images and click intent are present only after a full update
 * has been applied. createRingBitmap draws every ring, and the other helpers turn system readings
 * into the displayed values.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;
import java.util.Calendar;

import app.util2.StoragePaths;
import util.Logger;

import app.permission2.DeviceUtils2;

public class AppleWatchView {

    /**
     * Draws an open ring on a transparent bitmap. sweepAngle is the size of a gap centred at the
     * bottom, and sweepAngleValue is the percent of the remaining arc to fill. Canvas angles run
     * clockwise from three o'clock, so 90 degrees points straight down. Example: a gap of 60 and a
     * value of 50 start at 120 degrees and sweep 300 × 0.5 = 150 degrees. With a gap of 0 the arc
     * starts at the bottom, and a value of 100 closes the full circle.
     */
    public static Bitmap createRingBitmap(int width, int height, int strokeColor,float strokeWidth,float sweepAngle,float sweepAngleValue) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        // Insets the radius by half the stroke so the stroke stays inside the bitmap: 200×200 with
        // a stroke of 10 gives 100 − 5 = 95.
        int radius = Math.min(width, height) / 2 - (int) strokeWidth / 2;
        RectF bounds = new RectF(
                width / 2 - radius,
                height / 2 - radius,
                width / 2 + radius,
                height / 2 + radius
        );
        float startAngle = 90 + sweepAngle / 2;
        float sweepAngle1 = 360 - sweepAngle;
        float sweepLength = sweepAngle1 * (sweepAngleValue / 100);
        canvas.drawArc(bounds, startAngle, sweepLength, false, paint);
        return bitmap;
    }

    /**
     * Reads the sticky battery broadcast without registering a real receiver and scales the level
     * to a truncated percentage; a level of 45 on a scale of 50 gives 90. If either extra is
     * missing, it returns 50.
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level != -1 && scale != -1) {
            return (int) ((level / (float) scale) * 100);
        }
        return 50;
    }

    /**
     * Returns the used share of the data partition from 0 to 100, computed as (total − available)
     * / total; 64 GB total with 16 GB available gives 75.
     */
    public static float getUsedStoragePercentage() {
        StatFs internalStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long totalInternalStorage = internalStatFs.getTotalBytes();
        long availableInternalStorage = internalStatFs.getAvailableBytes();
        long usedInternalStorage = totalInternalStorage - availableInternalStorage;
        float usedPercentage = (usedInternalStorage / (float) totalInternalStorage) * 100;
        return usedPercentage;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday, to a short English name; any other value gives
     * an empty string.
     */
    private static String getWeek(int i) {
        switch (i) {
            case 1:
                return "Sun";
            case 2:
                return "Mon";
            case 3:
                return "Tue";
            case 4:
                return "Wed";
            case 5:
                return "Thu";
            case 6:
                return "Fri";
            case 7:
                return "Sat";
            default:
                return "";
        }
    }

    //设置时间
    private static void setTextDate(RemoteViews views) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1; the fifth of March prints as 03.05.
        views.setTextViewText(2131233487, String.format("%02d",calendar.get(Calendar.MONTH) + 1) + "." + String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH)));
        views.setTextViewText(2131234000, getWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.debug("robin", "AppleWatchView -> updateAppWidget()" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428374);
        try {
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            int id0 = appWidgetIdInfo.getId();
            String widgetPath = StoragePaths.getWidgetPath(id0);
            Bitmap bgWatch = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_watch.png");
            views.setImageViewBitmap(2131231386, bgWatch);
            Bitmap light = BitmapFactory.decodeFile(widgetPath + File.separator + "light.png");
            views.setImageViewBitmap(2131231579, light);
            Bitmap battery = BitmapFactory.decodeFile(widgetPath + File.separator + "battery.png");
            views.setImageViewBitmap(2131231440, battery);
            Bitmap storage = BitmapFactory.decodeFile(widgetPath + File.separator + "storage.png");
            views.setImageViewBitmap(2131231697, storage);
            //亮度读取
            float maxValue = 255;
            // When DeviceUtils2.usesHalfBrightnessScale() is true, the divisor becomes 128 instead
            // of 255.
            if (DeviceUtils2.usesHalfBrightnessScale()){
                maxValue = 128;
            }
            // Rounds the setting to a percentage of the divisor; a setting of 128 on the 255 scale
            // gives 50. Settings.System.getInt without a default throws SettingNotFoundException
            // when the value is absent, and the outer catch then logs it and sends no update.
            int normalizedBrightness = Math.round((Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / maxValue) * 100);
            // The brightness ring is always drawn full length with a 60-degree gap; only the text
            // carries the reading.
            Bitmap lightMap = createRingBitmap(200,200,0xFFFFFFFF,10,60,100);
            views.setImageViewBitmap(2131231580, lightMap);
            views.setTextViewText(2131233592, normalizedBrightness + "%");
            //内存读取
            Bitmap storageMap = createRingBitmap(200,200,0xFFFFFFFF,10,0,getUsedStoragePercentage());
            views.setImageViewBitmap(2131231698, storageMap);
            Bitmap storagePreMap = createRingBitmap(200,200,0xADFFFFFF,10,0,100);
            views.setImageViewBitmap(2131231699, storagePreMap);
            //电池读取
            int batteryLevel = getBatteryLevel(context);
            // A level of 0 or below draws no battery ring, so that image keeps the layout's
            // default, while the percentage text is set either way.
            if (batteryLevel > 0){
                Bitmap batteryMap = createRingBitmap(200,200,0xFFFFFFFF,10,60,batteryLevel);
                views.setImageViewBitmap(2131231442, batteryMap);
            }
            views.setTextViewText(2131233406, batteryLevel + "%");
            // The click intent is set only on full updates; the partial updates below leave it as
            // it is.
            views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
            setTextDate(views);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AppleWatchView updateAppWidget() -> success:" + appWidgetId);
        } catch (Throwable e) {
            Logger.debug("robin", "AppleWatchView updateAppWidget() -> error:" + e.getMessage());
        }
    }

    /**
     * Sets only the storage and battery views on a fresh RemoteViews. partiallyUpdateAppWidget
     * merges it into the current layout, so views not set here keep their current content.
     */
    public static void updateAppWidgetBattery(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.debug("robin", "AppleWatchView -> updateAppWidgetBattery()" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428374);
        try {
            //电池读取
            Bitmap storageMap = createRingBitmap(200,200,0xFFFFFFFF,10,0,getUsedStoragePercentage());
            views.setImageViewBitmap(2131231698, storageMap);
            int batteryLevel = getBatteryLevel(context);
            if (batteryLevel > 0){
                Bitmap batteryMap = createRingBitmap(200,200,0xFFFFFFFF,10,60,batteryLevel);
                views.setImageViewBitmap(2131231442, batteryMap);
            }else{
                Bitmap batteryMap = createRingBitmap(200,200,0xFFFFFFFF,10,0,100);
            }
            views.setTextViewText(2131233406, batteryLevel + "%");
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AppleWatchView updateAppWidgetBattery() -> success:" + appWidgetId);
        } catch (Throwable e) {
            Logger.debug("robin", "AppleWatchView updateAppWidgetBattery() -> error:" + e.getMessage());
        }
    }


    /**
     * Refreshes only the brightness ring and percentage text, using the same scaling as the full
     * update, and merges them into the current widget.
     */
    public static void updateAppWidgetLight(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.debug("robin", "AppleWatchView -> updateAppWidgetLight()" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428374);
        try {
            //亮度读取
            float maxValue = 255;
            if (DeviceUtils2.usesHalfBrightnessScale()){
                maxValue = 128;
            }
            int normalizedBrightness = Math.round((Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / maxValue) * 100);
            Bitmap lightMap = createRingBitmap(200,200,0xFFFFFFFF,10,60,100);
            views.setImageViewBitmap(2131231580, lightMap);
            views.setTextViewText(2131233592, normalizedBrightness + "%");
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AppleWatchView updateAppWidgetLight() -> success:" + appWidgetId);
        } catch (Throwable e) {
            Logger.debug("robin", "AppleWatchView updateAppWidgetLight() -> error:" + e.getMessage());
        }
    }

    /**
     * Refreshes only the date and weekday texts; it decodes no images and reads nothing beyond
     * Calendar.
     */
    public static void updateAppWidgetTime(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.debug("robin", "AppleWatchView -> updateAppWidgetTime()" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428374);
        try {
            setTextDate(views);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AppleWatchView updateAppWidgetTime() -> success:" + appWidgetId);
        } catch (Throwable e) {
            Logger.debug("robin", "AppleWatchView updateAppWidgetTime() -> error:" + e.getMessage());
        }
    }


}
