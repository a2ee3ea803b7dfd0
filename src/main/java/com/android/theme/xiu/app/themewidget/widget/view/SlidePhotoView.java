/*
 * Fills the slide-photo canvas widget. updateAppWidget parses the widget's JSON config for a list
 * of photo file paths and wires the more button to the edit screen. It then hands the views to the
 * list overload of setImage, which spreads the photos over twenty image views and itself pushes
 * the result to the AppWidgetManager.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.SlidePhotosConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

public class SlidePhotoView {
    private static void setImage(RemoteViews remoteViews,List<String> photos, AppWidgetManager appWidgetManager, int appWidgetId) {

        // With no photos the method returns before the push, so the widget is not updated at all,
        // including the more-button intent.
        if (photos == null || photos.isEmpty()) {
            return;
        }

        // Both lists hold ten view ids each and are walked together, so slot i of the first group
        // and slot i of the second always show the same photo.
        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.iv_canvas5_1);
        ids.add(R.id.iv_canvas5_3);
        ids.add(R.id.iv_canvas5_4);
        ids.add(R.id.iv_canvas5_5);
        ids.add(R.id.iv_canvas5_6);
        ids.add(R.id.iv_canvas5_7);
        ids.add(R.id.iv_canvas5_8);
        ids.add(R.id.iv_canvas5_9);
        ids.add(R.id.iv_canvas5_10);
        ids.add(R.id.iv_canvas5_2);

        List<Integer> ids1 = new ArrayList<>();
        ids1.add(2131231363);
        ids1.add(R.id.iv_canvas3);
        ids1.add(R.id.iv_canvas4);
        ids1.add(R.id.iv_canvas5);
        ids1.add(R.id.iv_canvas6);
        ids1.add(R.id.iv_canvas7);
        ids1.add(R.id.iv_canvas8);
        ids1.add(R.id.iv_canvas9);
        ids1.add(R.id.iv_canvas10);
        ids1.add(R.id.iv_canvas2);




        // Photos repeat cyclically through i modulo the list size: with three photos the indices
        // run 0,1,2,0,1,2,0,1,2,0, and with more than ten photos only the first ten are shown.
        for (int i = 0; i < 10; i++) {
            setImage(remoteViews, photos.get(i % photos.size()), ids.get(i));
            setImage(remoteViews, photos.get(i % photos.size()), ids1.get(i));
        }

        // 更新小部件
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 获取小部件的布局文件
        Logger.d("arthur", "SlidePhotoView -> updateAppWidget()");
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        SlidePhotosConfig slidePhotosConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), SlidePhotosConfig.class);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.canvas);

        remoteViews.setOnClickPendingIntent(R.id.iv_more, WidgetUtil.getWidgetEditIntent(context,appWidgetId));

        // A null config or any exception from setImage or the push is only logged; the database
        // lookup and JSON parse above run outside this guard.
        try {
            setImage(remoteViews, slidePhotosConfig.getPhotosPath(), appWidgetManager, appWidgetId);
            Logger.d("arthur", "SlidePhotoView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.d("arthur", "SlidePhotoView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    /**
     * Decodes the file at the given path and assigns it to one view; a file that cannot be decoded
     * yields a null bitmap for that view.
     */
    private static void setImage(RemoteViews remoteViews, String s,int id) {
        remoteViews.setImageViewBitmap(id, BitmapFactory.decodeFile(s));
    }
}
