/*
 * Drives a red-packet widget from the files in its folder. updateAppWidget shows bg_widget.png
 * with a tap that launches a fixed external package. updateAppActionsWidget first plays the first
 * chosen path as audio. It then either plays the numbered PNG frames three times on a background
 * task (dynamic config) or shows bg_widget_two.png until a delayed task runs. Both routes end by
 * restoring bg_widget.png with the same tap launch. Every frame is a whole new RemoteViews passed
 * to updateAppWidget, so each push replaces the previous one.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import util.Logger;

import audio.AudioPlayer;

/**
 * 红包组件
 */
public class RedPocketView {
    private static final String TAG = "PlayFrameGifView";

    /**
     * The pause between frames, in milliseconds since it goes to Thread.sleep. It is read on every
     * frame, so a change also affects an animation that is already running.
     */
    public static long jumpTimeMs = 90;

    /**
     * Frame files are named by a 1-based index: for index 3 the path is the folder plus separator
     * plus "3.png".
     */
    static String getGifPath(String gifPathDir, int index) {
        return buildGifPath(gifPathDir, index);
    }

    private static String buildGifPath(String gifPathDir, int index) {
        return gifPathDir + File.separator + index + ".png";
    }


    /**
     * 开始播放语音
     */
    public static void startPlayVoice(String filePath) {
        // Plays the file through the shared AudioPlayer with an empty completion listener, so
        // nothing happens when playback ends. Exceptions are only logged, so a bad path does not
        // stop the widget update that called it.
        try {
            AudioPlayer.getInstance().play(filePath, new AudioPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                }
            });
        } catch (Exception exception) {
            Logger.info("widget_dev", "startPlayVoice updateAppWidget() -> Error:" + exception.getMessage());
        }
    }

    public static void updateAppActionsWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        try {
            Logger.info("widget_dev", "PlayFrameGifView -> updateAppActionsWidget()");
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            CommonConfig bgCommonConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
            CommonConfig localConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            // Paths saved with the widget record override those in config.json only when
            // non-empty.
            if (null != bgCommonConfig && null != localConfig && null != localConfig.getPaths() && !localConfig.getPaths().isEmpty()) {
                bgCommonConfig.setPaths(localConfig.getPaths());
            }
            // The first resulting path is treated as an audio file and played before any drawing
            // starts.
            if (null != bgCommonConfig && null != bgCommonConfig.getPaths() && !bgCommonConfig.getPaths().isEmpty()) {
                Logger.info("widget_dev", "PlayFrameGifViewVideoPlayView 播放声音" + bgCommonConfig.getPaths().get(0));
                startPlayVoice(bgCommonConfig.getPaths().get(0));
            }
            // A null config falls through to the static route.
            if (null != bgCommonConfig && bgCommonConfig.isDynamic()) {
                updateDynamicWidget(context, appWidgetManager, appWidgetId, path);
            } else {
                updateStaticWidget(context, appWidgetManager, appWidgetId, path);
            }
        } catch (Exception exception) {
            Logger.info("widget_dev", "PlayFrameGifView updateAppWidget() -> Error:" + exception.getMessage());
        }
    }

    /**
     * 红包默认更新方法
     *
     * @param context          上下文
     * @param appWidgetManager Widget管理者
     * @param appWidgetId      widgetId
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {


        // The plain update shows the background with the launch tap, with no audio and no
        // animation.
        try {
            Logger.info("widget_dev", "PlayFrameGifView -> updateAppWidget()");
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            Bitmap backGroundBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);

            views.setImageViewBitmap(R.id.iv_bg, backGroundBitmap);

            // If building the tap throws, the exception is printed and the background is still
            // pushed, just without a tap handler.
            try {
                Intent intentJump = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                views.setOnClickPendingIntent(2131232945, PendingIntent.getActivity(context, 0, intentJump, PendingIntent.FLAG_IMMUTABLE));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Exception exception) {
            Logger.info("widget_dev", "PlayFrameGifView updateAppWidget() -> Error:" + exception.getMessage());
        }
    }

    /**
     * 更新动态Widget
     *
     * @param context          上下文
     * @param appWidgetManager Widget管理者
     * @param appWidgetId      widgetId
     * @param path             路径
     */
    private static void updateDynamicWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String path) {
        // All the work happens inside the Runnable given to ThreadUtils.execute, which sleeps
        // jumpTimeMs between frames.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                List<String> stringList = new ArrayList<>();
                Bitmap bitmap;
                RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
                int i = 1;
                //first
                while (Utils.isPngFileExists(getGifPath(path, i))) {
                    Logger.info("widget_dev", "PlayFrameGifViewVideoPlayView updateAppWidget() -> i:" + i + getGifPath(path, i));
                    bitmap = BitmapFactory.decodeFile(getGifPath(path, i));
                    // Frames get the same 30.0 corner radius as the static background.
                    bitmap = BitmapUtils.toRoundedCorners(bitmap, 30.0F, false);
                    // A fresh RemoteViews per frame keeps each push to one bitmap. Reusing one
                    // instance would carry every earlier frame's bitmap action along.
                    views = new RemoteViews(context.getPackageName(), 2131428386);
                    views.setImageViewBitmap(R.id.iv_bg, bitmap);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    i++;
                    try {
                        Thread.sleep(jumpTimeMs);
                    } catch (InterruptedException e) {
                        Logger.error("widget_dev", "InterruptedException" + e.toString());
                    }
                }
                //second
                int j = 1;
                while (Utils.isPngFileExists(getGifPath(path, j))) {
                    Logger.info("widget_dev", "PlayFrameGifViewVideoPlayView updateAppWidget() -> i:" + j + getGifPath(path, j));
                    bitmap = BitmapFactory.decodeFile(getGifPath(path, j));
                    bitmap = BitmapUtils.toRoundedCorners(bitmap, 30.0F, false);
                    views = new RemoteViews(context.getPackageName(), 2131428386);
                    views.setImageViewBitmap(R.id.iv_bg, bitmap);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    j++;
                    try {
                        Thread.sleep(jumpTimeMs);
                    } catch (InterruptedException e) {
                        Logger.error("widget_dev", "InterruptedException" + e.toString());
                    }
                }
                int k = 1;
                while (Utils.isPngFileExists(getGifPath(path, k))) {
                    Logger.info("widget_dev", "PlayFrameGifViewVideoPlayView updateAppWidget() -> i:" + k + getGifPath(path, k));
                    bitmap = BitmapFactory.decodeFile(getGifPath(path, k));
                    bitmap = BitmapUtils.toRoundedCorners(bitmap, 30.0F, false);
                    views = new RemoteViews(context.getPackageName(), 2131428386);
                    views.setImageViewBitmap(R.id.iv_bg, bitmap);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    k++;
                    try {
                        Thread.sleep(jumpTimeMs);
                    } catch (InterruptedException e) {
                        Logger.error("widget_dev", "InterruptedException" + e.toString());
                    }
                }
                // After the last pass the frames give way to bg_widget.png and the tap launch, the
                // same end state as updateAppWidget.
                views = new RemoteViews(context.getPackageName(), 2131428386);
                bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
                views.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    Intent intentJump = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    views.setOnClickPendingIntent(2131232945, PendingIntent.getActivity(context, 0, intentJump, PendingIntent.FLAG_IMMUTABLE));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                appWidgetManager.updateAppWidget(appWidgetId, views);
                Logger.info("widget_dev", "PlayFrameGifViewVideoPlayView setOnClickPendingIntent() -> success:");
            }
        });

    }

    /**
     * 更新静态
     *
     * @param context          上下文
     * @param appWidgetManager Widget管理者
     * @param appWidgetId      widgetId
     * @param path             路径
     */
    private static void updateStaticWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String path) {
        // bg_widget_two.png is shown at once, with rounded corners and no tap handler.
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
        Bitmap backGroundBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget_two.png");

        backGroundBitmap = BitmapUtils.toRoundedCorners(backGroundBitmap, 30.0F, false);
        views.setImageViewBitmap(R.id.iv_bg, backGroundBitmap);
        appWidgetManager.updateAppWidget(appWidgetId, views);
        // After the delay of 3000 passed to executeDelayed, the record is looked up again and
        // bg_widget.png is restored with the tap launch. The folder path is recomputed from that
        // fresh lookup rather than taken from the parameter.
        ThreadUtils.executeDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.info("widget_dev", "PlayFrameGifView -> updateAppWidget()");
                    AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
                    String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
                    Bitmap backGroundBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
                    RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);

                    views.setImageViewBitmap(R.id.iv_bg, backGroundBitmap);

                    try {
                        Intent intentJump = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        views.setOnClickPendingIntent(2131232945, PendingIntent.getActivity(context, 0, intentJump, PendingIntent.FLAG_IMMUTABLE));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    appWidgetManager.updateAppWidget(appWidgetId, views);
                } catch (Exception exception) {
                    Logger.info("widget_dev", "PlayFrameGifView updateAppWidget() -> Error:" + exception.getMessage());
                }
            }
        }, 3000);
    }
}
