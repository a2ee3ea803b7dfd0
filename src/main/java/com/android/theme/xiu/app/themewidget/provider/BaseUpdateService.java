/*
 * Work runs on the IntentService worker thread, one queued intent at a time. An intent whose
 * action is ACTION_WIDGET_UPDATE and whose widget id is non-zero is matched to its stored
 * AppWidgetIdInfo row through AppWidgetDatabase. The row's type code then chooses which view class
 * redraws that widget, each receiving this service as context and the shared AppWidgetManager.
 */
package com.android.theme.xiu.app.themewidget.provider;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.widget.view.BatteryAppWidgetView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockCalendarView;
import com.android.theme.xiu.app.themewidget.widget.view.FanView;
import com.android.theme.xiu.app.themewidget.widget.view.ShortcutsView;
import com.android.theme.xiu.app.themewidget.widget.view.WXScanView;
import com.android.theme.xiu.app.themewidget.widget.view.WoodenDrumView;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;

import util.Logger;

/**
 * Refreshes a single widget, chosen by the widget id in the intent, according to its stored sub-widget type.
 */
public class BaseUpdateService extends IntentService {

    /**
     * Callers must set this exact action; any other action is only logged and then ignored.
     */
    public static final String ACTION_WIDGET_UPDATE = "com.android.theme.xiu.action.WIDGET_UPDATE";
    /**
     * Int extra naming the widget to refresh; a missing extra reads as 0, which the handler treats
     * as nothing to do.
     */
    public static final String EXTRA_WIDGET_ID = "com.android.theme.xiu.extra.WIDGET_ID";


    public BaseUpdateService(){
        // IntentService uses this name for its worker thread.
        super("BaseUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can pass a null intent when the service is restarted after its process
        // ended, so nothing is done in that case.
        if(intent !=null) {

            AppWidgetManager manager = AppWidgetManager.getInstance(this);
            // The default of 0 marks an absent extra, which the check below returns early on.
            int widgetId = intent.getIntExtra(EXTRA_WIDGET_ID,0);
            String action = intent.getAction();
            Logger.debug("riley"," -> action : " + action);
            if(ACTION_WIDGET_UPDATE.equals(action)){

                if(widgetId==0)return;
                Logger.debug("morgan","更新组件服务中拿到当前要更新的组件widgetId："+widgetId);
                // Looks up the row stored for this id; a null result means the widget has no
                // record and nothing is redrawn.
                AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
                if(widget==null)return;
                Logger.debug("morgan","更新组件服务中拿到当前要更新的组件信息："+widget.toString());
                // Type codes are tested against EnumSubWidgetType in order, so a row whose type
                // equals EnumSubWidgetType.日历.getCode() goes to ClockCalendarView.
                if(widget.getType() == EnumSubWidgetType.电量.getCode()) {
                    BatteryAppWidgetView.updateAppWidget(this, manager, widgetId);

                }else if(widget.getType() == EnumSubWidgetType.日历.getCode()) {
                    ClockCalendarView.updateAppWidget(this, manager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.快捷方式.getCode()) {
                    ShortcutsView.updateAppWidget(this, manager, widgetId);
                }
                else if(widget.getType() == EnumSubWidgetType.风扇.getCode()) {

                    FanView.updateAppWidget(this, manager, widgetId);

                }
                else if(widget.getType() == EnumSubWidgetType.木鱼.getCode()) {

                    WoodenDrumView.updateAppWidget(this, manager, widgetId);

                }
                else {
                    // Every type code not matched above falls through to WXScanView.
                    WXScanView.updateAppWidget(this, manager, widgetId);
                }
            }
        }
    }
}
