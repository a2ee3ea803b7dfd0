package com.android.theme.xiu.core.keeplive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.android.theme.xiu.app.GlobalApp;

import prefs.PrefsUtil;
import util.Logger;

/**
 * The app's long-running service. While it runs the process stays up, so the call show, the
 * WeChat/QQ skin and the lock screen can appear when their moment comes. Callers start it after
 * setting one of those (enableAndStart), ask it to look at the settings again (refresh,
 * refreshLockScreen, startCheckSkinService) and stop it when nothing needs it. The system restarts it
 * after killing it.
 */
public class MainService extends Service {

    private static final String TAG = "MainService";

    /** Set once the user has set something that needs the service; cleared by stop(). */
    public static final String KEY_ENABLED = "sp_main_service_enabled";

    public static final String ACTION_REFRESH = "com.elbelix.xiu.action.REFRESH";
    public static final String ACTION_REFRESH_LOCK_SCREEN = "com.elbelix.xiu.action.REFRESH_LOCK_SCREEN";
    public static final String ACTION_CHECK_SKIN = "com.elbelix.xiu.action.CHECK_SKIN";

    private static volatile boolean running;

    /** Marks the service as needed and starts it. */
    public static void enableAndStart() {
        PrefsUtil.putBoolean(KEY_ENABLED, true);
        start(GlobalApp.getContext());
    }

    public static void start() {
        start(GlobalApp.getContext());
    }

    public static void start(Context context) {
        send(context, null);
    }

    /** Starts the service 5 s after the main screen opens, if something set earlier needs it. */
    public static void startKeepAlive(Context context) {
        if (PrefsUtil.getBoolean(KEY_ENABLED)) {
            start(context);
        }
    }

    /** Starts the service again if it is needed and was killed. */
    public static void ensureRunning() {
        if (!running && PrefsUtil.getBoolean(KEY_ENABLED)) {
            start(GlobalApp.getContext());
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

    /** A WeChat/QQ skin was just set: the service checks it is in place. */
    public static void startCheckSkinService(Context context) {
        send(context, ACTION_CHECK_SKIN);
    }

    public static void stop() {
        PrefsUtil.putBoolean(KEY_ENABLED, false);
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
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        Logger.d(TAG, "onStartCommand " + action);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
