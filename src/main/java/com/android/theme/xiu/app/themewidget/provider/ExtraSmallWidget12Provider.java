/*
 * Handles updates for the 1x2 widget. Ids whose stored row has a positive type are redrawn by
 * WidgetUtil. An unconfigured id either takes the template whose uuid waits in the
 * key_my_widget_id preference, saved as a new row under that id, or shows a placeholder whose
 * button opens WidgetConfigActivity. The whole pass sits inside a catch of Throwable, so a failure
 * is printed instead of reaching the framework.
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

/** ****************************************
 * 1x2 组件
 ******************************************/

public class ExtraSmallWidget12Provider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The catch is outside the loop, so after one id throws, the remaining ids in the array
        // are not handled in this call.
        try {
            // Starts MainService through the base class before the per-id work.
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            Logger.debug("morgan", "ExtraSmallWidget12Provider组件更新 onUpdate : ");
            for (int appWidgetId : appWidgetIds) {
                AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
                // A missing row or a type of 0 or less sends the id down the unconfigured path.
                if(widget!=null && widget.getType()>0){
                    Logger.debug("morgan", "ExtraSmallWidget12Provider组件更新 appWidgetId : "+appWidgetId);
                    WidgetUtil.updateWidget(appWidgetManager,appWidgetId);
                }else{
                    // The waiting uuid is shared by every provider and is cleared below, so only
                    // the first unconfigured id in a batch can use it.
                    String widgetUuid =  PrefsUtil.getString("key_my_widget_id");
                    Logger.debug("morgan", "ExtraSmallWidget12Provider组件更新 直接添加 : "+widgetUuid);
                    if(StringUtils.isNotEmpty(widgetUuid)){
                        Logger.debug("morgan", "ExtraSmallWidget12Provider组件更新 直接添加");
                        AppWidgetInfo widgetInfo = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetUuid(widgetUuid);
                        // An unknown uuid leaves this id undrawn; the preference is still cleared
                        // afterwards.
                        if(widgetInfo!=null){
                            AppWidgetIdInfo widgetIdInfo = WidgetUtil.copyFields(widgetInfo);
                            // The host id must be set before save so later lookups by widget id
                            // find this row.
                            widgetIdInfo.setWidgetId(appWidgetId);
                            AppWidgetDatabase.getInstance().getWidgetDao().save(widgetIdInfo);
                            WidgetUtil.updateWidget(appWidgetManager,appWidgetId);
                        }
                    }else {
                        Logger.debug("morgan", "ExtraSmallWidget12Provider组件更新 默认界面 : ");
                        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_extra_small_1x2);
                        Intent intent = new Intent(context, WidgetConfigActivity.class);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        // EnumWidgetType.特小号_1x2 tells the config screen which size the new widget
                        // is.
                        intent.putExtra("key_widget_type",EnumWidgetType.特小号_1x2.getCode());

                        // The widget id as request code keeps PendingIntents apart per widget.
                        // Otherwise an existing one with an equal intent would be reused along
                        // with its old extras.
                        rv.setOnClickPendingIntent(R.id.btn_add_app_widget, PendingIntent.getActivity(context, appWidgetId, intent,
                                PendingIntent.FLAG_IMMUTABLE));
                        appWidgetManager.updateAppWidget(appWidgetId, rv);
                    }
                    // Clearing on both paths keeps a stale uuid from binding to a later
                    // unconfigured widget.
                    PrefsUtil.putString("key_my_widget_id",null);
                }
            }
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
