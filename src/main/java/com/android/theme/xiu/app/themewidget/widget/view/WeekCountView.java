/*
 * Renders one widget instance from files in its own storage directory and pushes the result
 * through AppWidgetManager. updateAppWidget reads the widget's stored row, loads bg_widget.png and
 * config.json from the directory, and lets the row's JSON config replace the text entries. It then
 * fills three stacked image views: a rounded background, a copy of the background with shapes and
 * images drawn on it, and a separate text bitmap. All three are drawn at a scale taken from the
 * bitmap size.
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

import app.util2.StoragePaths;
import util.Logger;

public class WeekCountView {

    private static final String TAG = "WeekCountView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("devlog", "WeekCountView -> updateAppWidget()");
            // The row supplies the storage id, the show type and the JSON config. If it is null,
            // the next line throws and the catch at the end logs it, so nothing is pushed.
            AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(widgetIdInfo.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weekcount);

            Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
            // config.json is the base. The row's JSON replaces only the text entries, and only
            // when both parse to non-null and the override list is non-empty.
            CommonConfig commonConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
            Gson gson = new Gson();
            CommonConfig newCommonConfig = gson.fromJson(widgetIdInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && newCommonConfig != null) {
                if (newCommonConfig.getmTextConfigs() != null && !newCommonConfig.getmTextConfigs().isEmpty()) {
                    commonConfig.setmTextConfigs(newCommonConfig.getmTextConfigs());
                }
            }
            // A tempbg.png takes precedence over bgColor. A malformed bgColor makes
            // Color.parseColor throw, which aborts the whole update through the catch. With
            // neither, img_bg keeps what the layout supplies.
            if (Utils.isPngFileExists(path + File.separator + "tempbg.png")) {
                Bitmap avatarBitmap = BitmapFactory.decodeFile(path + File.separator + "tempbg.png");
                views.setImageViewBitmap(R.id.img_bg, BitmapUtils.cropToRounded(avatarBitmap, bitmapBg, 10.0F));
            } else {
                if (commonConfig != null && commonConfig.getBgColor() != null && !TextUtils.isEmpty(commonConfig.getBgColor())) {
                    views.setImageViewBitmap(R.id.img_bg, BitmapUtils.roundCorners(bitmapBg, Color.parseColor(commonConfig.getBgColor()), 10.0F));
                }
            }

            // This mutable copy leaves bitmapBg untouched. A missing bg_widget.png makes bitmapBg
            // null, and this line throws into the catch.
            Bitmap widgetBitmap = bitmapBg.copy(Bitmap.Config.ARGB_4444, true);
            Canvas widgetCanvas = new Canvas(widgetBitmap);
            // Config coordinates are in design units: 156 of height by default, 156 of width for
            // 特小号_2x1, 335 of width for 大号. For example, a 312-pixel-high bitmap gives 312 / 156 =
            // 2.0. The division is float because baseSize is float.
            float baseSize = 156;
            float multiple = widgetBitmap.getHeight() / baseSize;
            if (widgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                baseSize = 156;
                multiple = widgetBitmap.getWidth() / baseSize;
            } else if (widgetIdInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                baseSize = 335;
                multiple = widgetBitmap.getWidth() / baseSize;
            }
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("devlog", "WeekCountViewdrawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, widgetCanvas,multiple);
            }
            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), widgetCanvas, path,multiple);
            }
            views.setImageViewBitmap(R.id.img_content, widgetBitmap);
            Bitmap multBitmap = Utils.createTransparentBitmap(widgetBitmap);
            Canvas canvasText = new Canvas(multBitmap);
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                // The returned bitmap replaces multBitmap, and that is what img_top receives
                // below.
                multBitmap = Utils.drawByTextConfigList(multBitmap, canvasText, new Paint(), commonConfig.getmTextConfigs(),multiple);
            }
            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvasText,multiple);
            }
            views.setImageViewBitmap(R.id.img_top, multBitmap);
            views.setOnClickPendingIntent(R.id.coverView, WidgetUtil.getWidgetMainActivityIntent(context));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("devlog", "WeekCountView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("devlog", "WeekCountView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

}
