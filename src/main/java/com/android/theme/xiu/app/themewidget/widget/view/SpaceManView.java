/*
 * Draws the space-man widget. It loads six numbered images and several decorations from the
 * widget's resource folder. It writes today's month, day and weekday and the battery percentage as
 * text, and sets a tap to open the main screen. getBatteryLevel, getWeek and setTextDate are
 * helpers for updateAppWidget, and every step after building the layout runs under one guard.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;
import java.util.Calendar;

import app.util2.StoragePaths;
import util.Logger;

public class SpaceManView {

    /**
     * Reads the sticky battery broadcast by registering a null receiver, which returns the last
     * ACTION_BATTERY_CHANGED intent without subscribing. Level over scale becomes a truncated
     * whole percent: level 37 of scale 50 gives 0.74, so 74.
     */
    public static int getBatteryLevel(Context context) {
        // 读取系统保留的电池状态广播
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // 获取当前电池的等级
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // If either extra is absent, -1 marks the reading as unknown and the fixed value 50 is
        // returned.
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // 判断电池等级是否有效
        if (level != -1 && scale != -1) {
            // 计算百分比
            float batteryPct = level / (float) scale;

            // 返回百分比
            return (int) (batteryPct * 100);
        }

        // 如果无法获取到电池等级信息，则返回一个默认值
        return 50; // 默认值
    }

    /**
     * Maps a Calendar day constant to its short Chinese weekday label; any other value yields an
     * empty string, leaving the weekday text blank.
     */
    private static String getWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "周日";
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            default:
                return "";
        }
    }

    /**
     * Calendar.getInstance uses the device's default time zone, and MONTH is zero-based, so month
     * index 2 with day 5 is shown as 3月5日.
     */
    private static void setTextDate(RemoteViews remoteViews) {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();

        // 获取月、日和星期几
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取当前日期的日
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 获取当前日期是星期几

        // 将月、日和星期几设置到小部件的布局中
        remoteViews.setTextViewText(R.id.tv_date, month + "月" + day + "日"); // 设置月份和日期文本
        remoteViews.setTextViewText(R.id.tv_week, getWeek(dayOfWeek));
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 获取小部件的布局文件
        Logger.d("arthur", "SpaceManView -> updateAppWidget()"+appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidgetspaceman30);
        // res[i-1] pairs file i.png with view iv_i, so 1.png fills iv_1 and 6.png fills iv_6; the
        // loop bound must match this array's six entries.
        int[] res = new int[]{R.id.iv_1,R.id.iv_2,R.id.iv_3,R.id.iv_4,R.id.iv_5,R.id.iv_6};
        // Catching Throwable covers the database lookup too, so a missing record or a failed push
        // is printed and the widget stays as it was.
        try {
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());

            for (int i = 1; i <= 6; i++) {
                String fileName = String.format("%d",i);
                Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + fileName+".png");
                remoteViews.setImageViewBitmap(res[i-1], bitmap);
            }


            Bitmap bgTemperature = BitmapFactory.decodeFile(path + File.separator + "ic_temperature.png");
            Bitmap bgBox = BitmapFactory.decodeFile(path + File.separator + "bg_box.png");
            Bitmap bgBattery = BitmapFactory.decodeFile(path + File.separator + "dashboard_battery_full.png");
            Bitmap bgUFO = BitmapFactory.decodeFile(path + File.separator + "ic_UFO.png");
            Bitmap bgPlanet = BitmapFactory.decodeFile(path + File.separator + "ic_planet.png");

            remoteViews.setImageViewBitmap(R.id.iv_bg, bgBox);
            remoteViews.setImageViewBitmap(R.id.iv_bg_tem, bgTemperature);
            remoteViews.setImageViewBitmap(R.id.iv_battery, bgBattery);
            remoteViews.setImageViewBitmap(R.id.iv_UFO, bgUFO);
            remoteViews.setImageViewBitmap(R.id.iv_planet, bgPlanet);

            setTextDate(remoteViews);

            // The percent sign is appended here; getBatteryLevel returns the bare number, or 50
            // when the broadcast carries no level.
            remoteViews.setTextViewText(R.id.tv_battery, getBatteryLevel(context) + "%");

            remoteViews.setOnClickPendingIntent(R.id.fl_main,WidgetUtil.getWidgetMainActivityIntent(context));

            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.d("arthur", "SpaceManView updateAppWidget() -> success:"+appWidgetId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
