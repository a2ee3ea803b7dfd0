/*
 * Builds a shortcut widget that launches another app when tapped. The stored record for the widget
 * supplies both its asset folder and a per-widget JSON config. If that config lists image paths,
 * the first one, with rounded corners, becomes the background; otherwise bg_widget.png from the
 * folder is used. A second image always comes from bg_widget_two.png, and the tap target is the
 * first package listed in the folder's config.json. Any exception is logged, and an exception
 * before the host call means no update is sent.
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
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;

/**
 * app跳转
 */
public class AppJumpView {

    private static final String TAG = "AppJumpView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.debug("robin", "AppJumpView -> updateAppWidget()");
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap bgWidget = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            Bitmap bgWidgetTwo = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget_two.png");
            // Shared config from the asset folder; its package list decides which app a tap
            // launches.
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
            Gson gson = new Gson();
            // Per-widget config stored as JSON in the database record. Gson returns null for a
            // null or empty string, which falls through to the folder background.
            CommonConfig appJumpConfig = gson.fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            if (appJumpConfig!=null){
                if (appJumpConfig.getPaths()!=null && !appJumpConfig.getPaths().isEmpty()){
                    Bitmap bitmap0 = BitmapFactory.decodeFile(appJumpConfig.getPaths().get(0));
                    // Rounds the user-chosen image with a corner radius of 100 before it replaces
                    // the folder background.
                    bitmap0 = BitmapUtils.toRoundedCorners(bitmap0, 100.0F, false);
                    views.setImageViewBitmap(R.id.iv_bg, bitmap0);
                }else{
                    views.setImageViewBitmap(R.id.iv_bg, bgWidget);
                }
            }else{
                views.setImageViewBitmap(R.id.iv_bg, bgWidget);
            }
            views.setImageViewBitmap(2131231445, bgWidgetTwo);
            if (commonConfig!=null){
                // Without a package list no click intent is set, so the fresh view set has no tap
                // action.
                if (commonConfig.getPackages() != null && !commonConfig.getPackages().isEmpty()){
                    views.setOnClickPendingIntent(2131232945, WidgetUtil.createJumpIntent(context, commonConfig.getPackages().get(0)));
                }
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AppJumpView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.debug("robin", "AppJumpView updateAppWidget() -> Error:"+e.getMessage());
        }
    }

}
