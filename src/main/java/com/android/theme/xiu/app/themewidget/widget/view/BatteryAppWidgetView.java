/*
 * Renders a battery widget whose look depends on the stored show type. For the extra-small 1x2
 * type, the percentage is painted onto a copy of bg_widget.png using the color, size and offset
 * from the asset folder's config.json. For the small type, one of five battery images is chosen by
 * level, and the percentage goes into a text view styled from the same config. Other show types
 * get only the click intent on the base layout. readJsonFile and parseJson turn config.json into a
 * BatteryConfig, or null.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.BatteryConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import util.Logger;
import app.util2.StoragePaths;

public class BatteryAppWidgetView {

    /**
     * Converts dp to pixels and adds 0.5 so that the caller's int cast rounds; 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    private static float dp2px(Context context, int dp) {
        return (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Computes level / scale as a truncated percentage from the sticky battery broadcast, and
     * returns 50 when either extra is missing.
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level != -1 && scale != -1) {
            return (int) ((level / (float) scale) * 100);
        }
        return 50;
    }

    private static BatteryConfig parseJson(String json) {
        Gson gson = new Gson();
        BatteryConfig bajiConfig = gson.fromJson(json, BatteryConfig.class);
        Logger.debug("robin","电池组件配置数据 " + bajiConfig.toString());
        return bajiConfig;
    }

    /**
     * Joins the lines of path/config.json without separators and parses the result. It returns
     * null when the file is absent or a read fails.
     */
    private static BatteryConfig readJsonFile(String path) {
        File jsonFile = new File(path, "config.json");
        String jsonString = null;
        if (jsonFile.exists()) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new FileReader(jsonFile));
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
                jsonString = stringBuilder.toString();
                BatteryConfig batteryConfig = parseJson(jsonString);
                return batteryConfig;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Logger.warn("robin","BatteryAppWidgetView：json文件不存在");
        }
        return null;
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.debug("robin", "BatteryWidgetView -> updateAppWidget()");
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428377);
        Logger.debug("robin", " 当前电量为 " + getBatteryLevel(context));
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        // Read once and used for both the image choice and the displayed text.
        int batteryLevel = getBatteryLevel(context);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        BatteryConfig bajiConfig = readJsonFile(widgetPath);
        Bitmap bitmap;
        if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_1x2.getCode() ) {
            views = new RemoteViews(context.getPackageName(), 2131428378);
            bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            if (bitmap != null) {
                // Integer ratio of the background height to 156, passed to the text drawing as a
                // scale. A 468-pixel-high image gives 3, and any image shorter than 156 pixels
                // gives 0.
                int scale = bitmap.getHeight() / 156;
                int textColor = Color.WHITE;
                int textSize = 0;
                int textY = 0;
                // Without a config, the text is white with a size and y offset of 0.
                if (bajiConfig!=null){
                    if (bajiConfig.getTextColor()!=null && !bajiConfig.getTextColor().isEmpty()){
                        try {
                            textColor = Color.parseColor(bajiConfig.getTextColor());
                        } catch (IllegalArgumentException e) {
                            Logger.warn("robin", "BatteryAppWidgetView：textColor " + e.getMessage());
                        }
                    }
                    textSize = bajiConfig.getTextSize();
                    textY = bajiConfig.getTextY();
                }
                // Bitmaps from BitmapFactory.decodeFile are immutable by default, so the text is
                // drawn on a mutable ARGB_8888 copy.
                Bitmap bitmap3 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap3);
                bitmap3 = Utils.drawCenteredTextOnBitmap(bitmap3, canvas, String.valueOf(batteryLevel),textY,textSize, textColor,scale);
                views.setImageViewBitmap(2131231440, bitmap3);
            } else {
                Logger.warn("robin", "BatteryAppWidgetView：bg_widget.png不存在");
            }
        }else if (appWidgetIdInfo.getShowType() == EnumWidgetType.小号.getCode()) {
            views = new RemoteViews(context.getPackageName(), 2131428377);
            // The level ranges include their upper bound: 20 uses battery_20, 21 uses battery_40,
            // and 81 and above use battery_100.
            if (batteryLevel <= 20){
                bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_20.png");
            }else if (batteryLevel <= 40){
                bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_40.png");
            }else if (batteryLevel <= 60){
                bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_60.png");
            }else if (batteryLevel <= 80){
                bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_80.png");
            }else{
                bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "battery_100.png");
            }
            views.setImageViewBitmap(2131231440, bitmap);
            if (bajiConfig!=null){
                // Config offsets are given in dp and become left and top padding on the text view,
                // shifting the text inside its box.
                int textX = (int) dp2px(context, bajiConfig.getTextX());
                int textY = (int) dp2px(context, bajiConfig.getTextY());
                views.setViewPadding(2131233405, textX, textY, 0, 0);
                if (bajiConfig.getTextColor()!=null && !bajiConfig.getTextColor().isEmpty()){
                    try {
                        views.setTextColor(2131233405, Color.parseColor(bajiConfig.getTextColor()));
                    } catch (IllegalArgumentException e) {
                        Logger.warn("robin", "BatteryAppWidgetView：textColor " + e.getMessage());
                    }
                }
                // The config text size is applied in dp; without a config, the layout's own size
                // stays.
                views.setTextViewTextSize(2131233405, TypedValue.COMPLEX_UNIT_DIP, bajiConfig.getTextSize());
            }
            views.setTextViewText(2131233405, batteryLevel + "%");
        }
        // Applied for every show type, including types that match neither branch and so keep the
        // default layout unchanged.
        views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("robin", "BatteryWidgetView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.debug("robin", "BatteryWidgetView updateAppWidget() -> Error:"+e.getMessage());
        }
    }

}
