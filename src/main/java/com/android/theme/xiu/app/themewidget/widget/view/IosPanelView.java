/*
 * Builds the panel widget for one widget id and pushes it through AppWidgetManager. It loads the
 * widget's stored row, then decodes a background, a clock image and on or off Bluetooth and Wi-Fi
 * icons from that row's storage folder. It fills in today's month, day and weekday text. The
 * WidgetUtil connection checks pick which icon file is read, so the icons show the state as of the
 * last update only. Tapping the Bluetooth or Wi-Fi icon opens the matching system settings screen,
 * and another view opens the main activity.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;
import java.util.Calendar;

import app.util2.StoragePaths;
import util.Logger;

public class IosPanelView {

    /**
     * Maps a Calendar.DAY_OF_WEEK value, which runs from 1 for Sunday to 7 for Saturday, onto a
     * short weekday label. For example, 4 gives 周三. Any other value falls to the default and
     * yields an empty string.
     */
    private static String getWeek(int pTime) {

        String Week = "";

        switch (pTime) {
            case 1:
                Week += "周日";
                break;
            case 2:
                Week += "周一";
                break;
            case 3:
                Week += "周二";
                break;
            case 4:
                Week += "周三";
                break;
            case 5:
                Week += "周四";
                break;
            case 6:
                Week += "周五";
                break;
            case 7:
                Week += "周六";
                break;
            default:
                break;
        }


        return Week;
    }

    private static void setTextDate(RemoteViews views) {

        Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so one is added. On March 5, month is 3 and the text reads
        // 3月5日.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        views.setTextViewText(2131233487, month + "月" + day + "日");
        views.setTextViewText(2131234000, getWeek(dayOfWeek));
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        Logger.debug("widgetdev", "IosPanelView -> updateAppWidget()");
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428393);
        // The row is used without a null check, so a stored row for this id must exist before this
        // is called. Its getId(), not the widget id, names the folder the images are read from.
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

        Bitmap mbg = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                + File.separator + "bg_widget.png");
        // The connection state picks which of two files is decoded. The chosen bitmap goes into
        // the same image view either way.
        Bitmap bluetooth = null;
        if (WidgetUtil.isBluetoothConnected()) {
            bluetooth = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                    + File.separator + "bluetooth_open.png");
        } else {
            bluetooth = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                    + File.separator + "bluetooth_close.png");
        }

        Bitmap wifi = null;
        if (WidgetUtil.isWiFiConnected(context)) {
            wifi = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                    + File.separator + "wifi_open.png");
        } else {
            wifi = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                    + File.separator + "wifi_close.png");
        }

        Bitmap clock = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                + File.separator + "bg_clock.png");
        views.setImageViewBitmap(2131230963, mbg);
        views.setImageViewBitmap(2131231765, wifi);
        views.setImageViewBitmap(2131231446, bluetooth);
        views.setImageViewBitmap(2131231761, clock);

        // bluetooth
        Intent blueintent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // Both settings intents use request code 0, but their actions differ, so the system keeps
        // them as two separate PendingIntents rather than reusing one.
        PendingIntent pendingIntents = PendingIntent.getActivity(context, 0, blueintent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(2131231446, pendingIntents);

        // wifi
        Intent wifiintent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        PendingIntent pendingIntentw = PendingIntent.getActivity(context, 0, wifiintent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(2131231765, pendingIntentw);

        setTextDate(views);
        Logger.debug("widgetdev", "IosPanelView 我的id" + info.getId());
        views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
        // Only the final push is guarded. An exception raised earlier, such as from a missing row,
        // is not caught in this method.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("widgetdev", "IosPanelView updateAppWidget() -> success:");
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }
}
