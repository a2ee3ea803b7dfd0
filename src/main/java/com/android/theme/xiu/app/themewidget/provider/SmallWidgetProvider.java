/*
 * Handles updates for the small widget. Ids whose stored row has a positive type are redrawn
 * through WidgetUtil. An unconfigured id is bound to the template waiting under the
 * key_my_widget_id preference, or gets a placeholder whose button opens WidgetConfigActivity if
 * none is waiting. The preference is cleared after each unconfigured id, and any Throwable in the
 * pass is printed and swallowed.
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

public class SmallWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The catch wraps the whole loop, so once one step throws, ids after it are not updated.
        try {
            // The base class starts MainService before this provider's own work.
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            Logger.debug("morgan", "Small组件更新 onUpdate : " + appWidgetIds[0]);

            for (int appWidgetId : appWidgetIds) {
                AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
                // A row whose type is 0 or less is treated the same as no row.
                if (widget != null && widget.getType() > 0) {
                    Logger.debug("morgan", "SmallWidgetProvider组件更新 appWidgetId : " + appWidgetId);
                    WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
                } else {
                    // Only the first unconfigured id in a batch can see this uuid, because it is
                    // nulled at the end of the branch.
                    String widgetUuid = PrefsUtil.getString("key_my_widget_id");
                    Logger.debug("morgan", "SmallWidgetProvider组件更新 直接添加 : " + widgetUuid);
                    if (StringUtils.isNotEmpty(widgetUuid)) {
                        Logger.debug("morgan", "SmallWidgetProvider组件更新 直接添加");
                        AppWidgetInfo widgetInfo = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetUuid(widgetUuid);
                        // When no template matches, nothing is drawn here, but the preference is
                        // still cleared.
                        if(widgetInfo!=null){
                            AppWidgetIdInfo widgetIdInfo = WidgetUtil.copyFields(widgetInfo);
                            // The host id goes on the copy before save so later selectByWidgetId
                            // calls return it.
                            widgetIdInfo.setWidgetId(appWidgetId);
                            AppWidgetDatabase.getInstance().getWidgetDao().save(widgetIdInfo);
                            WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
                        }
                    } else {
                        Logger.debug("morgan", "SmallWidgetProvider组件更新 默认界面 : ");
                        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_small_2x2);
                        Intent intent = new Intent(context, WidgetConfigActivity.class);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        // EnumWidgetType.小号 tells the config screen which size is being
                        // configured.
                        intent.putExtra("key_widget_type", EnumWidgetType.小号.getCode());

                        // The request code is the widget id, so each click intent gets its own
                        // PendingIntent rather than an older one with other extras.
                        rv.setOnClickPendingIntent(R.id.btn_add_app_widget, PendingIntent.getActivity(context, appWidgetId, intent,
                                PendingIntent.FLAG_IMMUTABLE));
                        appWidgetManager.updateAppWidget(appWidgetId, rv);
                    }

                    // Reset after both paths so a stale uuid cannot attach to a widget added
                    // later.
                    PrefsUtil.putString("key_my_widget_id", null);
                }

            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }
}
