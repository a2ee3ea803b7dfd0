package device;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.android.theme.xiu.app.GlobalApp;

import app.permission2.DeviceUtils2;

/**
 * How the call-show set flow must go on this phone: the vendor ROM, the Android level and the
 * phone permissions already held.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return DeviceUtils2.isHuawei();
    }

    public static boolean isOppo() {
        return DeviceUtils2.isOppo();
    }

    public static boolean isVivo() {
        return DeviceUtils2.isVivo();
    }

    public static String getRomVersion() {
        return DeviceUtils2.getRomVersion();
    }

    /**
     * From Android 10 the call show plays the video's own sound through the contact ringtone, and
     * the video is also copied to the album.
     */
    public static boolean isNewCallShowMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * HarmonyOS NEXT only lets the system settings page set a call show or wallpaper.
     */
    public static boolean isSystemSetMode() {
        return DeviceUtils2.isHarmonyOsNext();
    }

    public static boolean needPhoneStatePermission() {
        return !isGranted(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasCallLogAccess() {
        return isGranted(Manifest.permission.READ_CALL_LOG);
    }

    /**
     * MIUI asks for the runtime permissions at once, without the explanation dialog first.
     */
    public static boolean requestPermissionsDirectly() {
        return DeviceUtils2.isMiui();
    }

    /**
     * From Android 13 the old storage permissions are never granted, so they are not asked for.
     */
    public static boolean skipStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * The guide over the accessibility settings is drawn for the big vendor ROMs only.
     */
    public static boolean supportsAccessibilityGuide() {
        return DeviceUtils2.isCustomRom();
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(GlobalApp.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
