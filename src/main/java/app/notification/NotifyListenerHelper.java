/*
 * Helpers for the app's notification listener: one checks whether a package is among the packages
 * with an enabled notification listener, the other switches the NotifyMonitorService component off
 * and then on again.
 */
package app.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import util.Logger;

import com.android.theme.xiu.core.daemon.notify.NotifyMonitorService;

public class NotifyListenerHelper {

    /**
     * 判断指定包名的通知栏监听服务是否已开启
     *
     * @return true 为已开启<br/>
     * false 表示没在开启
     */
    public static boolean isListenerPackageEnabled(final Context context, String pkgName) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(pkgName);
    }

    /**
     * 重启通知栏监听服务
     */
    public static void restartNotifyMonitor(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, NotifyMonitorService.class);
            // Disabling before enabling leaves the component enabled at the end; DONT_KILL_APP
            // keeps the app's process running while its component state changes.
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            // Any failure is only logged, so callers get no signal that the restart did not
            // happen.
            Logger.e("rowan", NotifyListenerHelper.class.getSimpleName(), e);
        }
    }
}
