/*
 * Shared AppWidgetProvider base for the sized providers. It deletes stored rows when the host
 * removes widgets, logs each broadcast it receives, and starts MainService on every update. Each
 * subclass calls super.onUpdate before its own per-id loop.
 */
package com.android.theme.xiu.app.themewidget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.core.keeplive.MainService;

import util.Logger;

public class BaseWidgetProvider extends AppWidgetProvider {

    private static String TAG = "BaseWidgetProvider";

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Removing the row per id means later selectByWidgetId calls for that id return nothing.
        if(appWidgetIds!=null && appWidgetIds.length>0){
            for(int widgetId:appWidgetIds){
                AppWidgetDatabase.getInstance().getWidgetDao().deleteBywidgetId(widgetId);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The framework's onReceive dispatches to onUpdate, onDeleted and the other callbacks, so
        // the log line runs after them.
        super.onReceive(context, intent);

        Logger.debug("riley",TAG + " -> intent : " +intent.getAction());
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Runs before any subclass touches its widgets, because each subclass calls super first.
        MainService.enableAndStart();

    }
}
