/*
 * Fills a nine-slot folder widget. Each slot shows N.png from the widget's asset folder with
 * rounded corners, and the first slots get tap intents from the package list in config.json.
 * Images are set before any config check, so a folder with no readable config still shows its
 * icons but none is tappable. Package i (0-based) maps to slot i + 1. A list shorter than nine
 * leaves the remaining slots without a click target, and entries past the ninth are ignored.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;

public class FolderView {
    private static final String TAG = "FolderView";

    /**
     * Assumes a database row exists for the widget id. Errors from the push are logged and
     * swallowed.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("widgetdev", "FolderView FolderView updateAppWidget()");
        RemoteViews views = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_widget_folder
        );
        AppWidgetDatabase appWidgetDatabase = AppWidgetDatabase.getInstance();
        AppWidgetIdInfo appWidgetIdInfo = appWidgetDatabase.getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        CommonConfig config = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);

        // Every icon gets corner radius 35. BitmapFactory.decodeFile returns null for a missing or
        // undecodable file, and that value is passed to toRoundedCorners as it is.
        views.setImageViewBitmap(R.id.folder_1, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "1.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_2, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "2.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_3,BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "3.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_4, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "4.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_5, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "5.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_6, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "6.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_7, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "7.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_8, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "8.png"), 35f, false));
        views.setImageViewBitmap(R.id.folder_9,BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "9.png"), 35f, false));

        // With a null config, no slot receives a click intent.
        if (config != null) {
            try {
                // Each size check guards the get below it. For example, three packages bind slots
                // 1 to 3 and leave slots 4 to 9 untouched.
                if (config.getPackages() != null) {
                    if (config.getPackages().size()>0){
                        views.setOnClickPendingIntent(R.id.folder_1, WidgetUtil.createJumpIntent(context, config.getPackages().get(0)));
                    }
                    if (config.getPackages().size()>1){
                        views.setOnClickPendingIntent(R.id.folder_2, WidgetUtil.createJumpIntent(context, config.getPackages().get(1)));
                    }
                    if (config.getPackages().size()>2){
                        views.setOnClickPendingIntent(R.id.folder_3, WidgetUtil.createJumpIntent(context, config.getPackages().get(2)));
                    }
                    if (config.getPackages().size()>3){
                        views.setOnClickPendingIntent(R.id.folder_4, WidgetUtil.createJumpIntent(context, config.getPackages().get(3)));
                    }
                    if (config.getPackages().size()>4){
                        views.setOnClickPendingIntent(R.id.folder_5, WidgetUtil.createJumpIntent(context, config.getPackages().get(4)));
                    }
                    if (config.getPackages().size()>5){
                        views.setOnClickPendingIntent(R.id.folder_6, WidgetUtil.createJumpIntent(context, config.getPackages().get(5)));
                    }
                    if (config.getPackages().size()>6){
                        views.setOnClickPendingIntent(R.id.folder_7, WidgetUtil.createJumpIntent(context, config.getPackages().get(6)));
                    }
                    if (config.getPackages().size()>7){
                        views.setOnClickPendingIntent(R.id.folder_8, WidgetUtil.createJumpIntent(context, config.getPackages().get(7)));
                    }
                    if (config.getPackages().size()>8){
                        views.setOnClickPendingIntent(R.id.folder_9, WidgetUtil.createJumpIntent(context, config.getPackages().get(8)));
                    }
                }
            } catch (Exception e) {
                // An exception from createJumpIntent stops binding at that slot. Slots bound
                // before it keep their intents, and the widget is still pushed.
                e.printStackTrace();
            }
        }
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("widgetdev", "FolderView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("widgetdev", "FolderView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
