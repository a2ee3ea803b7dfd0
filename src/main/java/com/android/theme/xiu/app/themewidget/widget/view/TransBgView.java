/*
 * Renders a widget with an optional opaque background. bg_widget_two.png is copied into a mutable
 * bitmap that receives the image configs and becomes iv_indicator. A transparent bitmap built from
 * that copy receives a rectangle, text and function text and becomes iv_bg_top. The transparent
 * flag comes from the stored database JSON when both configs are non-null, and decides whether
 * bg_widget_one.png is put into iv_bg. Config objects are null-checked at each use, so a null
 * config only skips its drawing steps.
 */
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
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class TransBgView {

    private static final String TAG = "TransBgView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        try {
            Logger.info("widgetdev", "TransBgView -> updateAppWidget()");
            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(widgetDao.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
            CommonConfig commonConfig;
            CommonConfig commonConfig1;
            // config.json from the folder gives the drawing specs; the row's stored JSON is
            // consulted only for the transparent flag.
            commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json",
                    CommonConfig.class);
            commonConfig1 = new Gson().fromJson(widgetDao.getConfigInfo(), CommonConfig.class);

            // A copy of this bitmap receives the image configs and goes to iv_indicator.
            Bitmap inputbitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget_two.png");
            // decodeFile returns an immutable bitmap in the usual case, and a Canvas needs a
            // mutable one, hence the ARGB_8888 copy.
            Bitmap copyBitmap = inputbitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas bitmapCanvas = new Canvas(copyBitmap);
            // Scale is height over 156 by default, width over 156 for 特小号_2x1 and width over 335
            // for 大号; e.g. a 312-pixel-wide 特小号_2x1 image gives 2.0.
            float zoomRatio = (float) copyBitmap.getHeight() / (float) 156;
            if (widgetDao.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                zoomRatio = (float) copyBitmap.getWidth() / (float) 156;
            } else if (widgetDao.getShowType() == EnumWidgetType.大号.getCode()) {
                zoomRatio = (float) copyBitmap.getWidth() / (float) 335;
            }

            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                // Image configs are drawn onto the copy itself, with widgetPath passed along for
                // their files.
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), bitmapCanvas, widgetPath, zoomRatio);
            }
            if (commonConfig != null && commonConfig1 != null) {
                // The stored flag overrides the file's flag; when the stored config is null, the
                // file's flag stays.
                commonConfig.setTransparent(commonConfig1.isTransparent());
            }
            Logger.info("widgetdev", "TransBgView updateAppWidget() -> isTransparent:" + (commonConfig != null && commonConfig.isTransparent()));
            // The overlay is made from the already-drawn copy by Utils.createTransparentBitmap.
            Bitmap transParentBmp = Utils.createTransparentBitmap(copyBitmap);
            Canvas canvas = new Canvas(transParentBmp);
            // On this canvas the order is rectangle, then text, then function text, so each later
            // layer draws over the earlier ones.
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.info("widgetdev", "TransBgView" + "drawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, zoomRatio);
            }

            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                transParentBmp = Utils.drawByTextConfigList(transParentBmp, canvas, new Paint(), commonConfig.getmTextConfigs(), zoomRatio);
            }
            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvas, zoomRatio);
            }
            // With a file config, the background shows when its possibly overridden flag is false;
            // without one, it shows when the stored config is null or not transparent. E.g. with a
            // file config and stored transparent=true, iv_bg gets no bitmap in this update.
            if (commonConfig != null ? !commonConfig.isTransparent() : commonConfig1 == null || !commonConfig1.isTransparent()) {
                Bitmap bgBitmp = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget_one.png");
                Logger.info("widgetdev", "TransBgView updateAppWidget() -> isTransparent:" + (commonConfig != null && commonConfig.isTransparent()));
                views.setImageViewBitmap(R.id.iv_bg, bgBitmp);
            }
            views.setImageViewBitmap(R.id.iv_bg_top, transParentBmp);
            // iv_indicator gets the copy that the image configs were drawn onto in place.
            views.setImageViewBitmap(R.id.iv_indicator, copyBitmap);
            PendingIntent listenIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);

            views.setOnClickPendingIntent(R.id.layout_view, listenIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);

            Logger.info("widgetdev", "TransBgView updateAppWidget() -> success:");
        } catch (Exception e) {
            // Failures are logged by message only and no update is sent.
            Logger.info("widgetdev", "TransBgView updateAppWidget() -> Error:" + e.getMessage());
        }
    }


}
