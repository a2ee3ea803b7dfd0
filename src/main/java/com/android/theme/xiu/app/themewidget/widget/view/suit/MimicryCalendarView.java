/*
 * Renders one home-screen widget from the asset folder tied to its database record.
 * updateAppWidget decodes the folder's PNG layers into the widget_calendar layout and then
 * composes two bitmaps. The first is the background, with an optional battery bar and image
 * overlays from config.json. The second is a text layer built from bg_top for text and
 * function-text items. Click intents for the container and, via jumpByConfig, the shortcut slots
 * are attached before a single push to the host.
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

public class MimicryCalendarView {
    private static final String TAG = "MimicryCalendarView";

    /**
     * Binds the first four package names to shortcuts_y0 through shortcuts_y3 in order, each
     * through WidgetUtil.createJumpIntent. A null or empty list binds nothing, an empty entry
     * leaves its slot without a click, and entries past the fourth are ignored; a three-name list
     * binds y0, y1 and y2 only.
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
     * Any exception is caught and logged, and the host keeps showing what it showed before. A
     * missing bg_widget.png is one case: decodeFile then returns null and the copy below throws. A
     * colour string that Color.parseColor rejects is another.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("widget_dev", TAG + " -> updateAppWidget()");
            AppWidgetIdInfo mWidgetInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(mWidgetInfo.getId());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);
            Bitmap bgWidget = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            Bitmap bgShortcuts = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_shortcuts.png");
            Bitmap bgTop = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_top.png");
            Bitmap placeholder = BitmapFactory.decodeFile(widgetPath + File.separator + "placeholder.png");
            Bitmap s1 = BitmapFactory.decodeFile(widgetPath + File.separator + "1.png");
            Bitmap s2 = BitmapFactory.decodeFile(widgetPath + File.separator + "2.png");
            Bitmap s3 = BitmapFactory.decodeFile(widgetPath + File.separator + "3.png");
            Bitmap s4 = BitmapFactory.decodeFile(widgetPath + File.separator + "4.png");
            remoteViews.setImageViewBitmap(R.id.iv_bg, bgWidget);
            remoteViews.setImageViewBitmap(R.id.bg_top, bgTop);
            remoteViews.setImageViewBitmap(R.id.placeholder, placeholder);
            remoteViews.setImageViewBitmap(R.id.bg_shortcuts, bgShortcuts);
            remoteViews.setImageViewBitmap(R.id.shortcuts_y0, s1);
            remoteViews.setImageViewBitmap(R.id.shortcuts_y1, s2);
            remoteViews.setImageViewBitmap(R.id.shortcuts_y2, s3);
            remoteViews.setImageViewBitmap(R.id.shortcuts_y3, s4);

            // config.json is the base config. Only when the record's stored JSON has a non-empty
            // text config list does that list replace the file's; draw, image, function-text and
            // package settings still come from the file.
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
            CommonConfig mTempConfig = new Gson().fromJson(mWidgetInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && mTempConfig != null && mTempConfig.getmTextConfigs() != null && !mTempConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(mTempConfig.getmTextConfigs());
            }
            // A mutable copy is needed because a Canvas cannot draw into the immutable bitmap that
            // decodeFile returns.
            Bitmap finalBmp = bgWidget.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(finalBmp);
            // Config coordinates are relative to a 156px design height
            float scaleH = finalBmp.getHeight() / 156f;
            // The battery bar's width is the level times the configured width over 100, in integer
            // maths, and is then scaled. With level 45, width 80 and a 312px-high background
            // (scaleH 2.0), w = 3600/100 = 36 and the bar is 72px wide. It is drawn before the
            // image overlays, so they paint over it.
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
            // Replaces the raw background set on iv_bg earlier, because the host applies the
            // actions in order and the later one on a view wins.
            remoteViews.setImageViewBitmap(R.id.iv_bg, finalBmp);
            // The text layer is built from bg_top and scaled by its own height, so text positions
            // follow bg_top's size rather than the background's.
            Bitmap bmpTop = Utils.createTransparentBitmap(bgTop);
            float scale = bmpTop.getHeight() / 156f;
            Canvas testCanvas = new Canvas(bmpTop);

            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                // The returned bitmap becomes bmpTop and is what iv_text_layer receives.
                bmpTop = Utils.drawByTextConfigList(bmpTop, testCanvas, new Paint(), commonConfig.getmTextConfigs(), scale);
            }

            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), testCanvas, scale);
            }
            remoteViews.setImageViewBitmap(R.id.iv_text_layer, bmpTop);

          remoteViews.setOnClickPendingIntent(R.id.widget_container, WidgetUtil.getWidgetMainActivityIntent(context));
            if (commonConfig != null) jumpByConfig(commonConfig, remoteViews);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.log("widget_dev", TAG + " updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("widget_dev", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }

    }
}
