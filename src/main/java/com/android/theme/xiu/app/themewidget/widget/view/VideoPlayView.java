/*
 * Plays a frame sequence in a widget by pushing one RemoteViews update per frame and sleeping
 * VideoPlayEditView.jumpTimeMs between them. Frames come either from frame_N.png files in the
 * widget's folder, counted from 1 up to the first missing file, or, when the stored config reports
 * a change, from the config's path list. During playback the click target is getNullIntent, and
 * the final update shows the last frame again with getWidgetClickIntent restored. The database
 * lookup and config parse happen first, then the frame loop runs in a Runnable handed to
 * ThreadUtils.execute.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.VideoPlayEditView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;

public class VideoPlayView {

    private static final String TAG = "VideoPlayView";

    /**
     * Builds the path of frame frameIndex under path; e.g. path "/w" and index 3 give
     * "/w/frame_3.png".
     */
    static String getFramePath(String path, long frameIndex) {
        return buildGifPath(path, frameIndex);
    }


    private static String buildGifPath(String psth, long gifIndex) {
        return psth + "/frame_" + gifIndex + ".png";
    }

    boolean isTaskIng = false;

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        Logger.info("widgetdev", "VideoPlayView VideoPlayView updateAppWidget()");
        try {
            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(widgetDao.getId());
            CommonConfig myConfig = new Gson().fromJson(widgetDao.getConfigInfo(), CommonConfig.class);
            // The outer try covers only the lookup, the parse and the hand-off; exceptions thrown
            // inside run() are outside it. The Runnable captures widgetPath and myConfig, so they
            // must stay effectively final.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    List<String> paths = new ArrayList<>();
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
                    // Local frames are used when there is no stored config or when it is not
                    // marked changed.
                    if (myConfig == null || !myConfig.isChanged()) {
                        // 逐帧播放本地帧图片，直到下一帧不存在
                        long i = 1;
                        // The loop stops at the first index whose file is missing, so frames must
                        // be numbered without gaps; e.g. with frame_1 to frame_4, i ends at 5.
                        for (; Utils.isPngFileExists(getFramePath(widgetPath, i)); i++) {

                            Logger.info("widgetdev", "VideoPlayViewVideoPlayView updateAppWidget() -> i:" + i +
                                    getFramePath(widgetPath, i));
                            Bitmap bitmap = BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(getFramePath(widgetPath, i)), 30f, true);
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
                            remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                            // While frames play, the click target comes from getNullIntent instead
                            // of the normal click intent.
                            PendingIntent listenIntent = WidgetUtil.getNullIntent(context, appWidgetId);
                            remoteViews.setOnClickPendingIntent(R.id.layout_view, listenIntent);

                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

                            try {
                                // Interrupts are logged and the loop moves to the next frame, so
                                // playback lasts roughly frame count times jumpTimeMs; e.g. 4
                                // frames at 100 ms take about 400 ms.
                                Thread.sleep(VideoPlayEditView.jumpTimeMs);
                            } catch (InterruptedException e) {
                                Logger.debug("widgetdev", "InterruptedException" + e.toString());

                            }
                        }
                        // 停在最后一帧，并恢复点击事件
                        i--;
                        // After the decrement i is the last existing index, e.g. 4 in the case
                        // above, so the final frame is shown again.
                        Bitmap bitmap = BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(getFramePath(widgetPath, i)), 30f, true);
                        views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
                        // The final update restores getWidgetClickIntent as the click target,
                        // ending the playback state.
                        PendingIntent listenIntent = WidgetUtil.getWidgetClickIntent(context, appWidgetId);
                        views.setOnClickPendingIntent(R.id.layout_view, listenIntent);
                        views.setImageViewBitmap(R.id.iv_bg, bitmap);
                        Logger.info("widgetdev", "VideoPlayViewVideoPlayView setOnClickPendingIntent() -> success:");
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                        return;
                    }
                    if (myConfig == null) {
                        return;
                    }
                    // Stored paths are played in list order and passed straight to decodeFile.
                    paths = myConfig.getPaths();
                    int i;
                    for (i = 0; i < paths.size(); i++) {

                        Bitmap bitmap = BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(paths.get(i)), 30f, true);
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
                        remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                        PendingIntent listenIntent = WidgetUtil.getNullIntent(context, appWidgetId);
                        remoteViews.setOnClickPendingIntent(R.id.layout_view, listenIntent);

                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

                        try {
                            Thread.sleep(VideoPlayEditView.jumpTimeMs);
                        } catch (InterruptedException e) {
                            Logger.debug("widgetdev", "InterruptedException" + e.toString());

                        }
                    }
                    i--;
                    views = new RemoteViews(context.getPackageName(), R.layout.first_screen_layout);
                    // With an empty list i becomes -1, so no image is set and only the click
                    // intent is restored.
                    if (i >= 0) {
                        Bitmap bitmap = BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(paths.get(i)), 30f, true);
                        views.setImageViewBitmap(R.id.iv_bg, bitmap);
                    }
                    PendingIntent listenIntent = WidgetUtil.getWidgetClickIntent(context, appWidgetId);
                    views.setOnClickPendingIntent(R.id.layout_view, listenIntent);
                    Logger.info("widgetdev", "VideoPlayViewVideoPlayView setOnClickPendingIntent() -> success:");
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
            });


            Logger.info("widgetdev", "VideoPlayView updateAppWidget() -> success:");
        } catch (Exception e) {
            // Only failures before the hand-off to ThreadUtils reach this log.
            Logger.info("widgetdev", "VideoPlayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
