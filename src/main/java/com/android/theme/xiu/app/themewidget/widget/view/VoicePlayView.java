/*
 * Renders a voice widget and plays its sound. updateAppWidget draws the image configs from
 * config.json onto a transparent overlay built from bg_widget.png. If the stored database JSON
 * lists paths, it swaps the base image for the first of them with rounded corners. startPlayVoice
 * plays voice.MP3 from a folder path supplied by the caller, through the SoundPlayer singleton.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayer;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;

public class VoicePlayView {

    private static final String TAG = "VoicePlayView";


    /**
     * Exceptions from playback are logged here rather than passed to the caller.
     */
    public static void startPlayVoice(int appWidgetId, String widgetPath) {
        try {
            SoundPlayer.getInstance().playSoundFromFile(widgetPath + File.separator + "voice.MP3", null);
        } catch (Exception e) {
            Logger.info("widgetdev", "VoicePlayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        try {
            Logger.info("widgetdev", "VoicePlayView -> updateAppWidget()");
            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(widgetDao.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
            Bitmap bitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            CommonConfig commonConfig;
            CommonConfig commonConfig1;
            commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json",
                    CommonConfig.class);
            commonConfig1 = new Gson().fromJson(widgetDao.getConfigInfo(), CommonConfig.class);
            // The scale uses the size of bg_widget.png even when the base image is later replaced:
            // height over 156 by default, width over 156 for 特小号_2x1 and width over 335 for 大号;
            // e.g. a 468-pixel-high default image gives 3.0.
            float zoomRatio = (float) bitmap.getHeight() / (float) 156;
            if (widgetDao.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                zoomRatio = (float) bitmap.getWidth() / (float) 156;
            } else if (widgetDao.getShowType() == EnumWidgetType.大号.getCode()) {
                zoomRatio = (float) bitmap.getWidth() / (float) 335;
            }

            // The overlay is built from bg_widget.png before any replacement of bitmap.
            Bitmap iconBmp = Utils.createTransparentBitmap(bitmap);
            Canvas canvas = new Canvas(iconBmp);
            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, zoomRatio);
            }
            if (commonConfig1 != null && commonConfig1.getPaths() != null && !commonConfig1.getPaths().isEmpty()) {
                // Only the first stored path is used, with corner radius 50.
                bitmap = BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(commonConfig1.getPaths().get(0)), 50f, false);
            }
            views.setImageViewBitmap(R.id.iv_bg_top, iconBmp);
            views.setImageViewBitmap(R.id.iv_bg, bitmap);
            // The click uses getWidgetClickIntent; the sound is started through startPlayVoice,
            // not by this method.
            PendingIntent listenIntent = WidgetUtil.getWidgetClickIntent(context, appWidgetId);
            views.setOnClickPendingIntent(R.id.layout_view, listenIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);


            Logger.info("widgetdev", "VoicePlayView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "VoicePlayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
