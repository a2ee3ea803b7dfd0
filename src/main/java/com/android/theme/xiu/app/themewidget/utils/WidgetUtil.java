/*
 * Builds the shared plumbing for the app's home-screen widgets: PendingIntents for widget clicks,
 * edits, app jumps and the main screen; a refresh dispatcher; and process-wide listeners. The
 * dispatcher reads a widget's stored record from AppWidgetDatabase and calls the matching view
 * class's static updater. Every custom action placed in a click intent must also appear in
 * getIntentFilter, or the receiver that registerWidgetReceiver installs never sees that click.
 * Step readings flow from the sensor listener into PrefsUtil under the two step keys and then
 * trigger redraws of selected widget types, and the brightness observer redraws three types the
 * same way. registerWidgetReceiver removes any earlier receiver, observer and step listener before
 * adding new ones, and unregisterWidgetReceiver removes all three and zeroes the step keys.
 */
package com.android.theme.xiu.app.themewidget.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.receiver.WidgetReceiver;
import com.android.theme.xiu.app.themewidget.widget.view.AnimateWallpaperView;
import com.android.theme.xiu.app.themewidget.widget.view.AnswersBook;
import com.android.theme.xiu.app.themewidget.widget.view.AppJumpView;
import com.android.theme.xiu.app.themewidget.widget.view.AppleWatchView;
import com.android.theme.xiu.app.themewidget.widget.view.BajiView;
import com.android.theme.xiu.app.themewidget.widget.view.BatteryAppWidgetView;
import com.android.theme.xiu.app.themewidget.widget.view.BatteryChangeBgView;
import com.android.theme.xiu.app.themewidget.widget.view.BurningIncenseView;
import com.android.theme.xiu.app.themewidget.widget.view.BussBatteryView;
import com.android.theme.xiu.app.themewidget.widget.view.ChangeImageCountDownView;
import com.android.theme.xiu.app.themewidget.widget.view.ChangeImageView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockCalendarView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockInView;
import com.android.theme.xiu.app.themewidget.widget.view.ClockSoundView;
import com.android.theme.xiu.app.themewidget.widget.view.CommemorationDayView;
import com.android.theme.xiu.app.themewidget.widget.view.ControlPanelView;
import com.android.theme.xiu.app.themewidget.widget.view.CountDownView;
import com.android.theme.xiu.app.themewidget.widget.view.CounterView;
import com.android.theme.xiu.app.themewidget.widget.view.FanView;
import com.android.theme.xiu.app.themewidget.widget.view.FolderView;
import com.android.theme.xiu.app.themewidget.widget.view.GameShortcutsView;
import com.android.theme.xiu.app.themewidget.widget.view.IosPanelLargeView;
import com.android.theme.xiu.app.themewidget.widget.view.IosPanelView;
import com.android.theme.xiu.app.themewidget.widget.view.LightStickView;
import com.android.theme.xiu.app.themewidget.widget.view.LoveDayView;
import com.android.theme.xiu.app.themewidget.widget.view.MiddlePictureView;
import com.android.theme.xiu.app.themewidget.widget.view.NewCountDownView;
import com.android.theme.xiu.app.themewidget.widget.view.NewShortcutsView;
import com.android.theme.xiu.app.themewidget.widget.view.OneShortcusView;
import com.android.theme.xiu.app.themewidget.widget.view.PailideView;
import com.android.theme.xiu.app.themewidget.widget.view.QrWindowView;
import com.android.theme.xiu.app.themewidget.widget.view.RedPacketQrView;
import com.android.theme.xiu.app.themewidget.widget.view.RedPocketView;
import com.android.theme.xiu.app.themewidget.widget.view.RotatingPhotoView;
import com.android.theme.xiu.app.themewidget.widget.view.ShortcutsView;
import com.android.theme.xiu.app.themewidget.widget.view.SlidePhotoView;
import com.android.theme.xiu.app.themewidget.widget.view.SmallPictureView;
import com.android.theme.xiu.app.themewidget.widget.view.SpaceManView;
import com.android.theme.xiu.app.themewidget.widget.view.StatusbarView;
import com.android.theme.xiu.app.themewidget.widget.view.StickerView;
import com.android.theme.xiu.app.themewidget.widget.view.TimeChangeView;
import com.android.theme.xiu.app.themewidget.widget.view.ToDoView;
import com.android.theme.xiu.app.themewidget.widget.view.TodoListView;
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
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.widget.WidgetCourseDialog;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import util.Logger;
import app.util2.ThreadUtils;

import prefs.PrefsUtil;

import app.permission2.DeviceUtils2;

/**
 * Holds only static members, so the receiver, observer and sensor fields are process-wide state:
 * whichever caller registers or unregisters acts on the same instances as every other caller.
 */
public class WidgetUtil {

    private static final String TAG = "WidgetUtil";
    /**
     * 当前包
     */
    public static final String MYPACKAGE = "com.elbelix.xiu";

    /**
     * 自定义广播：点击
     */
    public static final String CLICK_ACTION = "com.ztxx.broadcast.WIDGET_ONCLICK";
    /**
     * 自定义广播：点击.答案之书
     */
    public static final String CHANGE_ANSWER_ACTION = "com.ztxx.broadcast.WIDGET_CHANGE_ANSWER";
    /**
     * 自定义广播：点击.烧香组件
     */
    public static final String BURNING_INCENSE_ACTION = "com.ztxx.broadcast.WIDGET_BURNING_INCENSE";
    /**
     * 自定义广播：点击.空调组件
     */
    public static final String AIR_CONDITIONER_ACTION = "com.ztxx.broadcast.AIR_CONDITIONER";

    /**
     * 自定义广播：点击.吧唧组件
     */
    public static final String BAJI_CLICK_ACTION = "com.ztxx.broadcast.WIDGET_BAJI_CLICK";

    /**
     * These three stay null until registerCountStepSensor runs, and every call to it replaces all
     * of them. Any unregister step therefore has to use the listener stored most recently, before
     * a new call overwrites it.
     */
    private static Sensor stepCounter;
    private static SensorEventListener stepCounterListener;
    private static SensorManager sensorManager;
    /**
     * 注册广播
     */
    public static WidgetReceiver widgetReceiver = new WidgetReceiver();
    /**
     * Builds a fresh filter on each call. Each custom action added here pairs with a PendingIntent
     * builder below; a builder's action left out of this list would reach no handler here.
     * TIME_TICK is only delivered to receivers registered at runtime, which is why this filter is
     * used with registerReceiver.
     */
    private static IntentFilter getIntentFilter() {
        // 动作过滤器
        IntentFilter intentFilter = new IntentFilter();
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the latest battery state as
        // soon as it is registered, not only at the next change.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        //日期变化
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        //时间修改
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // TIME_TICK arrives once a minute, giving the receiver a regular beat for time-based
        // redraws.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(CLICK_ACTION);
        intentFilter.addAction(CHANGE_ANSWER_ACTION);
        intentFilter.addAction(BURNING_INCENSE_ACTION);
        intentFilter.addAction(BAJI_CLICK_ACTION);
        intentFilter.addAction(AIR_CONDITIONER_ACTION);
        // These raw strings are the values of WifiManager.WIFI_STATE_CHANGED_ACTION and
        // BluetoothAdapter.ACTION_STATE_CHANGED, so radio on and off switches also reach the
        // receiver.
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        return intentFilter;
    }


    /**
     * 空动作的点击意图
     * @param context
     * @param widgetId
     * @return
     */
    public static PendingIntent getNullIntent(Context context, int widgetId) {
        // An empty action matches none of the actions in getIntentFilter, so a tap on a view
        // carrying this intent sends a broadcast that widgetReceiver does not handle. The request
        // code comes from the clock cast to int, so calls made at different moments usually get
        // separate PendingIntents rather than sharing one.
        Intent intentClick = new Intent("");
        intentClick.putExtra("key_widget_id",widgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intentClick, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }


    /**
     * 打开答案之书点击
     * @param context
     * @param widgetId
     * @return
     */
    public static PendingIntent getChangeAnswerIntent(Context context, int widgetId) {
        // The widget id as request code keeps one broadcast per widget id.
        Intent intentClick = new Intent(CHANGE_ANSWER_ACTION);
        // The id is read back from key_widget_id. Because FLAG_UPDATE_CURRENT is set, a later call
        // for the same id swaps in the new extras instead of leaving the old ones in place.
        intentClick.putExtra("key_widget_id",widgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId, intentClick, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
    /**
     * 空调组件点击
     * @param context
     * @param widgetId
     * @return
     */
    public static PendingIntent getAirConditionerIntent(Context context, int widgetId) {
        // Same shape as the answer-book builder; only the action differs, and the action is what
        // tells this click apart from the others listed in getIntentFilter.
        Intent intentClick = new Intent(AIR_CONDITIONER_ACTION);
        intentClick.putExtra("key_widget_id",widgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId, intentClick, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 吧唧组件点击
     * @param context
     * @param widgetId
     * @return
     */
    public static PendingIntent getBajiClickIntent(Context context, int widgetId) {
        // The widget id serves both as the request code and as the key_widget_id extra. Example:
        // widget 7 gets request code 7, so taps on widget 7 and widget 8 stay separate
        // PendingIntents.
        Intent intentClick = new Intent(BAJI_CLICK_ACTION);
        intentClick.putExtra("key_widget_id",widgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId, intentClick, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 烧香点击
     * @param context
     * @param widgetId
     * @return
     */
    public static PendingIntent getBurnIncenseIntent(Context context, int widgetId) {
        // Built the same way as the other per-widget click builders, under BURNING_INCENSE_ACTION.
        Intent intentClick = new Intent(BURNING_INCENSE_ACTION);
        intentClick.putExtra("key_widget_id",widgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId, intentClick, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Unlike the other click builders, this one stores the widget id under key_click rather than
     * key_widget_id, so whatever handles CLICK_ACTION must read that key. Example: widget 42 gets
     * request code 42 and key_click = 42; a second call for 42 returns the same PendingIntent with
     * its extras refreshed.
     */
    public static PendingIntent getWidgetClickIntent(Context context, int widgetId) {
        Intent intentClick = new Intent(CLICK_ACTION);
        intentClick.putExtra("key_click",widgetId);
        Logger.log("arthur","更新时组件id"+widgetId);
        // An app targeting API 31 or later must pass either FLAG_IMMUTABLE or FLAG_MUTABLE. With
        // FLAG_IMMUTABLE, the host that fires the intent cannot change its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId, intentClick, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }



    /**
     * 创建跳转的启动意图
     *
     * @param jumpPackageName
     */
    public static PendingIntent createJumpIntent(Context cxt, String jumpPackageName) {

        // 获取目标应用的启动Intent
        Intent intent = new Intent();
        // The string is first tried as a package name with a launcher entry. When it has none, or
        // the lookup throws, the launch intent of MYPACKAGE is used instead.
        try {
            intent = cxt.getPackageManager().getLaunchIntentForPackage(jumpPackageName);
            Logger.log("arthur", " createJumpIntent() -> jumpPackageName:" + jumpPackageName);
            if (intent == null) {
                intent = cxt.getPackageManager().getLaunchIntentForPackage(MYPACKAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            intent = cxt.getPackageManager().getLaunchIntentForPackage(MYPACKAGE);
        }


        // Special keys override the lookup result: 相机 opens image capture, 相册 views the external
        // image store, 短信 opens the default messaging app, 蓝牙 and wifi open their settings
        // screens, and 数据网络 opens data roaming settings. These keys are checked only after the
        // lookup, so for them the fallback intent is built first and then replaced.
        if ("相机".equals(jumpPackageName)) {
            Logger.log("arthur", "WidgetUtil：跳转相机");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if ("相册".equals(jumpPackageName)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else if ("短信".equals(jumpPackageName)) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
        } else if ("蓝牙".equals(jumpPackageName)) {
            intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        } else if ("wifi".equals(jumpPackageName)) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);

        } else if ("数据网络".equals(jumpPackageName)) {
            Logger.log("arthur", "数据网络");
            intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        } else if ("wx_scan".equals(jumpPackageName)) {
            // wx_scan does not create a new intent. It retargets the one left by the lookup, which
            // for this key is the fallback, to a fixed component in another package, adds a
            // boolean extra and new-task flags, and sets the view action.
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cn);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
        }
        // The request code is always 0 and FLAG_UPDATE_CURRENT is absent. Two calls whose intents
        // are equal under Intent.filterEquals therefore share one PendingIntent that keeps the
        // extras of whichever call came first. Intents for different packages or actions stay
        // distinct.
        return PendingIntent.getActivity(cxt, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * 组件编辑入口
     *
     * @param context
     */
    public static PendingIntent getWidgetEditIntent(Context context, int widgetId) {
        // Opens WidgetEditActivity for a single widget, passing that widget's id under
        // key_widget_id together with a data_from extra.
        Intent intent = new Intent(context, WidgetEditActivity.class);
        intent.putExtra("key_widget_id", widgetId);
        intent.putExtra("data_from", 1);
        // The widget id as request code, so edit intents for different widget ids don't collapse
        // into one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 打开app
     *
     * @param context
     * @return
     */
    public static PendingIntent getWidgetMainActivityIntent(Context context) {
        // The explicit component, no extras and request code 0 mean every call yields the same
        // PendingIntent to MainActivity.
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * 拷贝属性
     * 1.使用成本较高：尤其是在频繁使用的场景下，每次转换都需要解析和构造JSON字符串，并且涉及到大量的中间变量的创建;
     * 2.仅限于同一类型字段的复制
     *
     * @param source
     * @return
     */
    public static AppWidgetInfo copyFields(WidgetListInfo source) {
        // 使用 Gson 进行属性拷贝
        Gson gson = new Gson();
        // Serializes the source and parses the text back as the target type. Fields are matched by
        // their JSON names: target fields with no counterpart keep their defaults, and source
        // fields with no counterpart are dropped. A new Gson is built on each call, and the result
        // is a separate object from the source.
        String json = gson.toJson(source);
        AppWidgetInfo target = gson.fromJson(json, AppWidgetInfo.class);
        return target;
    }

    /**
     * Same Gson round trip, from AppWidgetInfo to AppWidgetIdInfo. Later edits to the returned
     * object do not reach the source.
     */
    public static AppWidgetIdInfo copyFields(AppWidgetInfo source) {
        // 使用 Gson 进行属性拷贝
        Gson gson = new Gson();
        String json = gson.toJson(source);
        AppWidgetIdInfo target = gson.fromJson(json, AppWidgetIdInfo.class);
        return target;
    }

    /**
     * Reverse of the overload above. Chaining the two gives a copy limited to the fields that both
     * types share.
     */
    public static AppWidgetInfo copyFields(AppWidgetIdInfo source) {
        // 使用 Gson 进行属性拷贝
        Gson gson = new Gson();
        String json = gson.toJson(source);
        AppWidgetInfo target = gson.fromJson(json, AppWidgetInfo.class);
        return target;
    }


    /**
     * 文件中是否包含某个字段
     *
     * @param filePath
     * @param str
     * @return
     */
    public static boolean containsString(String filePath, String str) {
        // Reads line by line and stops at the first line that contains str, so a match split
        // across a line break is not found. A missing or unreadable file raises an IOException and
        // yields false, as does a file with no matching line. Try-with-resources closes the reader
        // on every path.
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains(str)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 跳转到教程视频
     *
     * @param activity
     */
    public static void playCourse(Context activity) {
        // Runs the DeviceUtils2 vendor tests in order and takes the video of the first test that
        // matches. A device that matches none of them gets the video from the last branch. The
        // chosen link then goes to PlayerVideoActivity.launch with the given context.
        String videoUrl = "";
        if (DeviceUtils2.isXiaomi()) {
            videoUrl = "http://media.example/mp4/widgets/xiaomi.mp4";
        } else if (DeviceUtils2.isHuawei()) {
            videoUrl = "http://media.example/mp4/widgets/huawei.mp4";
        } else if (DeviceUtils2.isOppo()) {
            videoUrl = "http://media.example/mp4/widgets/oppo.mp4";
        } else {
            videoUrl = "http://media.example/mp4/widgets/vivo.mp4";
        }

        PlayerVideoActivity.launch(activity,videoUrl);
    }

    /**
     * 是否已连接wifi
     *
     * @return
     */
    public static boolean isWiFiConnected(Context context) {
        // The result comes from WifiManager.isWifiEnabled, so it reports whether the Wi-Fi radio
        // is switched on; it is not a check for an associated network. The service is looked up
        // through the application context.
        Context context1 = context.getApplicationContext();
        WifiManager wm = (WifiManager) context1.getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }

    /**
     * 是否已打开蓝牙
     *
     * @return
     */
    public static boolean isBluetoothConnected() {
        // getDefaultAdapter returns null on devices without Bluetooth, and that case gives false.
        // Otherwise the result is whether the adapter is enabled, regardless of any paired or
        // connected device.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {//蓝牙被禁用
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Compares only the hour of day, 0 to 23, in the default time zone; minutes are ignored.
     * Example: at 09:45, a target of 9 gives true and a target of 10 gives false.
     */
    public static boolean isAfterTargetTime(int targetHourOfDay) {
        Calendar calendar = Calendar.getInstance();
        int currentHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        return currentHourOfDay >= targetHourOfDay;
    }

    /**
     * 指定时间是否匹配
     *
     * @param targetTimeStr {"13:00","13:14"}
     * @return
     */
    public static boolean isTimeMatching(String targetTimeStr) {
        try {
            Logger.log("arthur", " isTimeMatching() -> targetTime:" + targetTimeStr);

            // 获取当前时间
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            Logger.log("arthur", " isTimeMatching() -> currentHour:" + currentHour);
            Logger.log("arthur", " isTimeMatching() -> currentMinute:" + currentMinute);

            // 解析目标时间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Calendar targetCalendar = Calendar.getInstance();
            // The formatter is lenient by default, so out-of-range input rolls over instead of
            // failing. Example: "25:10" becomes 01:10 on the next day and matches at 01:10. Text
            // that will not parse, or null, throws and ends in the catch, which returns false.
            targetCalendar.setTime(sdf.parse(targetTimeStr));
            int targetHour = targetCalendar.get(Calendar.HOUR_OF_DAY);
            int targetMinute = targetCalendar.get(Calendar.MINUTE);

            // 比较时间
            return currentHour == targetHour && currentMinute == targetMinute;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the file does not exist or an IOException occurs. Lines are joined without
     * their line breaks, which JSON tolerates because breaks outside strings are only whitespace.
     * Malformed JSON instead reaches the caller as Gson's unchecked exception.
     */
    public static <T> T readJsonFile(String filePath, Class<T> targetClass) {
        File file = new File(filePath);

        if (file.exists()) {
            try {
                StringBuilder jsonContent = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    jsonContent.append(line);
                }
                br.close();

                // 使用 Gson 解析 JSON 字符串
                Gson gson = new Gson();
                return gson.fromJson(jsonContent.toString(), targetClass);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            System.err.println("WidgetUtil：json文件不存在");
            return null;
        }
    }


    //在线程中更新单个组件
    public static void updateWidget(AppWidgetManager appWidgetManager, int widgetId) {
        updateWidgetByThread(appWidgetManager, widgetId);
    }

    /**
     * Wraps updateAppWidget in a Runnable handed to ThreadUtils.execute, so the database lookup
     * and the redraw run inside that Runnable instead of inline. No result or callback comes back
     * to the caller.
     */
    public static void updateWidgetByThread(AppWidgetManager appWidgetManager, int widgetId) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                updateAppWidget(appWidgetManager, widgetId);
            }
        });
    }

    /**
     * 对单个组件更新
     *
     * @param appWidgetManager
     * @param appWidgetId      id
     */
    public static void updateAppWidget(AppWidgetManager appWidgetManager,
                                        int appWidgetId) {
        try {
            // The stored row for this id carries the widget type. Each branch below compares that
            // type to one EnumSubWidgetType code and calls the matching view class's static
            // updater with the application context. The first match wins, and a type with no
            // branch is left untouched.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            // When no row exists for the id, the lookup gives null and this toString throws. The
            // Throwable catch at the end then finishes the update without redrawing anything.
            Logger.log("arthur", "更新组件服务中拿到当前要更新的组件信息：" + appWidgetIdInfo.toString());
            if (appWidgetIdInfo.getType() == EnumSubWidgetType.电量.getCode()) {
                BatteryAppWidgetView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.日历.getCode()) {
                ClockCalendarView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.快捷方式.getCode()) {
                ShortcutsView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.风扇.getCode()) {
                FanView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.木鱼.getCode()) {
                WoodenDrumView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.应用跳转.getCode()) {
                OneShortcusView.updateSmallAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.滚动相册.getCode()) {
                SlidePhotoView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.黑胶照片.getCode()) {
                RotatingPhotoView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.生日倒计时.getCode()) {
                CountDownView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.恋爱纪念日.getCode()) {
                LoveDayView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.答案之书.getCode()) {
                AnswersBook.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId,0);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.烧香.getCode()) {
                BurningIncenseView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.打工人日历.getCode()) {
                WorkDayView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.小号墙纸.getCode()) {
                SmallPictureView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.中号墙纸.getCode()) {
                MiddlePictureView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.电子吧唧.getCode()||
                    appWidgetIdInfo.getType() == EnumSubWidgetType.心形吧唧.getCode()
            ) {
                // 电子吧唧 and 心形吧唧 are two types that share BajiView as their updater.
                BajiView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.动态墙纸.getCode()) {
                AnimateWallpaperView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.应援棒.getCode()) {
                LightStickView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.ios生态面板.getCode()) {
                IosPanelView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.太空人表盘.getCode()) {
                SpaceManView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.ios太空大表盘.getCode()) {
                IosPanelLargeView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.苹果手表.getCode()) {
                AppleWatchView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.计数器.getCode()) {
                CounterView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.恋爱纪念日全背景.getCode()) {
                CommemorationDayView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.计划表.getCode()) {
                ToDoView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.巴斯电量.getCode()) {
                BussBatteryView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.ios拟态日历.getCode()) {
                MimicryCalendarView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.ios拟态风扇.getCode()) {
                MimicryFanView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.打卡.getCode()) {
                ClockInView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.游戏快捷方式.getCode()) {
                GameShortcutsView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.无交互计划表.getCode()) {
                TodoListView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.点击换图.getCode()) {
                ChangeImageView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.语音组件.getCode()) {
                VoicePlayView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.透明背景.getCode()) {
                TransBgView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.新型倒计时.getCode()) {
                NewCountDownView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.控制面板.getCode()) {
                ControlPanelView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.时间变换.getCode()) {
                TimeChangeView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.换图电量.getCode()) {
                BatteryChangeBgView.updateAppWidget(GlobalApp.getContext(),appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.拍立得.getCode()) {
                PailideView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.应用跳转换图.getCode()) {
                AppJumpView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.状态栏组件.getCode()) {
                StatusbarView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.换图纪念日.getCode()) {
                ChangeImageCountDownView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.新型快捷方式.getCode()) {
                NewShortcutsView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            } else if (appWidgetIdInfo.getType() == EnumSubWidgetType.文件夹.getCode()) {
                FolderView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.星期日历.getCode()) {
                WeekCountView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.视频播放.getCode()) {
                VideoPlayView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.红包助手组件.getCode()) {
                RedPocketView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.红包二维码.getCode()) {
                RedPacketQrView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.红包弹窗二维码.getCode()) {
                QrWindowView.updateAppWidget(GlobalApp.getContext(), appWidgetManager, appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.信息面板.getCode()) {
                XPanel.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.闹钟组件.getCode()) {
                ClockSoundView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.微博热搜.getCode()) {
                WeiboView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }else if (appWidgetIdInfo.getType() == EnumSubWidgetType.贴纸.getCode()) {
                StickerView.updateAppWidget(GlobalApp.getContext(),appWidgetManager,appWidgetId);
            }

        } catch (Throwable e) {
            // Catching Throwable also absorbs errors thrown by the view updaters, so a failing
            // widget never propagates to the caller or to the thread that runs the update.
            e.printStackTrace();
        }

    }


    /**
     * Tears down any earlier registration before creating a new one, and the order matters.
     * registerCountStepSensor replaces stepCounterListener with a new object, so the old listener
     * has to be removed while the field still points to it; otherwise it would keep receiving step
     * events with no reference left to remove it.
     */
    public static void registerWidgetReceiver() {
        Logger.log("arthur", "注册组件广播接收器");
        try {
            // Unregistering a receiver that is not currently registered throws
            // IllegalArgumentException. That is expected on the first call, and the surrounding
            // try absorbs it.
            GlobalApp.getContext().unregisterReceiver(widgetReceiver);
            GlobalApp.getContext().getContentResolver().unregisterContentObserver(brightnessObserver);
            if(GlobalApp.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
                // On the very first call sensorManager is still null, so this line throws. Because
                // it sits in the first try, the failure does not stop the registration below.
                sensorManager.unregisterListener(stepCounterListener);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The step listener is registered first, then the brightness observer, then the
            // receiver. All three share this try, so an exception in one skips the ones after it.
            registerCountStepSensor();

            /*************针对亮度变化的做处理******/
            GlobalApp.getContext().getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                    true, brightnessObserver);
            /************************************/
            // From Android 14 a receiver of the app's own actions must say who may send to it.
            if (Build.VERSION.SDK_INT >= 33) {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app's own identity
                // and from the system. That covers the PendingIntent clicks built above as well as
                // the battery, time, Wi-Fi and Bluetooth actions in the filter.
                GlobalApp.getContext().registerReceiver(widgetReceiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            } else {
                GlobalApp.getContext().registerReceiver(widgetReceiver,getIntentFilter());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws three widget types when the system brightness setting changes. 苹果手表 widgets go
     * through their light-only updater, while 巴斯电量 and 信息面板 widgets get a full update.
     */
    private static class BrightnessObserver extends ContentObserver {
        public BrightnessObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // The observer is registered with descendants included, so the URI is compared to make
            // sure only a brightness change triggers the redraws.
            if (uri.equals(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS))) {
                //灯光更新
                List<AppWidgetIdInfo> deviceList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.苹果手表.getCode());
                // A null or empty list means no widget of that type is stored, and nothing is
                // redrawn for it. Each widget found is redrawn by its stored id.
                if(deviceList!=null&&deviceList.size() > 0){
                    for(AppWidgetIdInfo device:deviceList){
                        AppleWatchView.updateAppWidgetLight(
                                GlobalApp.getContext(),
                                AppWidgetManager.getInstance(GlobalApp.getContext()),
                                device.getWidgetId());
                    }
                }
                List<AppWidgetIdInfo> appWidgetList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.巴斯电量.getCode());
                if(appWidgetList!=null&&appWidgetList.size() > 0){
                    for(AppWidgetIdInfo device:appWidgetList){
                        BussBatteryView.updateAppWidget(
                                GlobalApp.getContext(),
                                AppWidgetManager.getInstance(GlobalApp.getContext()),
                                device.getWidgetId());
                    }
                }

                List<AppWidgetIdInfo> transBgList = AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.信息面板.getCode());
                if(transBgList!=null&&transBgList.size() > 0){
                    for(AppWidgetIdInfo device:transBgList){
                        XPanel.updateAppWidget(
                                GlobalApp.getContext(),
                                AppWidgetManager.getInstance(GlobalApp.getContext()),
                                device.getWidgetId());
                    }
                }

                Logger.log("Brightness", "观察Screen Brightness: ");
            }
        }
    }

    /**
     * The handler is bound to the main looper, so onChange runs on the main thread, including its
     * database queries. A single shared instance lets the register and unregister methods refer to
     * the same observer.
     */
    static BrightnessObserver brightnessObserver = new BrightnessObserver(new Handler(Looper.getMainLooper()));


    /**
     * Mirrors the teardown in registerWidgetReceiver and also zeroes both step keys, so the next
     * registration takes its first sensor reading as the new baseline. All the steps share one
     * try, so an exception from the receiver step skips the observer and sensor steps that follow
     * it.
     */
    public static void unregisterWidgetReceiver() {
        try {
            GlobalApp.getContext().unregisterReceiver(widgetReceiver);
            GlobalApp.getContext().getContentResolver().unregisterContentObserver(brightnessObserver);
            if(GlobalApp.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
                sensorManager.unregisterListener(stepCounterListener);
                PrefsUtil.putInt(WidgetUtil.KEY_INIT_COUNT_STEPS,0);
                PrefsUtil.putInt(WidgetUtil.KEY_CURRENT_COUNT_STEPS,0);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Clears key_my_widget_id, then shows the course dialog unless key_widget_course_never_show is
     * true. Confirming the dialog plays the course video, and cancelling does nothing. The toast
     * appears in every case, alongside the dialog when the dialog is shown.
     */
    public static void showSuccessDialog(Activity activity ,int id){
        //清空默认数据
        PrefsUtil.putString("key_my_widget_id", null);
        if(!PrefsUtil.getBoolean("key_widget_course_never_show",false)) {
            new WidgetCourseDialog(activity, id, new WidgetCourseDialog.ConfirmCallback<String>() {
                @Override
                public void onSure() {
                    playCourse(activity);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
        Toast.makeText(activity, "已保存至我的组件", Toast.LENGTH_SHORT).show();

    }

    /**
     * 计步器
     * 如要了解当前一天的步数，需要通过此计步器的TYPE_STEP_COUNTER 得到 SensorEvent中的 values[0]来获取从开机到现在的步数
     * 不是当前的步数 如果要了解当前一天的步数需要设置一个初始的步数和当前的步数
     * val current() = step - init
     */
    public static void registerCountStepSensor(){
        // Replaces the three static sensor fields on every call. The fields are set whether or not
        // the device has a step counter, but the listener is registered only when it does; the
        // unregister paths test the same feature before touching the listener.
        sensorManager = (SensorManager) GlobalApp.getContext().getSystemService(Context.SENSOR_SERVICE);
        stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        stepCounterListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                Logger.log("当前总步数", event.values[0]+"");
                // TYPE_STEP_COUNTER reports steps since the last boot as a float. The baseline is
                // reset when none is stored (0) or when the reading falls below it, which is how a
                // reboot shows up. Example: with baseline 5000, a reading of 5230 stores 230 as
                // the current count; after a reboot a reading of 12 is below 5000, so 12 becomes
                // the baseline and the current count is 0.
                if(PrefsUtil.getInt(WidgetUtil.KEY_INIT_COUNT_STEPS)==0
                        || (int)event.values[0] < PrefsUtil.getInt(WidgetUtil.KEY_INIT_COUNT_STEPS)){
                    PrefsUtil.putInt(WidgetUtil.KEY_INIT_COUNT_STEPS,(int)event.values[0]);
                }
                Logger.log("初始化时步数", PrefsUtil.getInt(WidgetUtil.KEY_INIT_COUNT_STEPS)+"");
                PrefsUtil.putInt(WidgetUtil.KEY_CURRENT_COUNT_STEPS,(int)event.values[0] - PrefsUtil.getInt(WidgetUtil.KEY_INIT_COUNT_STEPS));

                // Every sensor event redraws all stored 巴斯电量, 透明背景 and 控制面板 widgets, querying the
                // database once per type. An empty or null list skips that type.
                List<AppWidgetIdInfo> bussList =  AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.巴斯电量.getCode());
                if(bussList!=null&&bussList.size()>0){
                    for(AppWidgetIdInfo appWidgetInfo:bussList){
                        BussBatteryView.updateAppWidget(GlobalApp.getContext(),
                                AppWidgetManager.getInstance(GlobalApp.getContext()),
                                appWidgetInfo.getWidgetId());
                    }
                }

                List<AppWidgetIdInfo> transBgList =  AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.透明背景.getCode());
                if(transBgList!=null&&transBgList.size()>0){
                    for(AppWidgetIdInfo appWidgetInfo:transBgList){
                        TransBgView.updateAppWidget(GlobalApp.getContext(),
                                AppWidgetManager.getInstance(GlobalApp.getContext()),
                                appWidgetInfo.getWidgetId());
                    }
                }


                List<AppWidgetIdInfo> controlList =  AppWidgetDatabase.getInstance().getWidgetDao().selectListBySubWidgetType(EnumSubWidgetType.控制面板.getCode());
                if(controlList!=null&&controlList.size()>0){
                    for(AppWidgetIdInfo appWidgetInfo:controlList){
                        ControlPanelView.updateAppWidget(GlobalApp.getContext(),
                                AppWidgetManager.getInstance(GlobalApp.getContext()),
                                appWidgetInfo.getWidgetId());
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        // 手机中是否拥有计步传感器
        if(GlobalApp.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)){
            Logger.log("arthur","注册计步器");
            // SENSOR_DELAY_FASTEST asks for events as soon as they are available. The step counter
            // reports only when its count changes, so events follow actual steps.
            sensorManager.registerListener(stepCounterListener,stepCounter,SensorManager.SENSOR_DELAY_FASTEST);
        }
    }


    /**
     * Preference keys shared through PrefsUtil with other code. The two step keys are written by
     * the sensor listener above and zeroed by unregisterWidgetReceiver.
     */
    public static final String KEY_HAS_DATE_CHANGE = "key_has_date_change";
    public static final String KEY_PET_TOAST_HAS_SHOW = "key_pet_toast_has_show";
    public static final String KEY_PET_NEXT_DAY = "key_pet_next_day";
    /**
     * Raw sensor reading taken as the baseline; 0 means no baseline is stored yet.
     */
    public static final String KEY_INIT_COUNT_STEPS = "key_init_count_steps";
    /**
     * Steps since the baseline, that is, the latest reading minus the value stored under
     * KEY_INIT_COUNT_STEPS.
     */
    public static final String KEY_CURRENT_COUNT_STEPS = "key_current_count_steps";



}
