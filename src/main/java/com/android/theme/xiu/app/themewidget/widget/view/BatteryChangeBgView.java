/*
 * Renders a battery widget whose background image is picked from five pre-cut battery PNGs by the
 * current charge level, with configured text drawn on a transparent layer above it.
 * updateAppWidget looks up the widget's record, loads its config.json from the widget folder,
 * draws the text, and pushes both bitmaps to the home screen in one RemoteViews update.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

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
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

public class BatteryChangeBgView {

    /**
     * Any exception from the lookup, the decoding, the config reading or the drawing is caught and
     * only logged, so a failed refresh leaves the widget showing its previous content.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("jdoe", "BatteryChangeBgView -> updateAppWidget()");
        try {
            //创建RemoteViews实例，包含我们的布局
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widger_battery_view);
            Logger.log("jdoe", " 当前电量为 " + Utils.getBatteryLevel(context));
            // The record's id, not the launcher's appWidgetId, names the folder where this
            // widget's assets are stored.
            AppWidgetIdInfo unionInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

            int batteryLevel = Utils.getBatteryLevel(context);
            String widgetPath = StoragePaths.getWidgetPath(unionInfo.getId());
            Bitmap widgetBgBitmap;
            // The level is bucketed by upper bounds: 20 or below (negative values included) uses
            // battery_20, 21 to 40 uses battery_40, and so on, while 81 and above uses
            // battery_100.
            if (batteryLevel <= 20) {
                widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_20.png");
            } else if (batteryLevel <= 40) {
                widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_40.png");
            } else if (batteryLevel <= 60) {
                widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_60.png");

            } else if (batteryLevel <= 80) {
                widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_80.png");
            } else {
                widgetBgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_100.png");
            }
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
            // The transparent bitmap takes its size from the chosen background, so text
            // coordinates and scale refer to the same pixel space.
            Bitmap rectBitmap = Utils.createTransparentBitmap(widgetBgBitmap);

            // The scale maps design units to bitmap pixels: a 312-pixel-high background gives 2.0,
            // while 2x1 widgets divide the width by 156 and large widgets divide the width by 335.
            float scale = widgetBgBitmap.getHeight() / 156.0f;
            if (unionInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = widgetBgBitmap.getWidth() / 156.0f;
            } else if (unionInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = widgetBgBitmap.getWidth() / 335.0f;
            }
            Canvas canvas = new Canvas(rectBitmap);
            Paint paint = new Paint();
            // drawByTextConfigList may return a different bitmap, so its result replaces
            // rectBitmap before rectBitmap is set on the foreground view.
            if (commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                rectBitmap = Utils.drawByTextConfigList(rectBitmap, canvas, paint, commonConfig.getmTextConfigs(), scale);
            }
            //绘制功能函数标注的文本
            if (commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvas, scale);
            }

            // iv_foreground carries only the drawn text and iv_bg carries the unmodified battery
            // image.
            views.setImageViewBitmap(R.id.iv_foreground, rectBitmap);
            views.setImageViewBitmap(R.id.iv_bg, widgetBgBitmap);


            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.log("jdoe", "BatteryWidgetView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("jdoe", "BatteryWidgetView updateAppWidget() -> Error:" + e.getMessage());
        }

    }


}
