/*
 * Checks whether vendor device-ID support is available and reads the OAID, passing both jobs to
 * the VendorSettingsLauncher singleton.
 */
package oaid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {

    private static Method currentApplicationMethod;

    public static final boolean isSupported() {
        Context context = null;
        try {
            // The application Context is fetched by reflection on
            // ActivityThread.currentApplication, a static method invoked with null; the Method is
            // cached after the first lookup.
            if (currentApplicationMethod == null) {
                Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");
                currentApplicationMethod = activityThreadClz.getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }

        // Any reflection failure is logged and leaves context null, which reports unsupported.
        if (context == null) {
            return false;
        }
        return VendorSettingsLauncher.getInstance().checkSupported(context, false);
    }
    public static String getOaid(Context context) {
        VendorSettingsLauncher launcherInstance = VendorSettingsLauncher.getInstance();
        return launcherInstance.getId(context.getApplicationContext(), launcherInstance.oaidType);
    }
}
