/*
 * Handles updates for the 2x1 widget. For each id, a stored row with a positive type is redrawn by
 * WidgetUtil. Otherwise the template named by the key_my_widget_id preference is copied into a row
 * for that id, or, if the preference is empty, a placeholder with a button to WidgetConfigActivity
 * is shown. Everything runs inside one try block that prints and swallows any Throwable.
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
 *  2x1 组件
 ******************************************/
public class ExtraSmallWidget21Provider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Because the catch wraps the loop, a throw on one id stops handling of the rest of the
        // array.
        try {
            // The base call starts MainService first.
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            Logger.debug("morgan", "ExtraSmall组件更新 onUpdate : ");
            for (int appWidgetId : appWidgetIds) {
                AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
                // A type of 0 or less counts as unconfigured, just like a missing row.
                if(widget!=null && widget.getType()>0){
                    Logger.debug("morgan", "ExtraSmallWidget21Provider组件更新 appWidgetId : "+appWidgetId);
                    WidgetUtil.updateWidget(appWidgetManager,appWidgetId);
                }else{
                    // The uuid is read on each unconfigured id but nulled below, so only the first
                    // such id in a batch can consume it.
                    String widgetUuid =  PrefsUtil.getString("key_my_widget_id");
                    Logger.debug("morgan", "ExtraSmallWidget21Provider组件更新 直接添加 : "+widgetUuid);
                    if(StringUtils.isNotEmpty(widgetUuid)){
                        Logger.debug("morgan", "ExtraSmallWidget21Provider组件更新 直接添加");
                        AppWidgetInfo widgetInfo = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetUuid(widgetUuid);
                        // With no matching template, no view is pushed for this id, and the
                        // preference is still reset.
                        if(widgetInfo!=null){
                            AppWidgetIdInfo widgetIdInfo = WidgetUtil.copyFields(widgetInfo);
                            // Sets the host id before saving so selectByWidgetId returns this row
                            // on the next update.
                            widgetIdInfo.setWidgetId(appWidgetId);
                            AppWidgetDatabase.getInstance().getWidgetDao().save(widgetIdInfo);
                            WidgetUtil.updateWidget(appWidgetManager,appWidgetId);
                        }
                    }else {
                        Logger.debug("morgan", "ExtraSmall组件更新 默认界面 : ");
                        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_extra_small_2x1);
                        Intent intent = new Intent(context, WidgetConfigActivity.class);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        // EnumWidgetType.特小号_2x1 lets the config screen know the size of the
                        // widget being set up.
                        intent.putExtra("key_widget_type",EnumWidgetType.特小号_2x1.getCode());

                        // The request code is the widget id, so PendingIntents holding another
                        // widget's extras are not reused.
                        rv.setOnClickPendingIntent(R.id.btn_add_app_widget, PendingIntent.getActivity(context, appWidgetId, intent,
                                PendingIntent.FLAG_IMMUTABLE));
                        appWidgetManager.updateAppWidget(appWidgetId, rv);
                    }
                    // Reset on both outcomes so the same uuid is not applied to another widget
                    // later.
                    PrefsUtil.putString("key_my_widget_id",null);
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

    }


}
