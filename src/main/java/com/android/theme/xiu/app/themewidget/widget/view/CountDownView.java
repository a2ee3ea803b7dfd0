/*
 * Renders a countdown widget into RemoteViews and pushes it to AppWidgetManager. updateAppWidget
 * first looks up the widget's stored row and resolves its asset folder. It then picks a
 * CountDownConfig: the JSON saved in the row, or the folder's config.json with today as the target
 * date when the saved one has no text color. The folder's own config.json separately decides
 * whether the four-frame animation is shown. The countdown number is drawn as a bitmap by
 * CountDownEditView over a transparent copy of bg_widget.png.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CountDownConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.CountDownEditView;
import com.google.gson.Gson;

import java.io.File;

import app.util2.DateUtil;
import util.Logger;
import app.util2.StoragePaths;

public class CountDownView {

    /**
     * Loads frames 1.png to 4.png from the widget folder into views a1 to a4, in that order, so
     * frame i goes to ids[i - 1]. BitmapFactory.decodeFile returns null for a file that is missing
     * or cannot be decoded.
     */
    private static void setAnimate(RemoteViews remoteViews, String widgetPath) {
        int[] ids = new int[]{R.id.a1, R.id.a2, R.id.a3, R.id.a4};
        for (int i = 1; i <= 4; i++) {
            String path = String.format("%d", i);
            Bitmap bitmap = BitmapFactory.decodeFile(widgetPath
                    + File.separator + path + ".png");
            remoteViews.setImageViewBitmap(ids[i - 1], bitmap);
        }
    }

    /**
     * Assumes the database has a row for appWidgetId, because getId() is called on the lookup
     * result without a check. Any exception from the final push is logged and swallowed.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "CountDownView -> updateAppWidget()");
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_widget_countdown
        );

        Gson gson = new Gson();
        CountDownConfig countDownConfig = gson.fromJson(appWidgetIdInfo.getConfigInfo(), CountDownConfig.class);
        // 配置为空时读取下载的配置文件
        if (null == countDownConfig || null == countDownConfig.getTextColor()) {
            Logger.log("widgetdev", "配置为空，代表从主题中添加保存的组件，使用下载的配置文件 ");
            // A saved config without a text color counts as empty, so a widget added straight from
            // a theme starts counting from today. If config.json cannot be read, the config stays
            // null and no number is drawn further down.
            countDownConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CountDownConfig.class);
            String todayStr = DateUtil.today();
            if (countDownConfig != null) {
                countDownConfig.setTargetDate(todayStr);
            }
        }

        // The dynamic flag is always read from the downloaded config.json, so the config saved in
        // the row has no effect on whether the animation shows.
        CountDownConfig config1 = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CountDownConfig.class);
        // 动态组件
        if (config1 != null && config1.isDynamic()) {
            views.setViewVisibility(R.id.widget_animate, View.VISIBLE);
            setAnimate(views, widgetPath);
        }
        // Without bg_widget.png, neither the background nor the countdown number is set.
        if (Utils.isPngFileExists(widgetPath + File.separator + "bg_widget.png")) {
            Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            views.setImageViewBitmap(R.id.bg_Img, bgBitmap);
            CountDownEditView editView = new CountDownEditView(context, widgetPath, appWidgetIdInfo.getConfigInfo(), null);
            final Bitmap newBitmap = Utils.createTransparentBitmap(bgBitmap);
            // Scale factor against a 156-unit design width: a background 312 px wide gives a
            // multiple of 2.0.
            editView.setMultiple(newBitmap.getWidth() / 156f);
            if (countDownConfig != null) {
                final Bitmap drawBitmap = editView.drawByConfig(newBitmap, countDownConfig);
                if (drawBitmap != null) {
                    views.setImageViewBitmap(R.id.day_number, drawBitmap);
                }
            }
        }
        views.setOnClickPendingIntent(R.id.fl_widget_edit, WidgetUtil.getWidgetEditIntent(context, appWidgetId));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("widgetdev", "CountDownView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("widgetdev", "CountDownView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
