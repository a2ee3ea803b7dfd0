/*
 * Drives an incense-burning widget that switches between two looks on each refresh, and keeps the
 * state for each widget id in shared preferences. updateAppWidget reads the stored flag and writes
 * its inverse at once, then builds the layout from images in the widget's asset folder. In both
 * states the click area gets the intent from WidgetUtil.getBurnIncenseIntent, so a tap can start
 * the next toggle. The lookup and the bitmap decoding sit outside any try block, so their
 * exceptions reach the caller, and only the final manager update is guarded.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.internal.utilities.SPUtils;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;

/**
 * 烧香样式小组件
 */
public class BurningIncenseView {

    /**
     * Prefix of the preference key; the widget id is appended, so widget 5 uses
     * "key_burning_incense5" and each widget toggles on its own.
     */
    private final static String KEY_BURNING_INCENSE = "key_burning_incense";


    /**
     * On the first call the stored flag defaults to false, so the prompt and all burn frames are
     * shown and true is stored; the next call sees true, hides the prompt, skips the frames and
     * stores false.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("jdoe", "BurningIncenseView -> updateAppWidget()");
        AppWidgetIdInfo unionInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(unionInfo.getId());
        // 每次调用切换一次烧香状态
        boolean isBurnIncense = (boolean) SPUtils.get(context, KEY_BURNING_INCENSE + appWidgetId, false);
        // The inverse is saved before rendering, so the next call shows the other state even if
        // this update fails.
        SPUtils.put(context, KEY_BURNING_INCENSE + appWidgetId, !isBurnIncense);
        //创建RemoteViews实例，包含我们的布局
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widger_incense_view);
        // The background and the furnace are decoded in full and then handed to decodeSampled with
        // 200 by 200 as the target size; both are set in either state.
        Bitmap bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
        bitmap = BitmapUtils.decodeSampled(bitmap, 200, 200);
        Bitmap burn_13 = BitmapFactory.decodeFile(widgetPath + File.separator + "furnace.png");
        burn_13 = BitmapUtils.decodeSampled(burn_13, 200, 200);
        views.setImageViewBitmap(R.id.iv_bg, bitmap);
        views.setImageViewBitmap(R.id.iv_furnace, burn_13);
        // In this branch none of the burn frame views receive a bitmap in this update, and the
        // method returns right after pushing it.
        if (isBurnIncense) {
            views.setViewVisibility(R.id.iv_prompt, View.GONE);
            views.setOnClickPendingIntent(R.id.iv_clickarea, WidgetUtil.getBurnIncenseIntent(context, appWidgetId));
            try {

                appWidgetManager.updateAppWidget(appWidgetId, views);
                Logger.log("jdoe", "BurningIncenseView updateAppWidget() -> success:");
            } catch (Exception e) {
                Logger.log("jdoe", "BurningIncenseView updateAppWidget() -> Error:" + e.getMessage());
            }
            return;
        } else {
            views.setViewVisibility(R.id.iv_prompt, View.VISIBLE);
        }
        // The frames follow a fixed file-to-view mapping by number (burn_5 to iv_5, and so on),
        // and the numbers 4, 9 and 13 are skipped.
        Bitmap burn_1 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_1.png");
        Bitmap burn_2 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_2.png");
        Bitmap burn_3 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_3.png");
        Bitmap burn_5 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_5.png");
        Bitmap burn_6 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_6.png");
        Bitmap burn_7 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_7.png");
        Bitmap burn_8 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_8.png");
        Bitmap burn_10 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_10.png");
        Bitmap burn_11 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_11.png");
        Bitmap burn_12 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_12.png");
        Bitmap burn_14 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_14.png");
        Bitmap burn_15 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_15.png");
        Bitmap burn_16 = BitmapFactory.decodeFile(widgetPath + File.separator + "burn_16.png");
        views.setImageViewBitmap(R.id.iv_first, burn_1);
        views.setImageViewBitmap(R.id.iv_second, burn_2);
        views.setImageViewBitmap(R.id.iv_third, burn_3);
        views.setImageViewBitmap(R.id.iv_5, burn_5);
        views.setImageViewBitmap(R.id.iv_6, burn_6);
        views.setImageViewBitmap(R.id.iv_7, burn_7);
        views.setImageViewBitmap(R.id.iv_8, burn_8);
        views.setImageViewBitmap(R.id.iv_10, burn_10);
        views.setImageViewBitmap(R.id.iv_11, burn_11);
        views.setImageViewBitmap(R.id.iv_12, burn_12);
        views.setImageViewBitmap(R.id.iv_14, burn_14);
        views.setImageViewBitmap(R.id.iv_15, burn_15);
        views.setImageViewBitmap(R.id.iv_16, burn_16);
        // The click intent is set again here because this branch builds a separate update from the
        // early-return one.
        views.setOnClickPendingIntent(R.id.iv_clickarea, WidgetUtil.getBurnIncenseIntent(context, appWidgetId));

        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("jdoe", "BurningIncenseView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("jdoe", "BurningIncenseView updateAppWidget() -> Error:" + e.getMessage());
        }
    }


}
