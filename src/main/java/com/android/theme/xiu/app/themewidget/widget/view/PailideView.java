/*
 * Builds a composed picture widget. The stored bg_widget.png is copied into a mutable bitmap, and
 * the image slots listed in config.json are drawn onto it. Each user-chosen image path saved with
 * the widget record is then masked by 1.png and drawn into the slot with the same index. The
 * composed bitmap and top.png are pushed to the widget, and a tap opens the widget's edit screen
 * through WidgetUtil. Any exception is logged and skips the update.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import app.util2.StoragePaths;
import util.Logger;

public class PailideView {
    private static final String TAG = "PailideView";


    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        try {
            Logger.info("widget_dev", "PailideView -> updateAppWidget()");

            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());

            RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap backGroundBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");

            Bitmap topBitmap = BitmapFactory.decodeFile(path + File.separator + "top.png");

            CommonConfig bgCommonConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
            // The record's configInfo JSON holds the user's chosen image paths. They replace the
            // asset config's paths only when non-empty, so an empty list keeps the defaults from
            // config.json.
            CommonConfig localConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            if (null != bgCommonConfig && null != localConfig && null != localConfig.getPaths() && !localConfig.getPaths().isEmpty()) {
                bgCommonConfig.setPaths(localConfig.getPaths());
            }

            // Canvas can only draw into a mutable bitmap, and BitmapFactory.decodeFile returns an
            // immutable one by default, hence the copy. ARGB_4444 uses two bytes per pixel instead
            // of the four of ARGB_8888.
            Bitmap finalBitmap = backGroundBitmap.copy(Bitmap.Config.ARGB_4444, true);

            Canvas canvas = new Canvas(finalBitmap);
            // scale is the background's pixel size over a reference size. The reference is a
            // height of 156 by default, a width of 156 for 特小号_2x1 and a width of 335 for 大号. For
            // example, a 468 px tall background gives 468 / 156 = 3.0.
            float scale = (float) finalBitmap.getHeight() / 156;
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = (float) finalBitmap.getWidth() / 156;
            } else if (appWidgetIdInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = (float) finalBitmap.getWidth() / 335;
            }

            // Without image slots the background is pushed undrawn, and any saved paths are
            // ignored.
            if (bgCommonConfig == null || bgCommonConfig.getmImageConfigs() == null || bgCommonConfig.getmImageConfigs().isEmpty()) {
                views.setImageViewBitmap(R.id.iv_bg, finalBitmap);
                views.setImageViewBitmap(2131231445, topBitmap);
            } else {
                Utils.drawBitmapByConfigs(bgCommonConfig.getmImageConfigs(), canvas, path, scale);

                if (bgCommonConfig.getPaths() != null && !bgCommonConfig.getPaths().isEmpty()) {
                    // The same 1.png mask is applied to every chosen image through
                    // replaceBitmapPixels.
                    Bitmap miaskBitmap = BitmapFactory.decodeFile(path + File.separator + "1.png");
                    for (int i = 0; i < bgCommonConfig.getPaths().size(); i++) {
                        Logger.info("widget_dev", "PailideView updateAppWidget() -> drawBitmapAtXY:" + bgCommonConfig.getPaths().get(i));
                        Bitmap drawBmp = BitmapFactory.decodeFile(bgCommonConfig.getPaths().get(i));
                        Bitmap resultBitmap = Utils.replaceBitmapPixels(drawBmp, miaskBitmap);
                        // Path i pairs with slot i. Paths beyond the number of slots are decoded
                        // but never drawn; for example, with 3 paths and 2 slots the third image
                        // is skipped.
                        if (bgCommonConfig.getmImageConfigs().size() > i) {
                            ImageConfig config = bgCommonConfig.getmImageConfigs().get(i);
                            Utils.drawBitmapAtXY(config, resultBitmap, canvas, scale);
                        }
                    }
                }

                views.setImageViewBitmap(R.id.iv_bg, finalBitmap);
                views.setImageViewBitmap(2131231445, topBitmap);
            }

            // A tap opens this widget's edit screen rather than launching an app.
            views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetEditIntent(context, appWidgetId));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_dev", "PailideView updateAppWidget() -> success:");
        } catch (Exception exception) {
            Logger.info("widget_dev", "PailideView updateAppWidget() -> Error:" + exception.getMessage());
        }
    }
}
