package com.android.theme.xiu.core.daemon.notify;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.android.theme.xiu.core.keeplive.MainService;

import java.io.File;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import audio.AudioPlayer;
import prefs.PrefsUtil;
import util.Logger;

/**
 * The app's notification listener. Once the user grants notification access the system keeps it
 * bound, which keeps the app's process alive for the call show and the live wallpaper;
 * NotifyListenerHelper restarts it when the binding is lost. A notification posted by WeChat or
 * QQ plays the prompt sound the user set (sound.mp3, written by the sound screens) while the sound
 * switches for that app are on; the notifications' content is not read.
 */
public class NotifyMonitorService extends NotificationListenerService {

    private static final String TAG = "NotifyMonitorService";

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Logger.d(TAG, "listener connected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Logger.d(TAG, "listener disconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        boolean wanted = MainService.WECHAT_PACKAGE.equals(packageName) && PrefsUtil.getBoolean("sp_enable_wx_sound", false)
                || MainService.QQ_PACKAGE.equals(packageName) && PrefsUtil.getBoolean("sp_enable_qq_sound", false);
        String sound = StoragePaths.getSoundDir(this) + File.separator + "sound.mp3";
        if (wanted && PrefsUtil.getBoolean("sp_enable_sound", true) && FileUtils2.isValidFile(sound)) {
            try {
                AudioPlayer.getInstance().play(sound, null);
            } catch (Exception e) {
                Logger.e(TAG, "prompt sound: " + e);
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
