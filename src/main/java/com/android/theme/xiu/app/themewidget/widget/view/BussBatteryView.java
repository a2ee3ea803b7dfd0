/*
 * Renders a configurable battery-style widget from a per-widget asset folder. Each entry point
 * reads config.json, lets text configs stored in the database record override the file's text,
 * draws rectangles and images onto a mutable copy of bg_widget.png, and draws text onto a separate
 * transparent foreground. The two-argument updateAppWidget also layers bg.png, tempbg.png and
 * dynamic.png and, for dynamic configs, six full-size animation frames. If an exception message
 * contains "maximum", it retries once through the four-argument overload, which passes the
 * animation frames through decodeSampled first; updateAppWidgetWithLessBg skips the extra layers
 * and frames but uses the same retry.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;

/**
 * 电池样式小组件
 */
public class BussBatteryView {

    private static final String TAG = "BussBatteryView";

    /**
     * Loads 1.png to 6.png into iv_one to iv_six in order, and gives each frame a target size
     * derived from the 335 by 351 base and the factor.
     */
    private static void setAnimate(RemoteViews views, String widgetPath, float dbScaled) {

        // With the retry factor 1.2 the target is 402 by 421 (351 times 1.2 is 421.2, cut to 421
        // by the int casts below).
        float widthScaled = 335 * dbScaled;
        float heightScaled = 351 * dbScaled;
        int[] imageViewIds = {R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six};
        for (int i = 1; i <= 6; i++) {
            String imageName = String.format("%d", i);
            Bitmap bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + imageName + ".png");
            bitmap = BitmapUtils.decodeSampled(bitmap, (int) widthScaled, (int) heightScaled);
            views.setImageViewBitmap(imageViewIds[i - 1], bitmap);
        }

    }

    /**
     * Full render: background with shapes and images, the optional bg, tempbg and dynamic layers,
     * text foreground, click intent and, for dynamic configs, unscaled animation frames.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("jdoe", "BussBatteryView -> updateAppWidget()");
            AppWidgetIdInfo unionInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(unionInfo.getId());
            //创建RemoteViews实例，包含我们的布局
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widger_battery_view);
            Bitmap widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);

            // The record's configInfo JSON is parsed with the same CommonConfig type; only its
            // text configs are used, and only when they are present and not empty, so the text the
            // user edited wins over the text in the packaged config.
            CommonConfig localCommonConfig = new Gson().fromJson(unionInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && localCommonConfig != null && localCommonConfig.getmTextConfigs() != null && !localCommonConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(localCommonConfig.getmTextConfigs());
            }
            // Canvas can only draw into a mutable bitmap, so the decoded background is copied as a
            // mutable ARGB_4444 bitmap before any shape or image is drawn on it.
            Bitmap rectBitmap = widgetBgBitmap.copy(Bitmap.Config.ARGB_4444, true);
            Canvas canvas = new Canvas(rectBitmap);

            // The scale is design units to pixels: height over 156 by default, width over 156 for
            // 2x1, width over 335 for large; for example, a 670-pixel-wide large background gives
            // 2.0.
            float scale = rectBitmap.getHeight() / 156.0f;
            if (unionInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = rectBitmap.getWidth() / 156.0f;
            } else if (unionInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = rectBitmap.getWidth() / 335.0f;
            }

//              绘制矩形背景
            if (commonConfig != null && commonConfig.getmDrawConfigs() != null && !commonConfig.getmDrawConfigs().isEmpty()) {
                Logger.log("jdoe", "BussBatteryView" + "drawConfigs:" + commonConfig.getmDrawConfigs().toString());
                // The list of rectangles is drawn first and the single mDrawConfig after it, so
                // the single one paints over the list where they overlap.
                Utils.drawRectByConfigs(commonConfig.getmDrawConfigs(), canvas, scale);
            }
//              绘制矩形背景
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("jdoe", "BussBatteryView" + "drawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, scale);
            }
            // RemoteViews applies its actions in order, so if tempbg.png also exists, the bitmap
            // set from it below replaces this one on iv_dynamic2.
            if (Utils.isPngFileExists(widgetPath + File.separator + "bg.png")) {
                Logger.log("jdoe", "BussBatteryView" + "File.separator +bg.png:");
                views.setImageViewBitmap(R.id.iv_dynamic2, BitmapFactory.decodeFile(widgetPath + File.separator + "bg.png"));
            }

            if (Utils.isPngFileExists(widgetPath + File.separator + "tempbg.png")) {
                Bitmap tempbg = BitmapFactory.decodeFile(widgetPath + File.separator + "tempbg.png");
                // cropToRounded gets the background bitmap and a radius of 10 together with the
                // source image.
                tempbg = BitmapUtils.cropToRounded(tempbg, rectBitmap, 10f);
                views.setImageViewBitmap(R.id.iv_dynamic2, tempbg);
            } else {
                if (commonConfig != null && commonConfig.getBgColor() != null && !TextUtils.isEmpty(commonConfig.getBgColor())) {
                    // Without tempbg.png, a non-empty bgColor makes a rounded fill from
                    // rectBitmap; Color.parseColor throws on a malformed string, and the catch
                    // below handles it.
                    Bitmap tempbg = BitmapUtils.roundCorners(rectBitmap, Color.parseColor(commonConfig.getBgColor()), 10f);
                    views.setImageViewBitmap(R.id.iv_dynamic2, tempbg);
                }
            }
            if (Utils.isPngFileExists(widgetPath + File.separator + "dynamic.png")) {
                Bitmap dynamicBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "dynamic.png");
                dynamicBitmap = BitmapUtils.cropToRounded(dynamicBitmap, rectBitmap, 10f);
                views.setImageViewBitmap(R.id.iv_dynamic, dynamicBitmap);
            }

            // Image configs are drawn after the optional layers are set, so only iv_bg shows them;
            // drawBitmapByConfigs gets widgetPath to resolve image files.
            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
//              绘制图片
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, scale);
            }
            views.setImageViewBitmap(R.id.iv_bg, rectBitmap);
            // The text layer has the background's dimensions, so the same scale places text
            // correctly over it.
            Bitmap foregroundBitmap = Utils.createTransparentBitmap(rectBitmap);
            Canvas canvasFg = new Canvas(foregroundBitmap);
            Paint paintFg = new Paint();
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                foregroundBitmap = Utils.drawByTextConfigList(foregroundBitmap, canvasFg, paintFg, commonConfig.getmTextConfigs(), scale);
            }
            //绘制功能函数标注的文本
            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvasFg, scale);
            }
            views.setImageViewBitmap(R.id.iv_foreground, foregroundBitmap);
            // Taps anywhere on the click area open the intent from
            // WidgetUtil.getWidgetMainActivityIntent, whatever the widget state.
            views.setOnClickPendingIntent(R.id.iv_clickarea, WidgetUtil.getWidgetMainActivityIntent(context));
            // iv_play_bg is shown only for dynamic configs, and the six frames are loaded at full
            // size here.
            if (commonConfig != null && commonConfig.isDynamic()) {
                views.setViewVisibility(R.id.iv_play_bg, View.VISIBLE);
                setAnimate(views, widgetPath);
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("jdoe", "BussBatteryView updateAppWidget() -> success:");
        } catch (Exception e) {
            // 内存超限时以缩放后的动画图片重试
            if (e.getMessage() != null && e.getMessage().contains("maximum")) {
                // The retry goes to the four-argument overload, whose own catch only logs, so at
                // most one retry happens per call.
                updateAppWidget(context, appWidgetManager, appWidgetId, 1.2f);
                Logger.log("jdoe", "内存占用超出异常" + e.getMessage());
            }
            Logger.log("jdoe", "BussBatteryView updateAppWidget() -> Error:" + e.getMessage());
        }

    }

    /**
     * Same drawing as the full render without bg.png, tempbg.png, dynamic.png or animation frames;
     * a dynamic config still shows iv_play_bg.
     */
    public static void updateAppWidgetWithLessBg(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("jdoe", "BussBatteryView -> updateAppWidget()");
            AppWidgetIdInfo unionInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(unionInfo.getId());
            //创建RemoteViews实例，包含我们的布局
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widger_battery_view);
            Bitmap widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);

            CommonConfig localCommonConfig = new Gson().fromJson(unionInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && localCommonConfig != null && localCommonConfig.getmTextConfigs() != null && !localCommonConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(localCommonConfig.getmTextConfigs());
            }
            Bitmap rectBitmap = widgetBgBitmap.copy(Bitmap.Config.ARGB_4444, true);
            Canvas canvas = new Canvas(rectBitmap);

            float scale = rectBitmap.getHeight() / 156.0f;
            if (unionInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = rectBitmap.getWidth() / 156.0f;
            } else if (unionInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = rectBitmap.getWidth() / 335.0f;
            }

//              绘制矩形背景
            if (commonConfig != null && commonConfig.getmDrawConfigs() != null && !commonConfig.getmDrawConfigs().isEmpty()) {
                Logger.log("jdoe", "BussBatteryView" + "drawConfig:" + commonConfig.getmDrawConfigs().toString());
                Utils.drawRectByConfigs(commonConfig.getmDrawConfigs(), canvas, scale);
            }
//              绘制矩形背景
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("jdoe", "BussBatteryView" + "drawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, scale);
            }

            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
//              绘制图片
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, scale);
            }
            views.setImageViewBitmap(R.id.iv_bg, rectBitmap);

            Bitmap foregroundBitmap = Utils.createTransparentBitmap(rectBitmap);
            Canvas canvasFg = new Canvas(foregroundBitmap);
            Paint paintFg = new Paint();
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                foregroundBitmap = Utils.drawByTextConfigList(foregroundBitmap, canvasFg, paintFg, commonConfig.getmTextConfigs(), scale);
            }
            //绘制功能函数标注的文本
            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvasFg, scale);
            }
            views.setImageViewBitmap(R.id.iv_foreground, foregroundBitmap);
            views.setOnClickPendingIntent(R.id.iv_clickarea, WidgetUtil.getWidgetMainActivityIntent(context));
            if (commonConfig != null && commonConfig.isDynamic()) {
                views.setViewVisibility(R.id.iv_play_bg, View.VISIBLE);
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("jdoe", "BussBatteryView updateAppWidget() -> success:");
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("maximum")) {
                // Even from this lighter path the retry goes to the four-argument overload, which
                // does draw the optional layers' absent frames, loading the six frames sampled by
                // 1.2.
                updateAppWidget(context, appWidgetManager, appWidgetId, 1.2f);
                Logger.log("jdoe", "内存占用超出异常" + e.getMessage());
            }
            Logger.log("jdoe", "BussBatteryView updateAppWidget() -> Error:" + e.getMessage());
        }

    }

    /**
     * Unscaled variant: each numbered frame is decoded at its file's own size and set without
     * sampling.
     */
    private static void setAnimate(RemoteViews views, String widgetPath) {
        int[] imageViewIds = {R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six};
        for (int i = 1; i <= 6; i++) {
            String imageName = String.format("%d", i);
            Bitmap bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + imageName + ".png");
            views.setImageViewBitmap(imageViewIds[i - 1], bitmap);
        }

    }


    /**
     * Same rendering as the lighter path, but dynamic configs also get the six frames, each passed
     * through decodeSampled with targets derived from dbScaled.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, float dbScaled) {
        try {
            Logger.log("jdoe", "BussBatteryView -> updateAppWidget()");
            AppWidgetIdInfo unionInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(unionInfo.getId());
            //创建RemoteViews实例，包含我们的布局
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widger_battery_view);
            Bitmap widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);

            CommonConfig localCommonConfig = new Gson().fromJson(unionInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && localCommonConfig != null && localCommonConfig.getmTextConfigs() != null && !localCommonConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(localCommonConfig.getmTextConfigs());
            }
            Bitmap rectBitmap = widgetBgBitmap.copy(Bitmap.Config.ARGB_4444, true);
            Canvas canvas = new Canvas(rectBitmap);

            float scale = rectBitmap.getHeight() / 156.0f;
            if (unionInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = rectBitmap.getWidth() / 156.0f;
            } else if (unionInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = rectBitmap.getWidth() / 335.0f;
            }

//              绘制矩形背景
            if (commonConfig != null && commonConfig.getmDrawConfigs() != null && !commonConfig.getmDrawConfigs().isEmpty()) {
                Logger.log("jdoe", "BussBatteryView" + "drawConfig:" + commonConfig.getmDrawConfigs().toString());
                Utils.drawRectByConfigs(commonConfig.getmDrawConfigs(), canvas, scale);
            }
//              绘制矩形背景
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("jdoe", "BussBatteryView" + "drawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, scale);
            }

            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
//              绘制图片
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, scale);
            }
            views.setImageViewBitmap(R.id.iv_bg, rectBitmap);
            Bitmap foregroundBitmap = Utils.createTransparentBitmap(rectBitmap);
            Canvas canvasFg = new Canvas(foregroundBitmap);
            Paint paintFg = new Paint();
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                foregroundBitmap = Utils.drawByTextConfigList(foregroundBitmap, canvasFg, paintFg, commonConfig.getmTextConfigs(), scale);
            }
            //绘制功能函数标注的文本
            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvasFg, scale);
            }
            views.setImageViewBitmap(R.id.iv_foreground, foregroundBitmap);
            views.setOnClickPendingIntent(R.id.iv_clickarea, WidgetUtil.getWidgetMainActivityIntent(context));
            if (commonConfig != null && commonConfig.isDynamic()) {
                views.setViewVisibility(R.id.iv_play_bg, View.VISIBLE);
                setAnimate(views, widgetPath, dbScaled);
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("jdoe", "BussBatteryView updateAppWidget() -> success:");
        } catch (Exception e) {
            // No retry from here: any failure, the "maximum" case included, is only logged.
            Logger.log("jdoe", "BussBatteryView updateAppWidget() -> Error:" + e.getMessage());
        }

    }


}
