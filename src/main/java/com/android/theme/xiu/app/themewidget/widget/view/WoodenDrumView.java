/*
 * Shows and advances a per-widget tap counter. The count lives in PrefsUtil under the key
 * woodenDrum followed by the widget id, and both update methods use it. updateAppWidget only reads
 * it, capped at 9999 for display, and redraws. updateWoodenDrum adds one to it and redraws,
 * switching between two layouts depending on whether the count is even or odd. Both update methods
 * point taps at a "WIDGET_ONCLICK" broadcast carrying the widget id. They also pick images by
 * whether the widget's database row id is 42. playSound is independent and plays one raw audio
 * resource per call.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;

import util.Logger;

import prefs.PrefsUtil;

/**
 * 木鱼
 */
public class WoodenDrumView {

    /**
     * Prefix of the preference key, so each widget keeps its own count; widget 17 reads and writes
     * "木鱼17".
     */
    public static final String woodenDrum = "木鱼";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("devlog", "WoodenDrumView -> updateAppWidget()");
        // The images below depend on the database row's id, not on appWidgetId.
        int id = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId();
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), 2131428403);
        Intent intent = new Intent("com.ztxx.broadcast.WIDGET_ONCLICK");
        intent.putExtra("key_click", appWidgetId);
        Logger.log("devlog", "更新时组件id" + appWidgetId);
        // The request code is the widget id. Extras are ignored when PendingIntents are matched,
        // so a request code shared with another widget could hand back an older intent with a
        // different key_click.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(2131234092, pendingIntent);
        // The stored count is read with default 0 and capped only for display; a stored 12000
        // shows as "今日9999次".
        String todayNum = "今日" + Math.min(PrefsUtil.getInt(woodenDrum + appWidgetId, 0), 9999) + "次";
        remoteViews.setTextViewText(2131233304, todayNum);
        // Row id 42 sets one image; every other id sets that image to a different resource and
        // also sets a second image view.
        if (id == 42) {
            remoteViews.setInt(2131231384, "setImageResource", 2131167102);
        } else {
            remoteViews.setInt(2131231384, "setImageResource", 2131167101);
            remoteViews.setInt(2131231386, "setImageResource", 2131166857);
        }
        // Throwable is caught and printed, so a failed push leaves the old widget content and the
        // caller is not interrupted.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.log("devlog", "WoodenDrumView updateAppWidget() -> success:");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void updateWoodenDrum(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews;
        Logger.log("devlog","木鱼要更新的组件id" + appWidgetId);
        int id = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId();
        // Truncating the current millis to int gives a request code that changes between taps, so
        // the PendingIntents below are created fresh rather than matched to an earlier one.
        int ran = (int) System.currentTimeMillis();
        int num = PrefsUtil.getInt(woodenDrum + appWidgetId, 0);
        // The stored value is incremented without a cap, so it keeps growing past 9999 while only
        // the shown value is capped.
        PrefsUtil.putInt(woodenDrum + appWidgetId, num + 1);
        Logger.log("devlog", "敲击num=" + (num + 1));
        // Shown value: a stored 50 becomes 51, while a stored 9998 or more becomes 9999.
        if ((num + 1) >= 9999) {
            num = 9999;
        }else{
            num++;
        }
        // alternate between the two layouts on every tap
        if((num)%2 == 0){
            remoteViews = new RemoteViews(context.getPackageName(), 2131428403);
            Intent intent = new Intent("com.ztxx.broadcast.WIDGET_ONCLICK");
            intent.putExtra("key_click", appWidgetId);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ran, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(2131234092, pendingIntent);
            String todayNum = "今日" + num + "次";
            remoteViews.setTextViewText(2131233304, todayNum);
            if (id == 42) {
                remoteViews.setInt(2131231384, "setImageResource", 2131167102);
            } else {
                remoteViews.setInt(2131231384, "setImageResource", 2131167101);
                remoteViews.setInt(2131231386, "setImageResource", 2131166857);
            }
        }else{
            // The odd-count layout uses its own click and text view ids but the same image ids.
            // Once the shown count is pinned at 9999, which is odd, every later tap lands here.
            remoteViews = new RemoteViews(context.getPackageName(), 2131428404);
            Intent intent = new Intent("com.ztxx.broadcast.WIDGET_ONCLICK");
            intent.putExtra("key_click", appWidgetId);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ran, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(2131234093, pendingIntent);
            String todayNum = "今日" + num + "次";
            remoteViews.setTextViewText(2131233305, todayNum);
            if (id == 42) {
                remoteViews.setInt(2131231384, "setImageResource", 2131167102);
            } else {
                remoteViews.setInt(2131231384, "setImageResource", 2131167101);
                remoteViews.setInt(2131231386, "setImageResource", 2131166857);
            }
        }
        // This branch has no try/catch, unlike updateAppWidget, so a failure here reaches the
        // caller.
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        appWidgetManager1.updateAppWidget(appWidgetId, remoteViews);
    }

    public static void playSound() {
        MediaPlayer mediaPlayer = MediaPlayer.create(GlobalApp.getContext(), 2131689480);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        // The player is held in no field. The listener resets and releases it when playback ends,
        // so each call owns and frees its own player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                p.reset();
                p.release();
            }
        });
    }
}
