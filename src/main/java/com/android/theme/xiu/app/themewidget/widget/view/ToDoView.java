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
import com.google.gson.Gson;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class ToDoView {


    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        try {
            Logger.info("widgetdev", "ToDoView -> updateAppWidget()");
            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(widgetDao.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.big_size_layout);
            Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            Bitmap iconBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "todo.png");
            Bitmap placeBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "placeholder.png");
            // These three views show the decoded files unchanged; only the icon is also used as
            // the source for the text layer.
            views.setImageViewBitmap(R.id.iv_todo_bg, bgBitmap);
            views.setImageViewBitmap(R.id.iv_icon, iconBitmap);
            views.setImageViewBitmap(R.id.iv_placeholder, placeBitmap);

            CommonConfig commonConfig;
            commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json",
                    CommonConfig.class);
            // Stored JSON from the database row; Gson returns null for null input, which the check
            // below covers.
            CommonConfig commonConfig1 = new Gson().fromJson(widgetDao.getConfigInfo(), CommonConfig.class);
            if (commonConfig1 != null && commonConfig1.getmTextConfigs() != null &&
                    !commonConfig1.getmTextConfigs().isEmpty()) {
                // Only the text configs are taken from the stored config; every other field stays
                // as read from config.json.
                commonConfig.setmTextConfigs(commonConfig1.getmTextConfigs());
            }
            Bitmap inputbitmap = Utils.createTransparentBitmap(iconBitmap);
            float zoomRatio = (float) inputbitmap.getHeight() / (float) 156;
            Canvas canvas = new Canvas(inputbitmap);

            if (commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                inputbitmap = Utils.drawByTextConfigList(inputbitmap, canvas, new Paint(), commonConfig.getmTextConfigs(), zoomRatio);
            }
            views.setImageViewBitmap(R.id.iv_todo, inputbitmap);

            PendingIntent listenIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);
            views.setOnClickPendingIntent(R.id.layout_view, listenIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widgetdev", "ToDoView updateAppWidget() -> success:");
        } catch (Exception e) {
            // Failures are logged with only their message, and no update is sent.
            Logger.info("widgetdev", "ToDoView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
