/*
 * Renders a day-counter widget from the widget's stored row. The row gives the folder holding the
 * background image and a Gson-parsed config with a target date, title and two photo paths. The
 * elapsed time since the target date is shown split across three text fields. Tapping opens the
 * edit screen for this widget id rather than the main activity.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.LoveDayConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util2.StoragePaths;
import util.Logger;
import app.util2.DateUtil;

public class LoveDayView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        Logger.debug("widgetdev", "LoveDayView -> updateAppWidget()");
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

        Bitmap mbg = BitmapFactory.decodeFile(StoragePaths.getWidgetPath(info.getId())
                + File.separator + "bg_widget.png");
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428406);
        LoveDayConfig config = new Gson().fromJson(info.getConfigInfo(),
                LoveDayConfig.class);
        String startDate = config.getTargetDate();
        String endDate = DateUtil.getNowDate();
        views.setTextViewText(2131233807, startDate);
        views.setImageViewBitmap(R.id.iv_bg, mbg);
        views.setTextViewText(2131233917, config.getTitle());
        // The photo paths come straight from the config and are decoded as given, not resolved
        // against the widget folder.
        views.setImageViewBitmap(2131231576, BitmapFactory.decodeFile(config.getPhotoPathOne()));
        views.setImageViewBitmap(2131231647, BitmapFactory.decodeFile(config.getPhotoPathTwo()));
        // The target date is a date-only string, so " 00:00" is appended and the difference is
        // measured from midnight of that day to the current date.
        String diffValue = DateUtil.getTimeDiff(endDate, startDate + " 00:00");
        String[] dayDiff = diffValue.split(":");
        // Only a result with exactly three colon-separated parts is shown. Any other shape leaves
        // the three text views as the layout defines them.
        if (dayDiff.length == 3) {
            views.setTextViewText(2131233588, dayDiff[0]);
            views.setTextViewText(2131233589, dayDiff[1]);
            views.setTextViewText(2131233590, dayDiff[2]);
        }
        views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetEditIntent(context, appWidgetId));
        // Only the push is guarded. A missing row or config fails earlier and propagates to the
        // caller.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("widgetdev", "LoveDayView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.debug("widgetdev", "LoveDayView updateAppWidget() -> Error:" + e.getMessage());

        }
    }
}
