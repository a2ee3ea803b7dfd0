package com.android.theme.xiu.core.keeplive;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.charge.ChargeVideoActivity;
import com.android.theme.xiu.app.chargeefect.ChargeEffectActivity;
import com.android.theme.xiu.core.phone.CallStateListener;

import app.deskpet.DeskPetWindow;
import app.util2.FileUtils2;
import app.util2.StoragePaths;
import audio.AudioPlayer;
import prefs.PrefsUtil;
import show.WeChatNotifier;
import util.Logger;

/**
 * The app's long-running service. While it runs it follows the call state (CallStateListener puts
 * the call-show video over an incoming call), opens the charge screen when power is connected,
 * keeps the desk pet on screen, and looks every second at which app came to the front (usage
 * access) to put the WeChat/QQ skin behind the chat. Callers start it after setting one of those
 * (start, enableAndStart), ask it to read the settings again (refresh, refreshLockScreen,
 * startCheckSkinService) and stop it when nothing needs it. Nothing in the app draws a lock screen,
 * so a lock-screen change only starts it. The system restarts it after killing it.
 */
public class MainService extends Service {

    private static final String TAG = "MainService";

    public static final String ACTION_REFRESH = "com.elbelix.xiu.action.REFRESH";
    public static final String ACTION_REFRESH_LOCK_SCREEN = "com.elbelix.xiu.action.REFRESH_LOCK_SCREEN";
    public static final String ACTION_CHECK_SKIN = "com.elbelix.xiu.action.CHECK_SKIN";

    /** Sent by the desk pet screens (SelectPetActivity, PetSettingActivity). */
    public static final String ACTION_OPEN_DESK_PET = "com.bz.xiu.OPEN_DESK_PET";
    public static final String ACTION_CLOSE_DESK_PET = "com.bz.xiu.CLOSE_DESK_PET";
    /** The local broadcast ChargeVideoActivity and ChargeEffectActivity close on. */
    public static final String ACTION_CLOSE_CHARGE = "close.charge.video";

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static final long SKIN_CHECK_INTERVAL = 1000L;
    /** How far back the usage events are read for the app that came to the front last. */
    private static final long SKIN_CHECK_WINDOW = 10 * SKIN_CHECK_INTERVAL;

    private static volatile boolean running;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallStateListener callStateListener;
    private boolean checkingSkin;
    /** The app last seen coming to the front. */
    private String foregroundPackage;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                onPowerConnected();
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CLOSE_CHARGE));
            } else if (ACTION_OPEN_DESK_PET.equals(action)) {
                refreshDeskPet();
            } else if (ACTION_CLOSE_DESK_PET.equals(action)) {
                DeskPetWindow.getInstance().dismiss();
            }
        }
    };

    private final Runnable skinCheck = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
            handler.postDelayed(this, SKIN_CHECK_INTERVAL);
        }
    };

    /** Starts the service once the user has set something that needs it. */
    public static void enableAndStart() {
        start(GlobalApp.getContext());
    }

    public static void start() {
        start(GlobalApp.getContext());
    }

    public static void start(Context context) {
        send(context, null);
    }

    /** Starts the keep-alive service 5 s after the main screen opens. */
    public static void startKeepAlive(Context context) {
        send(context, null);
    }

    /** Starts the service again if it was killed. */
    public static void ensureRunning() {
        if (!running) {
            send(GlobalApp.getContext(), null);
        }
    }

    /** The skin files changed (set or removed): the service reads them again. */
    public static void refresh(Context context) {
        send(context, ACTION_REFRESH);
    }

    /** The lock-screen setting changed. */
    public static void refreshLockScreen() {
        send(GlobalApp.getContext(), ACTION_REFRESH_LOCK_SCREEN);
    }

    /** A WeChat/QQ skin was just set: the service starts looking for the chat app. */
    public static void startCheckSkinService(Context context) {
        send(context, ACTION_CHECK_SKIN);
    }

    public static void stop() {
        Context context = GlobalApp.getContext();
        if (context != null) {
            context.stopService(new Intent(context, MainService.class));
        }
    }

    private static void send(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainService.class);
        if (action != null) {
            intent.setAction(action);
        }
        try {
            context.startService(intent);
        } catch (Exception e) {
            // Android 8+ refuses to start services while the app is in the background.
            Logger.e(TAG, "start failed: " + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        callStateListener = new CallStateListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(ACTION_OPEN_DESK_PET);
        filter.addAction(ACTION_CLOSE_DESK_PET);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        Logger.d(TAG, "onStartCommand " + action);
        // again on each start: the phone permission may have been granted since
        callStateListener.registerListener();
        refreshDeskPet();
        refreshSkinCheck();
        return START_STICKY;
    }

    /** Shows the desk pet while it is switched on, and takes it down when it is off. */
    private void refreshDeskPet() {
        if (PrefsUtil.getBoolean("sp_enable_select_pet", false)) {
            if (DeskPetWindow.getInstance().initialize(this, true)) {
                DeskPetWindow.getInstance().show(TAG);
            }
        } else {
            DeskPetWindow.getInstance().dismiss();
        }
    }

    /** The skin set for the app, "" when none is set, it is switched off or its file is gone. */
    private String skinFor(String packageName) {
        String path = "";
        if (WECHAT_PACKAGE.equals(packageName) && PrefsUtil.getBoolean("sp_enable_wechat_skin", true)) {
            path = FileUtils2.getWeChatSkinPath(this);
        } else if (QQ_PACKAGE.equals(packageName) && PrefsUtil.getBoolean("sp_enable_qq_skin", true)) {
            path = FileUtils2.getQqSkinPath(this);
        }
        return FileUtils2.isValidFile(path) ? path : "";
    }

    /**
     * Puts the skin for the app in front up again from the settings (a skin set, changed or
     * removed), and looks for the chat apps while a skin is set for one of them.
     */
    private void refreshSkinCheck() {
        showSkinFor(foregroundPackage);
        boolean skinSet = !TextUtils.isEmpty(skinFor(WECHAT_PACKAGE)) || !TextUtils.isEmpty(skinFor(QQ_PACKAGE));
        if (skinSet && !checkingSkin) {
            checkingSkin = true;
            handler.post(skinCheck);
        } else if (!skinSet && checkingSkin) {
            checkingSkin = false;
            handler.removeCallbacks(skinCheck);
        }
    }

    /**
     * Reads the recent usage events (needs usage access): when another app came to the front, the
     * skin set for it goes up behind it, or the skin on screen comes down.
     */
    private void checkForegroundApp() {
        UsageStatsManager usageStats = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usageStats.queryEvents(now - SKIN_CHECK_WINDOW, now);
        String top = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        if (top == null || top.equals(foregroundPackage)) {
            return;
        }
        foregroundPackage = top;
        showSkinFor(top);
    }

    /** The skin set for the app goes up behind it at the opacity set, or the skin on screen comes down. */
    private void showSkinFor(String packageName) {
        String skin = skinFor(packageName);
        if (TextUtils.isEmpty(skin)) {
            WeChatNotifier.getInstance().dismiss();
        } else {
            String transparencyKey = WECHAT_PACKAGE.equals(packageName) ? "data_wechat_transparency" : "data_qq_transparency";
            WeChatNotifier.getInstance().show(this, skin, PrefsUtil.getInt(transparencyKey, 40) / 100f);
        }
    }

    /**
     * Power connected: the charge video set (ChargeVideoActivity), else the charge effect whose
     * cover was downloaded (ChargeEffectActivity), while the charge switch is on; and the charge
     * prompt sound while the sound switches are on.
     */
    private void onPowerConnected() {
        if (PrefsUtil.getBoolean("sp_enable_charge_effct", true)) {
            String video = FileUtils2.getChargePath(this);
            if (FileUtils2.isValidFile(video)) {
                ChargeVideoActivity.launch(this, video);
            } else if (FileUtils2.isValidFile(FileUtils2.getChargeVideoPath(this))) {
                ChargeEffectActivity.launch(this);
            }
        }
        String sound = StoragePaths.getChargeSoundPath(this);
        if (PrefsUtil.getBoolean("sp_enable_sound", true) && PrefsUtil.getBoolean("sp_enable_charge_sound", true)
                && FileUtils2.isValidFile(sound)) {
            try {
                AudioPlayer.getInstance().play(sound, null);
            } catch (Exception e) {
                Logger.e(TAG, "charge sound: " + e);
            }
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        checkingSkin = false;
        handler.removeCallbacks(skinCheck);
        WeChatNotifier.getInstance().dismiss();
        DeskPetWindow.getInstance().dismiss();
        unregisterReceiver(receiver);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
