/*
 * Plays a 14-frame animation on the widget from a background thread, then leaves the widget on its
 * first frame with a click intent attached. The frame folder comes from the per-widget JSON config
 * in the database record. Frames baji_001.png to baji_014.png are decoded, resampled and pushed
 * one by one about 70 ms apart through full updateAppWidget calls that reuse the same RemoteViews.
 * If any step of the animation throws, the remaining frames are skipped, but the click intent is
 * still set and sent.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.BajiConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.ThreadUtils;

public class BajiView {

    public static void updateAppWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        Logger.debug("robin", "BajiView -> updateAppWidget()" + appWidgetId);
        // Runs off the caller's thread because the loop sleeps about a second in total (14 × 70
        // ms).
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The same RemoteViews is reused for every frame and for the final send, so the
                // last image set on it is still present when the click intent is added.
                final RemoteViews views = new RemoteViews(context.getPackageName(), 2131428375);
                try {
                    AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
                    Gson gson = new Gson();
                    BajiConfig bajiConfig = gson.fromJson(appWidgetIdInfo.getConfigInfo(), BajiConfig.class);
                    String animationPath = bajiConfig.getAnimationPath();
                    Bitmap bitmap;
                    for (int i = 1; i <= 14; i++) {
                        // Zero-pads the frame number to three digits, so 7 becomes 007 and matches
                        // baji_007.png.
                        String startString = String.format("%03d", i);
                        bitmap = BitmapFactory.decodeFile(animationPath + File.separator + "baji_" + startString + ".png");
                        bitmap = BitmapUtils.decodeSampled(bitmap, 200, 200);
                        Thread.sleep(70);
                        views.setImageViewBitmap(2131231384, bitmap);
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    }
                    // After the last frame, resets the widget to the first frame at its decoded
                    // size, without the resampling used during playback.
                    bitmap = BitmapFactory.decodeFile(animationPath + File.separator + "baji_001" + ".png");
                    views.setImageViewBitmap(2131231384, bitmap);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //设置初始点击事件
                views.setOnClickPendingIntent(2131232945, WidgetUtil.getBajiClickIntent(context, appWidgetId));
                try {
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    Logger.debug("robin", "BajiView updateAppWidget() -> success:" + appWidgetId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
