/*
 * Handles updates for the medium widget. For each host id, a stored row whose type is positive is
 * redrawn through WidgetUtil. An id without one either receives a copy of the template named in
 * the key_my_widget_id preference or shows a placeholder that opens WidgetConfigActivity. The
 * preference is emptied after each such id, and any Throwable is printed and swallowed.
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

public class MiddleWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
       // A throw on any id ends the loop early, since the catch sits outside it.
       try{
           // MainService is started by the base class before per-id handling.
           super.onUpdate(context, appWidgetManager, appWidgetIds);
           Logger.debug("morgan", "Middle组件更新 onUpdate : ");
           Logger.debug("morgan", "Middle组件更新 appWidgetIdSize : " + appWidgetIds.length);
           for (int appWidgetId : appWidgetIds) {
               AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
               // A missing row and a type of 0 or less both lead to the unconfigured branch.
               if (widget != null && widget.getType() > 0) {
                   Logger.debug("morgan", "MiddleWidgetProvider组件更新 appWidgetId : " + appWidgetId);
                   WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
               } else {
                   // Read per id, but set to null at the end of this branch, so at most one
                   // unconfigured id per batch gets the template.
                   String widgetUuid = PrefsUtil.getString("key_my_widget_id");
                   Logger.debug("morgan", "MiddleWidgetProvider组件更新 直接添加 : " + widgetUuid);
                   if (StringUtils.isNotEmpty(widgetUuid)) {
                       Logger.debug("morgan", "MiddleWidgetProvider组件更新 直接添加");
                       AppWidgetInfo widgetInfo = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetUuid(widgetUuid);
                       // An unmatched uuid leaves the widget undrawn while the preference is still
                       // cleared.
                       if(widgetInfo!=null){
                           AppWidgetIdInfo widgetIdInfo = WidgetUtil.copyFields(widgetInfo);
                           // The host id is set on the copy before saving so the row is found by
                           // widget id later.
                           widgetIdInfo.setWidgetId(appWidgetId);
                           Logger.debug("morgan", "MiddleWidgetProvider组件更新 直接添加 widgetInfo : " + widgetInfo.toString());
                           AppWidgetDatabase.getInstance().getWidgetDao().save(widgetIdInfo);
                           WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
                       }
                   } else {
                       Logger.debug("morgan", "MiddleWidgetProvider组件更新 默认界面 : ");
                       RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_middle_4x2);
                       Intent intent = new Intent(context, WidgetConfigActivity.class);
                       intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                       // EnumWidgetType.中号 tells the config screen which size it is configuring.
                       intent.putExtra("key_widget_type", EnumWidgetType.中号.getCode());

                       // The widget id as request code keeps PendingIntents apart per widget, so old
                       // extras from another widget are not reused.
                       rv.setOnClickPendingIntent(R.id.btn_add_app_widget, PendingIntent.getActivity(context, appWidgetId, intent,
                               PendingIntent.FLAG_IMMUTABLE));
                       appWidgetManager.updateAppWidget(appWidgetId, rv);
                   }
                   // Cleared whether a row was created or a placeholder shown, so the uuid cannot
                   // bind to a later widget.
                   PrefsUtil.putString("key_my_widget_id", null);
               }
           }
       }catch (Throwable t){
           t.printStackTrace();
       }

    }



}
