/*
 * Handles updates for the large widget. Each id with a stored row of positive type is redrawn
 * through WidgetUtil. Otherwise, a template uuid waiting in the key_my_widget_id preference is
 * copied into a new row bound to that id. With no uuid, a placeholder layout is shown whose button
 * opens WidgetConfigActivity. The preference is cleared after each unconfigured id, so a waiting
 * template binds to at most the first unconfigured id in a batch.
 */
package com.android.theme.xiu.app.themewidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.config.WidgetConfigActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import app.util2.StringUtils;
import util.Logger;

import prefs.PrefsUtil;

public class BigWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // MainService is started before any widget in the batch is handled.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.debug("morgan", "Big组件更新 onUpdate : ");
        Logger.debug("morgan", "Big组件更新 appWidgetIdSize : " + appWidgetIds.length);
        for (int appWidgetId : appWidgetIds) {
            AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            // A type of 0 or less is treated like a missing row, as an unconfigured widget.
            if (widget != null && widget.getType() > 0) {
                Logger.debug("morgan", "BigWidgetProvider组件更新 appWidgetId : " + appWidgetId);
                WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
            } else {
                // The uuid is read again for each id, but it is cleared at the end of this branch,
                // so later unconfigured ids in the same array see it empty.
                String widgetUuid = PrefsUtil.getString("key_my_widget_id");
                Logger.debug("morgan", "BigWidgetProvider组件更新 直接添加 : " + widgetUuid);
                if (StringUtils.isNotEmpty(widgetUuid)) {
                    Logger.debug("morgan", "BigWidgetProvider组件更新 直接添加");
                    AppWidgetInfo widgetInfo = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetUuid(widgetUuid);
                    // If no template matches the uuid, nothing is drawn for this id, yet the
                    // preference is still cleared below.
                    if (widgetInfo != null) {
                        // copyFields builds the per-widget row from the template; the host id is
                        // set before saving so selectByWidgetId finds it on later updates.
                        AppWidgetIdInfo widgetIdInfo = WidgetUtil.copyFields(widgetInfo);
                        widgetIdInfo.setWidgetId(appWidgetId);
                        AppWidgetDatabase.getInstance().getWidgetDao().save(widgetIdInfo);
                        WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
                    }
                } else {
                    Logger.debug("morgan", "BigWidgetProvider组件更新 默认界面 : ");
                    RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_big_2x2);
                    Intent intent = new Intent(context, WidgetConfigActivity.class);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    // Tells the config screen which size it is serving, here EnumWidgetType.大号.
                    intent.putExtra("key_widget_type", EnumWidgetType.大号.getCode());

                    // The request code is the widget id, so PendingIntents differ per widget.
                    // Without that, one with equal intent and code would be reused with another
                    // widget's extras.
                    rv.setOnClickPendingIntent(R.id.btn_add_app_widget, PendingIntent.getActivity(context, appWidgetId, intent,
                            PendingIntent.FLAG_IMMUTABLE));
                    appWidgetManager.updateAppWidget(appWidgetId, rv);
                }
                // Runs on both the copy and placeholder paths, so a leftover uuid cannot attach to
                // a widget added later.
                PrefsUtil.putString("key_my_widget_id", null);
            }
        }

    }


}
