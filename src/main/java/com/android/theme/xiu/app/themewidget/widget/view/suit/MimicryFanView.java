/*
 * Renders one home-screen widget from the asset folder tied to its database record, in two pushes.
 * updateAppWidget first shows a shell layout holding only the background. It then fills the
 * widget_fan layout with the folder's PNG layers, a background composed with an optional battery
 * bar and image overlays from config.json, and a text layer built from bg_shortcuts. jumpByConfig
 * attaches shortcut intents before the final push replaces the shell.
 */
package com.android.theme.xiu.app.themewidget.widget.view.suit;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import util.Logger;
import app.util2.StoragePaths;

public class MimicryFanView {
    private static final String TAG = "MimicryFanView";


    /**
     * Binds up to four package names to shortcuts_y0 through shortcuts_y3 by list position via
     * WidgetUtil.createJumpIntent. A null or empty list binds nothing, blank entries leave their
     * slot unbound, and entries after the fourth are ignored, so two names bind y0 and y1.
     */
    private static void jumpByConfig(CommonConfig mCommonConfig, RemoteViews remoteViews) {
        if (mCommonConfig.getPackages() != null && !mCommonConfig.getPackages().isEmpty()) {
            List<String> packageList = mCommonConfig.getPackages();
            if (packageList.size() >= 1 && !TextUtils.isEmpty(packageList.get(0))) {
                remoteViews.setOnClickPendingIntent(R.id.shortcuts_y0, WidgetUtil.createJumpIntent(GlobalApp.getContext(), packageList.get(0)));
            }

            if (packageList.size() >= 2 && !TextUtils.isEmpty(packageList.get(1))) {
                remoteViews.setOnClickPendingIntent(R.id.shortcuts_y1, WidgetUtil.createJumpIntent(GlobalApp.getContext(), packageList.get(1)));
            }

            if (packageList.size() >= 3 && !TextUtils.isEmpty(packageList.get(2))) {
                remoteViews.setOnClickPendingIntent(R.id.shortcuts_y2, WidgetUtil.createJumpIntent(GlobalApp.getContext(), packageList.get(2)));
            }

            if (packageList.size() >= 4 && !TextUtils.isEmpty(packageList.get(3))) {
                remoteViews.setOnClickPendingIntent(R.id.shortcuts_y3, WidgetUtil.createJumpIntent(GlobalApp.getContext(), packageList.get(3)));
            }

        }
    }


    /**
     * Exceptions are caught and logged. A failure before the shell push leaves the earlier display
     * in place. A failure after it, such as a colour that Color.parseColor rejects, leaves only
     * the background shell showing, with no click handlers, since the shell sets none.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("widget_dev", TAG + " -> updateAppWidget()");
            AppWidgetIdInfo mWidgetInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(mWidgetInfo.getId());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_fan);
            Bitmap bgWidget = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            Bitmap bgShortcuts = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_shortcuts.png");
            Bitmap coverAnimate = BitmapFactory.decodeFile(widgetPath + File.separator + "cover_animate.png");
            Bitmap bgAnimate = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_animate.png");
            Bitmap s1 = BitmapFactory.decodeFile(widgetPath + File.separator + "1.png");
            Bitmap s2 = BitmapFactory.decodeFile(widgetPath + File.separator + "2.png");

            // Show the plain background first, before the full layout is ready
            RemoteViews shellLayout = new RemoteViews(context.getPackageName(), R.layout.layout_root_bg);
            shellLayout.setImageViewBitmap(R.id.bg_root, bgWidget);
            appWidgetManager.updateAppWidget(appWidgetId, shellLayout);

            remoteViews.setImageViewBitmap(R.id.iv_bg, bgWidget);
            remoteViews.setImageViewBitmap(R.id.cover_animate, coverAnimate);
            remoteViews.setImageViewBitmap(R.id.bg_animate, bgAnimate);
            remoteViews.setImageViewBitmap(R.id.bg_shortcuts, bgShortcuts);
            remoteViews.setImageViewBitmap(R.id.shortcuts_y0, s1);
            remoteViews.setImageViewBitmap(R.id.shortcuts_y1, s2);


            // The file config is the base. A non-empty text config list in the record's stored
            // JSON replaces only the file's text items; draw, image, function-text and package
            // settings stay as config.json gives them.
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
            CommonConfig mTempConfig = new Gson().fromJson(mWidgetInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && mTempConfig != null && mTempConfig.getmTextConfigs() != null && !mTempConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(mTempConfig.getmTextConfigs());
            }
            // Canvas needs a mutable bitmap and decodeFile returns an immutable one, so the
            // background is copied first.
            Bitmap finalBmp = bgWidget.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(finalBmp);
            // Config coordinates are relative to a 156px design height
            float scaleH = finalBmp.getHeight() / 156f;
            // The name must match exactly; any other draw config is skipped. The bar width is the
            // level times the configured width over 100 in integer maths. With level 80, width 50
            // and a 156px-high background (scaleH 1.0), w = 4000/100 = 40 and the bar is 40px
            // wide. The image overlays are drawn after it and cover it.
            if (commonConfig != null && commonConfig.getmDrawConfig() != null && "draw_battery_rect".equals(commonConfig.getmDrawConfig().getName())) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("widget_dev", TAG + "drawConfig:" + drawConfig.toString());
                int color = drawConfig.getColor() != null ? Color.parseColor(drawConfig.getColor()) : Color.BLACK;
                int w = Utils.getBatteryLevel(GlobalApp.getContext()) * drawConfig.getWidth() / 100;
                Utils.drawRoundedRect(canvas, drawConfig.getX() * scaleH, drawConfig.getY() * scaleH, drawConfig.getCornerRadius() * scaleH, w * scaleH, drawConfig.getHeight() * scaleH, color);
            }

            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, scaleH);
            }
            // Overrides the plain background set on iv_bg earlier, since the host applies actions
            // in order and the later one wins.
            remoteViews.setImageViewBitmap(R.id.iv_bg, finalBmp);
            // Unlike the background, the text layer is built from bg_shortcuts and scaled by that
            // bitmap's height. Text coordinates still use the 156 design height but follow
            // bg_shortcuts' size.
            Bitmap bmpTop = Utils.createTransparentBitmap(bgShortcuts);
            float scale = bmpTop.getHeight() / 156f;
            Canvas testCanvas = new Canvas(bmpTop);

            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                bmpTop = Utils.drawByTextConfigList(bmpTop, testCanvas, new Paint(), commonConfig.getmTextConfigs(), scale);
            }

            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), testCanvas, scale);
            }
            remoteViews.setImageViewBitmap(R.id.iv_text_layer, bmpTop);

            // Tapping the container fires the click intent built from this widget id; the shortcut
            // slots get their own intents next.
            remoteViews.setOnClickPendingIntent(R.id.widget_container, WidgetUtil.getWidgetClickIntent(context,appWidgetId));
            if (commonConfig != null) jumpByConfig(commonConfig, remoteViews);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.log("widget_dev", TAG + " updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("widget_dev", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }

    }
}
