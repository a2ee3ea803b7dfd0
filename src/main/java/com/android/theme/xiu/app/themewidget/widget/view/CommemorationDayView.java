/*
 * Shows an anniversary widget using the countdown layout. It prefers the config saved in the
 * widget record. When that config is missing or has no text colour, the widget is treated as newly
 * added from a theme: config.json is loaded, its target date is set to now, and bg_widget.png
 * becomes the background. Text is drawn by CommemorationDayEditView onto a transparent layer made
 * from bg_widget.png, and a custom image path in the config replaces the background. Only the
 * final push is inside the try block, so earlier failures reach the caller.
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
import com.android.theme.xiu.app.themewidget.entity.CountDownConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.CommemorationDayEditView;
import com.google.gson.Gson;

import java.io.File;

import app.util2.DateUtil;
import util.Logger;
import app.util2.StoragePaths;

/**
 * 纪念日
 */
public class CommemorationDayView {

    /**
     * A missing widget record throws on the next line, outside any try block.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        Logger.log("arthur", "CommemorationDayView -> updateAppWidget()");
        AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
        String rootFolder = StoragePaths.getWidgetPath(widgetIdInfo.getId());
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget_countdown_other);
        CountDownConfig config = new Gson().fromJson(widgetIdInfo.getConfigInfo(), CountDownConfig.class);
        // A null text colour is taken to mean no editor-saved config exists, so the downloaded
        // file is used.
        if (config == null || config.getTextColor() == null) {
            Logger.log("arthur", "配置为空，代表从主题中添加保存的组件，使用下载的配置文件 ");
            //读取配置文件
            config = WidgetUtil.readJsonFile(rootFolder + File.separator + "config.json", CountDownConfig.class);
            if (config != null) {
                // The downloaded config starts from the current date because it carries no date
                // chosen by the user.
                config.setTargetDate(DateUtil.getNow());
            }
            remoteView.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget.png"));
        }
        // Without bg_widget.png the text layer is never set and tv_center keeps the layout's
        // default.
        if (Utils.isPngFileExists(rootFolder + File.separator + "bg_widget.png")) {
            Bitmap bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget.png");
            bitmap = Utils.createTransparentBitmap(bitmap);
            // The edit view is created here only to use its drawing code; its last argument is
            // passed as null.
            CommemorationDayEditView commemorationDayEditView = new CommemorationDayEditView(context, rootFolder, widgetIdInfo.getConfigInfo(), null);
            if (config != null) {
                bitmap = commemorationDayEditView.drawByConfig(bitmap, config);
            }
            remoteView.setImageViewBitmap(R.id.tv_center, bitmap);
        }

        // Set after the earlier iv_bg call, so a user-chosen image path takes precedence over
        // bg_widget.png.
        if (config != null && config.getPath() != null) {
            remoteView.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(config.getPath()));
        }
        // Tapping iv_edit opens the edit screen instead of the click intent the other widgets use.
        remoteView.setOnClickPendingIntent(R.id.iv_edit, WidgetUtil.getWidgetEditIntent(context, widgetId));
        try {
            //通知管理更新桌面部件
            appWidgetManager.updateAppWidget(widgetId, remoteView);
            Logger.log("arthur", "CommemorationDayView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("arthur", "CommemorationDayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
