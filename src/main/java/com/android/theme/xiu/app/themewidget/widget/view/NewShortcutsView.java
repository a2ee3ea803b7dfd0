/*
 * Builds a four-slot shortcut widget. Each slot pairs a bottomN.png image with a cover image from
 * the widget's storage folder, both passed through BitmapUtils.toRoundedCorners with a zero
 * radius. Each slot also gets a click intent that launches a fixed package, falling back to
 * another fixed package when building that intent throws. Image loading, click wiring and the
 * final push through AppWidgetManager run in that order, with each slot handled on its own.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

public class NewShortcutsView {
    private static final String TAG = "NewShortcutsView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        Logger.debug("widgetdev", "NewShortcutsView NewShortcutsView updateAppWidget()");
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428399);
        // The stored row must exist for this widget id. Its id names the folder the eight images
        // are read from.
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String dir = StoragePaths.getWidgetPath(info.getId());

        Bitmap donghua1 = BitmapFactory.decodeFile(dir + File.separator + "bottom1.png");
        Bitmap pic_w = BitmapFactory.decodeFile(dir + File.separator + "cover_wechat.png");

        donghua1 = BitmapUtils.toRoundedCorners(donghua1, 0f, false);
        pic_w = BitmapUtils.toRoundedCorners(pic_w, 0f, false);

        // Slots one and two are filled only when both images decoded. If either is null, neither
        // view in that slot gets a bitmap.
        if (donghua1 != null && pic_w != null) {
            views.setImageViewBitmap(2131231674, donghua1);
            views.setImageViewBitmap(2131231503, pic_w);
        }


        Bitmap donghua2 = BitmapFactory.decodeFile(dir + File.separator + "bottom2.png");
        Bitmap pic_2 = BitmapFactory.decodeFile(dir + File.separator + "cover_qq.png");

        donghua2 = BitmapUtils.toRoundedCorners(donghua2, 0f, false);
        pic_2 = BitmapUtils.toRoundedCorners(pic_2, 0f, false);

        if (donghua2 != null && pic_2 != null) {
            views.setImageViewBitmap(2131231675, donghua2);
            views.setImageViewBitmap(2131231504, pic_2);
        }


        Bitmap donghua3 = BitmapFactory.decodeFile(dir + File.separator + "bottom3.png");
        Bitmap pic_3 = BitmapFactory.decodeFile(dir + File.separator + "cover_alipay.png");

        donghua3 = BitmapUtils.toRoundedCorners(donghua3, 0f, false);
        pic_3 = BitmapUtils.toRoundedCorners(pic_3, 0f, false);

        // Slots three and four test only the bottom image, so the cover is set even when it is
        // null.
        if (donghua3 != null) {
            views.setImageViewBitmap(2131231676, donghua3);
            views.setImageViewBitmap(2131231505, pic_3);
        }


        Bitmap donghua4 = BitmapFactory.decodeFile(dir + File.separator + "bottom4.png");
        Bitmap pic_4 = BitmapFactory.decodeFile(dir + File.separator + "cover_wangyi.png");

        donghua4 = BitmapUtils.toRoundedCorners(donghua4, 0f, false);
        pic_4 = BitmapUtils.toRoundedCorners(pic_4, 0f, false);

        if (donghua4 != null) {
            views.setImageViewBitmap(2131231677, donghua4);
            views.setImageViewBitmap(2131231506, pic_4);
        }

        // Each slot's launch intent is set in its own try, so one failure does not stop the
        // others. When one throws, its catch sets a fallback package's launch intent on that
        // slot's own view.
        try {
            // getLaunchIntentForPackage yields null when the package has no launch activity. All
            // slots share request code 0, but launch intents for different packages differ in
            // component, so each slot gets its own PendingIntent.
            views.setOnClickPendingIntent(2131231674, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            // An exception from this fallback call is not caught here. It leaves the method before
            // the later slots and the final update.
            views.setOnClickPendingIntent(2131231674, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.widget.duo"), PendingIntent.FLAG_IMMUTABLE));
            e.printStackTrace();
        }

        try {
            views.setOnClickPendingIntent(2131231675, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            views.setOnClickPendingIntent(2131231675, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.widget.duo"), PendingIntent.FLAG_IMMUTABLE));
            e.printStackTrace();
        }

        try {
            views.setOnClickPendingIntent(2131231676, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            views.setOnClickPendingIntent(2131231676, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.widget.duo"), PendingIntent.FLAG_IMMUTABLE));
            e.printStackTrace();
        }

        // The fourth slot's own try runs last; its catch sets the fallback on its own view.
        try {
            views.setOnClickPendingIntent(2131231677, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            views.setOnClickPendingIntent(2131231677, PendingIntent.getActivity(context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.widget.duo"), PendingIntent.FLAG_IMMUTABLE));
            e.printStackTrace();
        }

        // The push is guarded on its own, so a failure here only logs, and the views built above
        // are not retried.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("widgetdev", "NewShortcutsView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.debug("widgetdev", "NewShortcutsView updateAppWidget() -> Error:" + e.getMessage());
        }

    }

}
