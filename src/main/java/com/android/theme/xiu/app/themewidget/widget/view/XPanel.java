/*
 * Renders a configurable panel widget into bitmaps. It reads config.json from the widget's folder
 * and lets the config saved in the widget's database row override the text settings. Rectangles
 * and images are drawn onto a mutable copy of the background, scaled from design size to the real
 * bitmap size. Text goes onto a separate transparent bitmap of the same size. Both bitmaps, an
 * optional background image and a tap that opens the main activity go into one RemoteViews. Any
 * exception ends the update and is only logged.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.RemoteViews;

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

public class XPanel {

    private static final String TAG = "XPanel";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("devlog", "XPanel -> updateAppWidget()");
            AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String packagePath = StoragePaths.getWidgetPath(info.getId());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131428386);
            //设置内容
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(packagePath + File.separator + "bg_widget.png");
            //重新设置内容
            CommonConfig config = WidgetUtil.readJsonFile(packagePath + File.separator + "config.json", CommonConfig.class);
            // The row's saved JSON. From it, only text configs, edit text configs and paths are
            // used, each taking priority over the file's values.
            CommonConfig CommonConfig = new Gson().fromJson(info.getConfigInfo(), CommonConfig.class);
            if (CommonConfig != null && CommonConfig.getmTextConfigs() != null && !CommonConfig.getmTextConfigs().isEmpty()) {
                // The file's text configs are replaced only by a non-empty saved list; an empty
                // saved list keeps the file's own.
                config.setmTextConfigs(CommonConfig.getmTextConfigs());
            }
            // Decoded bitmaps are immutable by default, and a Canvas needs a mutable one, so
            // drawing happens on this copy.
            Bitmap bitmapBg = bitmap.copy(Bitmap.Config.ARGB_4444, true);
            Canvas canvas = new Canvas(bitmapBg);
            float scale;
            // Scale is the bitmap size divided by the design size. A 312 px wide 2x1 background
            // gives 2.0, and for types other than 2x1 and 大号 a 468 px tall background gives 3.0.
            if (info.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {//特小号
                scale = bitmapBg.getWidth() / 156f;
            } else if (info.getShowType() ==  EnumWidgetType.大号.getCode()) {//大号
                scale = bitmapBg.getWidth() / 335f;
            } else {
                scale = bitmapBg.getHeight() / 156f;
            }
            // The list of rectangles is drawn before the single rectangle config, so the single
            // one lands on top.
            if (config != null && config.getmDrawConfigs() != null && !config.getmDrawConfigs().isEmpty()) {
                Logger.log("devlog", "XPaneldrawConfigs:" + config.getmDrawConfigs().toString());
                Utils.drawRectByConfigs(config.getmDrawConfigs(), canvas, scale);
            }
            if (config != null && config.getmDrawConfig() != null) {
                DrawConfig drawConfig = config.getmDrawConfig();
                Logger.log("devlog", "XPaneldrawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, scale);
            }
            // The same view may be set three times in order, so tempbg.png wins, then the config
            // colour, and bg.png shows only when neither applies.
            if (Utils.isPngFileExists(packagePath + File.separator + "bg.png")) {
                Logger.log("devlog", "XPanelFile.separator +bg.png:");
                remoteViews.setImageViewBitmap(2131233274, BitmapFactory.decodeFile(packagePath + File.separator + "bg.png"));
            }
            if (Utils.isPngFileExists(packagePath + File.separator + "tempbg.png")) {
                Bitmap bgBitmap = BitmapFactory.decodeFile(packagePath + File.separator + "tempbg.png");
                // At this point bitmapBg holds the rectangles but not yet the images drawn below.
                Bitmap roundedCornerBitmap = BitmapUtils.cropToRounded(bgBitmap, bitmapBg, 10f);
                remoteViews.setImageViewBitmap(2131233274, roundedCornerBitmap);
            } else if (config != null && config.getBgColor() != null && !TextUtils.isEmpty(config.getBgColor())) {
                // Color.parseColor throws on an unparsable string, which ends the whole update in
                // the catch below.
                Bitmap bitmapRoundColor = BitmapUtils.roundCorners(bitmapBg, Color.parseColor(config.getBgColor()), 10f);
                remoteViews.setImageViewBitmap(2131233274, bitmapRoundColor);
            }
            if (config != null && config.getmImageConfigs() != null && !config.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(config.getmImageConfigs(), canvas, packagePath, scale);
            }
            if (config != null && config.getmImageChangeConfigs() != null && !config.getmImageChangeConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(config.getmImageChangeConfigs(), canvas, packagePath, scale);
            }
            // Only the first saved path is used. Its image is merged with cover.png, rounded, and
            // drawn at the first change config's position over the images drawn just above.
            if (CommonConfig != null && CommonConfig.getPaths() != null && !CommonConfig.getPaths().isEmpty()) {
                if (config != null && config.getmImageChangeConfigs() != null && !config.getmImageChangeConfigs().isEmpty()) {
                    //合并图片
                    Bitmap ovalBitmap = BitmapFactory.decodeFile(CommonConfig.getPaths().get(0));
                    Bitmap coverBitmap = BitmapFactory.decodeFile(packagePath + File.separator + "cover.png");
                    Bitmap complexBitmap = Utils.replaceBitmapPixels(ovalBitmap, coverBitmap);
                    Bitmap roundedCornerBitmap = BitmapUtils.toRoundedCorners(complexBitmap, 5f, false);
                    Utils.drawBitmapAtXY(config.getmImageChangeConfigs().get(0), roundedCornerBitmap, canvas, scale);//绘制在一起
                }
            }
            // bitmapBg is pushed only after every rectangle and image has been drawn on it.
            remoteViews.setImageViewBitmap(R.id.iv_bg, bitmapBg);
            // Text is kept on its own transparent layer of the same size, so it is set on a
            // separate view above the background.
            Bitmap newBitmap = Utils.createTransparentBitmap(bitmapBg);
            Canvas newCanvas = new Canvas(newBitmap);
            if (config != null && config.getmTextConfigs() != null && !config.getmTextConfigs().isEmpty()) {
                newBitmap = Utils.drawByTextConfigList(newBitmap, newCanvas, new Paint(), config.getmTextConfigs(), scale);
            }
            if (config != null && config.getmFunctionTextConfigs() != null && !config.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(config.getmFunctionTextConfigs(), newCanvas, scale);
            }
            // Saved edit text configs take priority over the file's, and at most one of the two
            // lists is drawn.
            if (CommonConfig != null && CommonConfig.getmEditTextConfigs() != null && !CommonConfig.getmEditTextConfigs().isEmpty()) {
                newBitmap = Utils.drawByTextConfigList(newBitmap, newCanvas, new Paint(), CommonConfig.getmEditTextConfigs(), scale);
            } else if (config != null && config.getmEditTextConfigs() != null && !config.getmEditTextConfigs().isEmpty()) {
                newBitmap = Utils.drawByTextConfigList(newBitmap, newCanvas, new Paint(), config.getmEditTextConfigs(), scale);
            }
            remoteViews.setImageViewBitmap(2131231711, newBitmap);
            //设置按钮事件
            remoteViews.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.log("devlog", "XPanel updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("devlog", "XPanel -> updateAppWidget() -> error:" + e.getMessage());
        }
    }
}
