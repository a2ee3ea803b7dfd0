/*
 * Shows a check-in counter widget. Both methods look up the widget's record to find its asset
 * folder and read the target count from config.json. The current count is kept in preferences
 * under KEY_CURRENT_CLOCK_IN_NUM followed by the widget id, so widget 42 uses
 * "current_clock_in_num42". The background is bg_widget_two.png once the count reaches the target
 * and bg_widget.png otherwise. The text "current/target" is drawn on a transparent layer and the
 * result is pushed to AppWidgetManager. updateAppWidget only displays the count, while
 * updateAppWidgetNum first adds one, clamps to the target and saves.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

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
import com.android.theme.xiu.app.themewidget.entity.ClockInConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

import prefs.PrefsUtil;

public class ClockInView {
    private static final String TAG = "ClockInView";

    /**
     * Prefix of the per-widget preference key; the widget id is appended directly with no
     * separator.
     */
    public static final String KEY_CURRENT_CLOCK_IN_NUM = "current_clock_in_num";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        try {
            Logger.log("arthur", TAG + " -> updateAppWidget()");
            // A missing record throws here, and the catch below logs it and leaves the widget
            // unchanged.
            AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
            String rootFolder = StoragePaths.getWidgetPath(widgetIdInfo.getId());
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget_common_layout);
            //读取配置文件
            ClockInConfig mClockInConfig = WidgetUtil.readJsonFile(rootFolder + File.separator + "config.json", ClockInConfig.class);
            //获取当前的打卡数
            int currentNum = PrefsUtil.getInt(KEY_CURRENT_CLOCK_IN_NUM + widgetId);
            Logger.log("arthur", TAG + " updateAppWidget() -> currentNum:" + currentNum);
            Logger.log("arthur", TAG + " updateAppWidget() -> widgetId:" + widgetId);
            Bitmap bitmap = null;
            // With no config the normal background is always used; for example, count 7 with
            // target 7 picks the completed background.
            if (mClockInConfig != null && currentNum >= mClockInConfig.getTargetNum()) {
                bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget_two.png");
            } else {
                bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget.png");
            }
            // The decoded background goes to iv_bg first; the variable is then reused for the text
            // layer.
            remoteView.setImageViewBitmap(R.id.iv_bg, bitmap);

            bitmap = Utils.createTransparentBitmap(bitmap);
            // Config coordinates are laid out for a 156-unit height, so a 312 px tall layer gives
            // scale 2.0.
            float scale = bitmap.getHeight() / 156.0F;
            Canvas c = new Canvas(bitmap);

            if (mClockInConfig != null) {
                String timeTextConfig = currentNum + "/" + mClockInConfig.getTargetNum();
                // setText changes only this freshly read config object, so the "3/7" style text is
                // never written back to config.json.
                mClockInConfig.setText(timeTextConfig);
                bitmap = Utils.drawByTextConfig(bitmap, c, new Paint(), mClockInConfig, scale);
            }
            remoteView.setImageViewBitmap(R.id.tv_center, bitmap);
            remoteView.setOnClickPendingIntent(R.id.iv_edit, WidgetUtil.getWidgetClickIntent(context, widgetId));
            // A full update replaces every view and click intent this widget had before.
            appWidgetManager.updateAppWidget(widgetId, remoteView);
            Logger.log("arthur", TAG + " updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("arthur", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    //数字+1
    public static void updateAppWidgetNum(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        // Adds one and clamps. With target 5 and stored 4, the new value 5 reaches the target and
        // shows the completed background. A further tap reads 5+1=6, which is clamped back to 5.
        // Without a config there is no clamp.
        try {
            Logger.log("arthur", TAG + " -> updateAppWidget()");
            AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
            String rootFolder = StoragePaths.getWidgetPath(widgetIdInfo.getId());
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget_common_layout);
            //读取配置文件
            ClockInConfig mClockInConfig = WidgetUtil.readJsonFile(rootFolder + File.separator + "config.json", ClockInConfig.class);
            //获取当前的打卡数

            int currentNum = PrefsUtil.getInt(KEY_CURRENT_CLOCK_IN_NUM + widgetId) + 1;
            Bitmap bitmap = null;
            //如果完成打卡了
            if (mClockInConfig != null && currentNum >= mClockInConfig.getTargetNum()) {
                // Clamping keeps the stored count from passing the target, so repeated taps after
                // completion leave it unchanged.
                currentNum = mClockInConfig.getTargetNum();
                bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget_two.png");
            } else {
                bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget.png");
            }

            // The new count is saved before any drawing, so it stays counted even if rendering
            // below throws.
            PrefsUtil.putInt(KEY_CURRENT_CLOCK_IN_NUM + widgetId, currentNum);
            remoteView.setImageViewBitmap(R.id.iv_bg, bitmap);

            bitmap = Utils.createTransparentBitmap(bitmap);
            float scale = bitmap.getHeight() / 156.0F;
            Canvas c = new Canvas(bitmap);

            if (mClockInConfig != null) {
                String timeTextConfig = currentNum + "/" + mClockInConfig.getTargetNum();
                mClockInConfig.setText(timeTextConfig);
                bitmap = Utils.drawByTextConfig(bitmap, c, new Paint(), mClockInConfig, scale);
            }
            remoteView.setImageViewBitmap(R.id.tv_center, bitmap);
            remoteView.setOnClickPendingIntent(R.id.iv_edit, WidgetUtil.getWidgetClickIntent(context, widgetId));
            appWidgetManager.updateAppWidget(widgetId, remoteView);
            Logger.log("arthur", TAG + " updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("arthur", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }

    }
}
