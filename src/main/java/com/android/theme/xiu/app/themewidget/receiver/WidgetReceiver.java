/*
 * Receives system broadcasts (battery, date and time changes, the minute tick, Wi-Fi and Bluetooth
 * state) and the app's own widget actions, then redraws home-screen widgets. For each event it
 * asks the widget DAO in AppWidgetDatabase for the stored rows of one or more sub-widget type
 * codes. It then passes each row's widget id to the static updater of the matching view class.
 * State shared across broadcasts lives in PrefsUtil: the last battery level, the daily counters
 * reset on date change, and the flags that allow a one-time launcher badge on a later minute tick.
 * The badge and notification helpers at the end are public static, so other code can call them
 * too.
 */
package com.android.theme.xiu.app.themewidget.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.splash.BzSplashActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.view.AnimateWallpaperView;
import com.android.theme.xiu.app.themewidget.widget.view.AnswersBook;
import com.android.theme.xiu.app.themewidget.widget.view.AppleWatchView;
import com.android.theme.xiu.app.themewidget.widget.view.BajiView;
import com.android.theme.xiu.app.themewidget.widget.view.BatteryAppWidgetView;
import com.android.theme.xiu.app.themewidget.widget.view.BatteryChangeBgView;
import com.android.theme.xiu.app.themewidget.widget.view.BurningIncenseView;
import com.android.theme.xiu.app.themewidget.widget.view.BussBatteryView;
import com.android.theme.xiu.app.themewidget.widget.view.ChangeImageView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockCalendarView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockInView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockSoundView;
import com.android.theme.xiu.app.themewidget.widget.view.CommemorationDayView;
import com.android.theme.xiu.app.themewidget.widget.view.ControlPanelView;
import com.android.theme.xiu.app.themewidget.widget.view.CountDownView;
import com.android.theme.xiu.app.themewidget.widget.view.CounterView;
import com.android.theme.xiu.app.themewidget.widget.view.IosPanelLargeView;
import com.android.theme.xiu.app.themewidget.widget.view.IosPanelView;
import com.android.theme.xiu.app.themewidget.widget.view.LoveDayView;
import com.android.theme.xiu.app.themewidget.widget.view.RotatingPhotoView;
import com.android.theme.xiu.app.themewidget.widget.view.SpaceManView;
import com.android.theme.xiu.app.themewidget.widget.view.StatusbarView;
import com.android.theme.xiu.app.themewidget.widget.view.TimeChangeView;
import com.android.theme.xiu.app.themewidget.widget.view.TransBgView;
import com.android.theme.xiu.app.themewidget.widget.view.VideoPlayView;
import com.android.theme.xiu.app.themewidget.widget.view.VoicePlayView;
import com.android.theme.xiu.app.themewidget.widget.view.WeekCountView;
import com.android.theme.xiu.app.themewidget.widget.view.WeiboView;
import com.android.theme.xiu.app.themewidget.widget.view.WoodenDrumView;
import com.android.theme.xiu.app.themewidget.widget.view.WorkDayView;
import com.android.theme.xiu.app.themewidget.widget.view.XPanel;
import com.android.theme.xiu.app.themewidget.widget.view.suit.MimicryCalendarView;
import com.android.theme.xiu.app.themewidget.widget.view.suit.MimicryFanView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.qrwindow.QrWindowActivity;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.beizi.ad.R;

import java.util.List;
import java.util.Objects;

import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import util.Logger;

import prefs.PrefsUtil;

import app.permission2.DeviceUtils2;

/**
 * 桌面组件更新广播接收器
 */
public class WidgetReceiver extends BroadcastReceiver {
    /**
     * Preference key for the last battery level that onReceive acted on. It is read with a default
     * of -1, so the first battery broadcast always passes. Later broadcasts reporting the same
     * level are dropped before any widget is touched.
     */
    public static final String KEY_PREV_BATTERY_LEVEL = "key_prev_battery_level";


    /**
     * Refreshes the date- and time-dependent widgets and is called from onReceive for both
     * ACTION_DATE_CHANGED and ACTION_TIME_CHANGED. Only a date-change intent resets the daily
     * counters and sets the date-change flag. The redraws that follow that block run for both
     * actions.
     */
    private static void updataWhenDateChange(Context context, Intent intent, AppWidgetManager appWidgetManager) {
        if (java.util.Objects.equals(intent.getAction(), Intent.ACTION_DATE_CHANGED)) {
            // Puts the step baseline stored under key_init_count_steps back to 0 when a new day
            // starts.
            PrefsUtil.putInt("key_init_count_steps", 0);
            // 计数器 widgets keep their count under "key_click" plus the widget id. Each count is
            // zeroed here before the widget is redrawn, so the new day starts from 0.
            List<AppWidgetIdInfo> appWidgetIdInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.计数器.getCode());
            if (appWidgetIdInfoList != null && appWidgetIdInfoList.size() > 0) {
                for (AppWidgetIdInfo idInfo : appWidgetIdInfoList) {
                    PrefsUtil.putInt("key_click" + idInfo.getWidgetId(), 0);
                    // The redraw comes after the reset, so the widget shows the cleared value and
                    // not yesterday's count.
                    CounterView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            // 木鱼 widgets get the same daily reset, but their key is the type name followed by the
            // widget id.
            List<AppWidgetIdInfo> appWidgetIdInfoList2 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.木鱼.getCode());
            if (appWidgetIdInfoList2 != null && appWidgetIdInfoList2.size() > 0) {
                for (AppWidgetIdInfo idInfo : appWidgetIdInfoList2) {
                    PrefsUtil.putInt("木鱼" + idInfo.getWidgetId(), 0);
                    WoodenDrumView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            // This flag is read on ACTION_TIME_TICK to allow the one-time badge step. Nothing in
            // this class sets it back to false.
            PrefsUtil.putBoolean("key_has_date_change", true);
        }
        // From here on the code runs for both date and time changes. Each block follows one
        // pattern: query the rows of one type, skip the block if the result is null or empty, and
        // redraw every widget id in it.
        List<AppWidgetIdInfo> appWidgetIdInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.闹钟组件.getCode());
        if (appWidgetIdInfoList != null && appWidgetIdInfoList.size() > 0) {
            for (AppWidgetIdInfo idInfo : appWidgetIdInfoList) {
                ClockSoundView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        appWidgetIdInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.信息面板.getCode());
        if (appWidgetIdInfoList != null && appWidgetIdInfoList.size() > 0) {
            for (AppWidgetIdInfo idInfo : appWidgetIdInfoList) {
                XPanel.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        appWidgetIdInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.时间变换.getCode());
        if (appWidgetIdInfoList != null && appWidgetIdInfoList.size() > 0) {
            for (AppWidgetIdInfo idInfo : appWidgetIdInfoList) {
                TimeChangeView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        appWidgetIdInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.透明背景.getCode());
        if (appWidgetIdInfoList != null && appWidgetIdInfoList.size() > 0) {
            for (AppWidgetIdInfo idInfo : appWidgetIdInfoList) {
                TransBgView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        // Unlike the other queries, this result is dereferenced for the log line without a null
        // check, so this path expects the DAO to return a list even when no calendar widgets
        // exist.
        List<AppWidgetIdInfo> idInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.日历.getCode());
        Logger.log("devlog", " -> 收到日期变化广播，更新日历组件 : " + idInfoList.size());
        if (idInfoList.size() > 0) {
            for (AppWidgetIdInfo idInfo : idInfoList) {
                ClockCalendarView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.生日倒计时.getCode());
        if (list != null && list.size() > 0) {
            for (AppWidgetIdInfo idInfo : list) {
                CountDownView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list1 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.恋爱纪念日全背景.getCode());
        if (list1 != null && list1.size() > 0) {
            for (AppWidgetIdInfo idInfo : list1) {
                CommemorationDayView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list2 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.恋爱纪念日.getCode());
        if (list2 != null && list2.size() > 0) {
            for (AppWidgetIdInfo idInfo : list2) {
                LoveDayView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list3 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.打工人日历.getCode());
        if (list3 != null && list3.size() > 0) {
            for (AppWidgetIdInfo workDay : list3) {
                WorkDayView.updateAppWidget(context, appWidgetManager, workDay.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list4 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.ios生态面板.getCode());
        if (list4 != null && list4.size() > 0) {
            for (AppWidgetIdInfo widgetDay : list4) {
                IosPanelView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list5 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.ios太空大表盘.getCode());
        if (list5 != null && list5.size() > 0) {
            for (AppWidgetIdInfo widgetDay : list5) {
                IosPanelLargeView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list6 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.苹果手表.getCode());
        if (list6 != null && list6.size() > 0) {
            for (AppWidgetIdInfo widgetDay : list6) {
                // 苹果手表 uses updateAppWidgetTime on this path, while the battery branch of
                // onReceive calls AppleWatchView.updateAppWidget. Each event reaches this view
                // through a different entry point.
                AppleWatchView.updateAppWidgetTime(context, appWidgetManager, widgetDay.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list7 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.巴斯电量.getCode());
        if (list7 != null && list7.size() > 0) {
            for (AppWidgetIdInfo widgetDay : list7) {
                // On date, time, Wi-Fi and Bluetooth events 巴斯电量 goes through updateAppWidget.
                // Battery and minute-tick events use updateAppWidgetWithLessBg instead.
                BussBatteryView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list8 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.ios拟态日历.getCode());
        if (list8 != null && list8.size() > 0) {
            for (AppWidgetIdInfo widgetDay : list8) {
                // ios拟态日历 is redrawn here and on every minute tick as well.
                MimicryCalendarView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
            }
        }
        List<AppWidgetIdInfo> list9 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.星期日历.getCode());
        if (list9 != null && list9.size() > 0) {
            for (AppWidgetIdInfo widgetDay : list9) {
                WeekCountView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
            }
        }

    }

    /**
     * Dispatches on the intent action through one if/else chain, so at most one branch runs per
     * broadcast and unrecognised actions do nothing. The AppWidgetManager is fetched once and
     * handed to every updater. It and the context are final so that the click-branch Runnables can
     * capture them.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger.log("devlog", "组件更新广播接收器" + intent.getAction());
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (java.util.Objects.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            // Queried before the level check, and dereferenced for logging without a null check.
            List<AppWidgetIdInfo> idInfoList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.电量.getCode());
            Logger.log("devlog", " -> 收到电量广播 : " + idInfoList.size());
            // The level comes from Utils.getBatteryLevel, not from the extras of the broadcast
            // intent.
            int batteryLevel = Utils.getBatteryLevel(context);
            // Example: with 57 stored, a broadcast reading 57 returns here and no widget redraws.
            // A reading of 56 is saved first and then every battery-driven widget redraws. Because
            // the level is saved before the redraws, an exception thrown during them still leaves
            // the next broadcast at that level skipped.
            if (PrefsUtil.getInt(KEY_PREV_BATTERY_LEVEL, -1) == batteryLevel) {
                return;
            } else {
                PrefsUtil.putInt(KEY_PREV_BATTERY_LEVEL, batteryLevel);
                if (idInfoList.size() > 0) {
                    for (AppWidgetIdInfo idInfo : idInfoList) {
                        BatteryAppWidgetView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                    }
                }

                // Besides the 电量 widgets, the types below also redraw on battery changes, but only
                // when the level has changed.
                List<AppWidgetIdInfo> list = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.太空人表盘.getCode());
                if (list != null && list.size() > 0) {
                    for (AppWidgetIdInfo idInfo : list) {
                        SpaceManView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> list1 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.苹果手表.getCode());
                if (list1 != null && list1.size() > 0) {
                    for (AppWidgetIdInfo idInfo : list1) {
                        AppleWatchView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> list2 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.ios拟态风扇.getCode());
                if (list2 != null && list2.size() > 0) {
                    for (AppWidgetIdInfo idInfo : list2) {
                        MimicryFanView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> list3 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.透明背景.getCode());
                if (list3 != null && list3.size() > 0) {
                    for (AppWidgetIdInfo idInfo : list3) {
                        TransBgView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> list4 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.巴斯电量.getCode());
                if (list4 != null && list4.size() > 0) {
                    for (AppWidgetIdInfo idInfo : list4) {
                        // The lighter WithLessBg updater is used on battery and minute-tick
                        // events. Date, time and connectivity events call the full
                        // updateAppWidget.
                        BussBatteryView.updateAppWidgetWithLessBg(context, appWidgetManager, idInfo.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> list5 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.换图电量.getCode());
                if (list5 != null && list5.size() > 0) {
                    for (AppWidgetIdInfo count : list5) {
                        BatteryChangeBgView.updateAppWidget(context, appWidgetManager, count.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> list6 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.控制面板.getCode());
                if (list6 != null && list6.size() > 0) {
                    for (AppWidgetIdInfo count : list6) {
                        ControlPanelView.updateAppWidget(context, appWidgetManager, count.getWidgetId());
                    }
                }
            }
        } else if (java.util.Objects.equals(intent.getAction(), Intent.ACTION_DATE_CHANGED) || java.util.Objects.equals(intent.getAction(), Intent.ACTION_TIME_CHANGED)) {
            // Date and time changes share one helper, which tells the two apart by checking the
            // action again.
            updataWhenDateChange(context, intent, appWidgetManager);
        } else if (java.util.Objects.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
            // One-time badge step. It needs the date-change flag set by updataWhenDateChange,
            // WidgetUtil.isAfterTargetTime(2) to be true, and key_is_first_sub_script still true,
            // which is its default. That flag is cleared before any badge call, so later ticks
            // skip the whole block even if the call below fails.
            if (PrefsUtil.getBoolean("key_has_date_change", false) && WidgetUtil.isAfterTargetTime(2) && PrefsUtil.getBoolean("key_is_first_sub_script", true)) {
                PrefsUtil.putBoolean("key_is_first_sub_script", false);
                Logger.log("devlog", "设置角标");
                // Picks one badge mechanism from the DeviceUtils2 checks. On a device that matches
                // none of the three, no badge is set, but the one-time flag is already cleared.
                if (DeviceUtils2.isMiui()) {
                    // Posts a notification with id 1 and number 3. The two other badge helpers are
                    // also given a count of 3.
                    WidgetReceiver.sendNotification(context, 1, "小米手机桌面布局！", "MIUI桌面布局分享", 3);
                } else if (DeviceUtils2.isHuawei()) {
                    WidgetReceiver.setHuaweibadge(context, 3);
                } else if (DeviceUtils2.isVivo()) {
                    WidgetReceiver.setVivobadge(context, 3);
                }
            }
            // Minute-tick redraws of the types that change within a day. They run on every tick,
            // whether or not the badge block above ran.
            List<AppWidgetIdInfo> list1 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.闹钟组件.getCode());
            if (list1 != null && list1.size() > 0) {
                for (AppWidgetIdInfo idInfo : list1) {
                    ClockSoundView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list2 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.恋爱纪念日.getCode());
            if (list2 != null && list2.size() > 0) {
                for (AppWidgetIdInfo idInfo : list2) {
                    LoveDayView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list3 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.巴斯电量.getCode());
            if (list3 != null && list3.size() > 0) {
                for (AppWidgetIdInfo idInfo : list3) {
                    BussBatteryView.updateAppWidgetWithLessBg(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list4 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.ios拟态日历.getCode());
            if (list4 != null && list4.size() > 0) {
                for (AppWidgetIdInfo idInfo : list4) {
                    MimicryCalendarView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list5 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.透明背景.getCode());
            if (list5 != null && list5.size() > 0) {
                for (AppWidgetIdInfo idInfo : list5) {
                    TransBgView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list6 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.时间变换.getCode());
            if (list6 != null && list6.size() > 0) {
                for (AppWidgetIdInfo idInfo : list6) {
                    TimeChangeView.updateAppWidget(context, appWidgetManager, idInfo.getWidgetId());
                }
            }

        } else if (java.util.Objects.equals(intent.getAction(), "com.ztxx.broadcast.WIDGET_ONCLICK")) {
            // Custom click action. The widget id arrives in the key_click extra, and the stored
            // row for that id decides which view handles the tap.
            Logger.log("devlog", " -> 收到点击广播，更新相关组件");
            // A missing extra yields -1, which is then looked up like any other id.
            final int widgetId = intent.getIntExtra("key_click", -1);
            // The row's type is read with no null check, so this branch expects a stored row to
            // exist for the id it receives.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
            // Taps on 木鱼 and 计数器 run on ThreadUtils' executor, off the thread that called
            // onReceive. Every other type below is handled directly inside onReceive.
            if (appWidgetIdInfo.getType() == EnumSubWidgetType.木鱼.getCode()) {
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        WoodenDrumView.updateWoodenDrum(context, appWidgetManager, widgetId);
                        // Inside the same background task the widget is redrawn first and the
                        // sound plays after.
                        WoodenDrumView.playSound();
                    }
                });
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.计数器.getCode()) {
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        CounterView.updateNum(context, appWidgetManager, widgetId);
                    }
                });
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.黑胶照片.getCode()) {
                // Several tap types simply redraw their widget, and each view class decides what
                // changes between redraws.
                RotatingPhotoView.updateAppWidget(context, appWidgetManager, widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.ios拟态风扇.getCode()) {
                MimicryFanView.updateAppWidget(context, appWidgetManager, widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.打卡.getCode()) {
                ClockInView.updateAppWidgetNum(context, appWidgetManager, widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.点击换图.getCode()) {
                ChangeImageView.updateAppWidget(context, appWidgetManager, widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.语音组件.getCode()) {
                // The audio path comes from the row's database id via getId(), not from the widget
                // id. The widget id is passed to VoicePlayView separately.
                VoicePlayView.startPlayVoice(widgetId, StoragePaths.getWidgetPath(appWidgetIdInfo.getId()));
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.视频播放.getCode()) {
                VideoPlayView.updateAppWidget(context, appWidgetManager, widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.红包弹窗二维码.getCode()) {
                Logger.log("devlog", " -> 收到红包弹窗二维码点击广播，更新相关组件" + appWidgetIdInfo.getId());
                // Opens an activity for this widget instead of redrawing it.
                QrWindowActivity.startInstance(context, widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.闹钟组件.getCode()) {
                // A tap on an alarm widget stops its playback instead of redrawing it.
                ClockSoundView.stopPlayVoice(widgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.微博热搜.getCode()) {
                WeiboView.updateAppWidget(context, appWidgetManager, widgetId);
            }
        } else if (java.util.Objects.equals(intent.getAction(), "com.ztxx.broadcast.WIDGET_CHANGE_ANSWER")) {
            // The remaining custom actions carry the id in key_widget_id rather than key_click.
            // Each one goes straight to a single view class without a database lookup, and -1 is
            // passed on when the extra is missing.
            final int widgetId = intent.getIntExtra("key_widget_id", -1);
            AnswersBook.updateAppWidget(context, appWidgetManager, widgetId, 1);
        } else if (java.util.Objects.equals(intent.getAction(), "com.ztxx.broadcast.WIDGET_BURNING_INCENSE")) {
            final int widgetId = intent.getIntExtra("key_widget_id", -1);
            BurningIncenseView.updateAppWidget(context, appWidgetManager, widgetId);

        } else if (java.util.Objects.equals(intent.getAction(), "com.ztxx.broadcast.WIDGET_BAJI_CLICK")) {
            final int widgetId = intent.getIntExtra("key_widget_id", -1);
            BajiView.updateAppWidget(context, appWidgetManager, widgetId);
        } else if (java.util.Objects.equals(intent.getAction(), "com.ztxx.broadcast.AIR_CONDITIONER")) {
            final int widgetId = intent.getIntExtra("key_widget_id", -1);
            AnimateWallpaperView.updateAppWidget(context, appWidgetManager, widgetId);
        } else if (java.util.Objects.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED") ||
                java.util.Objects.equals(intent.getAction(), "android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A change in Wi-Fi or Bluetooth adapter state redraws five types: ios生态面板, 巴斯电量,
            // 控制面板, 状态栏组件 and 信息面板, each through its updateAppWidget.
            List<AppWidgetIdInfo> list4 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.ios生态面板.getCode());
            if (list4 != null && list4.size() > 0) {
                for (AppWidgetIdInfo widgetDay : list4) {
                    IosPanelView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list7 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.巴斯电量.getCode());
            if (list7 != null && list7.size() > 0) {
                for (AppWidgetIdInfo widgetDay : list7) {
                    BussBatteryView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list6 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.控制面板.getCode());
            if (list6 != null && list6.size() > 0) {
                for (AppWidgetIdInfo count : list6) {
                    ControlPanelView.updateAppWidget(context, appWidgetManager, count.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list9 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.状态栏组件.getCode());
            if (list9 != null && list9.size() > 0) {
                for (AppWidgetIdInfo widgetDay : list9) {
                    StatusbarView.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
                }
            }
            List<AppWidgetIdInfo> list10 = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.信息面板.getCode());
            if (list10 != null && list10.size() > 0) {
                for (AppWidgetIdInfo widgetDay : list10) {
                    XPanel.updateAppWidget(context, appWidgetManager, widgetDay.getWidgetId());
                }
            }

        }
    }


    /**
     * Sets the launcher badge count by calling change_badge on a launcher content provider. It
     * sends a Bundle holding the package name, the launcher activity class and the number. Any
     * exception is caught and printed, including the one thrown when the package has no launch
     * intent or the provider is absent, so callers never see a failure.
     */
    public static void setHuaweibadge(Context context, int num) {

        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("package", context.getPackageName()); //你自己的包名
            // The class name is taken from the package's launch intent, so it matches whichever
            // activity the manifest marks as the launcher entry.
            String launchClassName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
            localBundle.putString("class", launchClassName); //该方法得到的就是你的启动类名
            localBundle.putInt("badgenumber", num); //给icon上显示的数字
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, localBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Channel id shared by createNotificationChannel and sendNotification. The builder must use
     * the id that was registered, or the notification goes to a channel that does not exist.
     */
    private static final String CHANNEL_ID = "default_channel";
    private static final String CHANNEL_NAME = "Default Notifications";

    /**
     * 创建通知渠道
     *
     * @param context 上下文
     */
    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26 (O), so older devices register nothing.
        // Creating a channel whose id already exists does not add a second one, so this can be
        // called before every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Reads a static int field by reflection. It loads the class by name, reads the named field
     * and returns its value. On any exception (unknown class, unknown field, or a value that is
     * not an int) it prints the stack trace and returns defaultVal. Example: Intent's canonical
     * name with FLAG_RECEIVER_INCLUDE_BACKGROUND and 0 yields that constant where the field is
     * accessible, and 0 otherwise.
     */
    public static int invokeIntconstants(String paramString1, String paramString2, int defaultVal) {
        int ret = defaultVal;
        try {
            Class localClass = Class.forName(paramString1);
            // The Class object passed to get is ignored for a static field. For an instance field
            // the call throws, and the method falls back to defaultVal.
            ret = (int) localClass.getField(paramString2).get(localClass);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The return in finally is reached on both paths, so the method returns either the
            // field value or defaultVal and never throws.
            return ret;
        }
    }


    /**
     * 个性化角标通知
     *
     * @param context   上下文
     * @param notifyId  通知ID
     * @param title     通知标题
     * @param content   通知内容
     * @param spaceTime 角标数字
     */
    public static void sendNotification(Context context, int notifyId, String title, String content, int spaceTime) {
        // 创建通知渠道
        createNotificationChannel(context);
        // Tapping the notification opens BzSplashActivity. FLAG_UPDATE_CURRENT reuses any existing
        // PendingIntent with request code 0, and FLAG_IMMUTABLE stops its intent from being
        // changed by the app that receives it.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, new Intent(GlobalApp.getContext(), BzSplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Stays null below API 26, which makes the method return without posting anything.
        Notification notification = null;
        //android8.0及以上手机调用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setNumber carries the spaceTime argument. Launchers that read notification counts
            // show this number as the icon badge.
            Notification.Builder notify = new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setNumber(spaceTime)//角标
                    .setShowWhen(true)//设置通知的原消息发生时间，为true的时候系统会自动显示，消息通知上的时间，false则不显示
                    .setContentIntent(pendingIntent);
            notification = notify.build();
        }
        if (notification == null) {
            return;
        }
        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already showing replaces that notification instead of adding
        // another.
        m.notify(notifyId, notification);

    }


    /**
     * Sets a badge by broadcasting a launcher action whose extras carry a package name, an
     * activity class name and the count. Both names are fixed strings, not read from the context.
     * The only flag added is looked up by reflection, so if the constant is unavailable 0 is added
     * and the intent goes out with no extra flags. Exceptions are logged and swallowed.
     */
    public static void setVivobadge(Context context, int num) {

        try {

            Intent intent = new Intent();
            intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", "com.bz.xiu");
            intent.putExtra("className", "com.android.xiu.bzxx.app.splash.BzSplashActivity");
            intent.putExtra("notificationNum", num);
            // The same reflection lookup runs twice, once for this log line and once for addFlags
            // on the next line.
            Logger.log("devlog", "设置角标数字：" + invokeIntconstants(Intent.class.getCanonicalName(), "FLAG_RECEIVER_INCLUDE_BACKGROUND", 0));
            intent.addFlags(invokeIntconstants(Intent.class.getCanonicalName(), "FLAG_RECEIVER_INCLUDE_BACKGROUND", 0));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.log("devlog", "调用角标接口失败或者不支持" + e.getMessage());
            e.printStackTrace();
        }


    }
}
