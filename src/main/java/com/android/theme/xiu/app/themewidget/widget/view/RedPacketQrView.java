/*
 * Renders a widget from a background plus, when the user has picked an image, that image masked by
 * cover.png, rounded and drawn into the first slot from config.json. The background goes unchanged
 * onto one image view. The drawing goes onto a second view, using a bitmap returned by
 * Utils.createTransparentBitmap for the background. A tap opens the widget's edit screen, and any
 * exception is logged and skips the update.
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
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

/**
 * 红包码挂件
 */
public class RedPacketQrView {


    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.info("widget_dev", "RedPacketQrView -> updateAppWidget()");
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());

            RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap backGroundBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
            views.setImageViewBitmap(R.id.iv_bg, backGroundBitmap);


            CommonConfig bgCommonConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
            CommonConfig localConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            Logger.info("widget_dev", "RedPacketQrView localConfig:" + new Gson().toJson(localConfig));
            // An empty saved list also replaces the config's paths. In that case the image
            // drawing below is skipped and only the background is pushed.
            if (null != bgCommonConfig && null != localConfig && null != localConfig.getPaths()) {
                bgCommonConfig.setPaths(localConfig.getPaths());
            }

            Bitmap newBg = Utils.createTransparentBitmap(backGroundBitmap);

            // The scale is the overlay's height over a reference height of 156; for example, 312
            // px gives 2.0.
            float scale = (float) newBg.getHeight() / 156;
            // Both the slot list and the path list must be non-empty, or newBg is pushed with
            // nothing drawn on it. Only the first slot and the first path are used.
            if (bgCommonConfig != null && bgCommonConfig.getmImageConfigs() != null && !bgCommonConfig.getmImageConfigs().isEmpty()
                    && bgCommonConfig.getPaths() != null && !bgCommonConfig.getPaths().isEmpty()) {
                ImageConfig config = bgCommonConfig.getmImageConfigs().get(0);
                Bitmap coverBitmap = BitmapFactory.decodeFile(path + File.separator + "cover.png");

                // cover.png masks the chosen image. The result is then rounded with radius 30.0
                // before it is drawn at the slot's position.
                Bitmap resultBitmap = Utils.replaceBitmapPixels(BitmapFactory.decodeFile(bgCommonConfig.getPaths().get(0)), coverBitmap);
                resultBitmap = BitmapUtils.toRoundedCorners(resultBitmap, 30.0F, false);
                Canvas canvas = new Canvas(newBg);
                Utils.drawBitmapAtXY(config, resultBitmap, canvas, scale);
            }
            views.setImageViewBitmap(2131231711, newBg);

            // A tap opens this widget's edit screen.
            views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetEditIntent(context, appWidgetId));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_dev", "RedPacketQrView updateAppWidget() -> success:");
        } catch (Exception exception) {
            Logger.info("widget_dev", "RedPacketQrView updateAppWidget() -> Error:" + exception.getMessage());
        }

    }
}
