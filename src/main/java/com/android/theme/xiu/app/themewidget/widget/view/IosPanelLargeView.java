/*
 * Renders a large panel widget with a title and text color from config.json, three images from the
 * asset folder, a twelve-frame animation strip, and today's date with the weekday. The date is
 * read from Calendar when updateAppWidget runs, so it only changes on the next update. A tap opens
 * the main activity.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.IosPanelLargeConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;
import java.util.Calendar;

import util.Logger;
import app.util2.StoragePaths;

public class IosPanelLargeView {

    /**
     * Maps a Calendar.DAY_OF_WEEK value, SUNDAY = 1 through SATURDAY = 7, to its Chinese weekday
     * name. Any other value yields an empty string.
     */
    private static String getWeek(int week) {
        switch (week) {
            case Calendar.SUNDAY:
                return "星期天";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "";
        }
    }

    /**
     * Loads 1.png to 12.png into views a1 to a12, so frame i goes to ids[i - 1]. It runs on every
     * update, with no dynamic-flag check.
     */
    private static void setAnimate(RemoteViews remoteViews, String widgetPath) {
        int[] ids = new int[]{
                R.id.a1, R.id.a2, R.id.a3, R.id.a4,
                R.id.a5, R.id.a6, R.id.a7, R.id.a8,
                R.id.a9, R.id.a10, R.id.a11, R.id.a12
        };
        for (int i = 1; i <= 12; i++) {
            String path = String.format("%d", i);
            Bitmap bitmap = BitmapFactory.decodeFile(widgetPath
                    + File.separator + path + ".png");
            remoteViews.setImageViewBitmap(ids[i - 1], bitmap);
        }
    }

    private static void setTextDate(RemoteViews views) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1: March 5 gives 3月5日.
        String dateTxt = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日";
        views.setTextViewText(R.id.tv_date, dateTxt);
        views.setTextViewText(R.id.tv_week, getWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Assumes a row exists for the widget id. Title and colors are only changed when config.json
     * provides them; otherwise the layout's own values stay.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "IosPanelLargeView -> updateAppWidget()");
        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_widget_ios_panel_large
        );
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        IosPanelLargeConfig config = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", IosPanelLargeConfig.class);

        if (config != null && config.getText() != null) {
            views.setTextViewText(R.id.tv_title, config.getText());
        }
        if (config != null && config.getTextColor() != null) {
            // The value is trimmed before parsing, so a padded value such as " #FFFFFF " still
            // parses. Any other malformed string makes Color.parseColor throw before the widget is
            // pushed, outside the try below.
            int fontColor = Color.parseColor(config.getTextColor().trim());
            views.setTextColor(R.id.tv_title, fontColor);
            views.setTextColor(R.id.tv_date, fontColor);
            views.setTextColor(R.id.tv_week, fontColor);
        }
        // Missing images decode to null.
        Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
        Bitmap lBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "left_head.png");
        Bitmap rBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "left_icon.png");
        views.setImageViewBitmap(R.id.bg_widget, bgBitmap);
        views.setImageViewBitmap(R.id.left_head, lBitmap);
        views.setImageViewBitmap(R.id.left_icon, rBitmap);

        setAnimate(views, widgetPath);
        setTextDate(views);
        views.setOnClickPendingIntent(R.id.fl_widget_edit, WidgetUtil.getWidgetMainActivityIntent(context));
        Logger.log("widgetdev", "IosPanelLargeView 我的id" + appWidgetIdInfo.getId());
        try {
            // Push errors are logged and their stack trace printed.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("widgetdev", "IosPanelLargeView updateAppWidget() -> success:");
        } catch (Throwable e) {
            Logger.log("widgetdev", "IosPanelLargeView updateAppWidget() -> error:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
