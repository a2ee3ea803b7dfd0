package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.theme.xiu.app.GlobalApp;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device identifiers. Each lookup that is not allowed (no phone-state permission, Android 10 and
 * later for the IMEI) or fails gives an empty string, so callers fall through to their next source.
 */
public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";
            }
            TelephonyManager tm = telephony();
            if (tm == null) {
                return "";
            }
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The Android id (Settings.Secure.ANDROID_ID).
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        try {
            Context context = GlobalApp.getContext();
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The name of the SIM's operator (中国移动, CHINA UNICOM, ...).
     */
    public static String getOperatorName() {
        try {
            TelephonyManager tm = telephony();
            String name = tm == null ? null : tm.getSimOperatorName();
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * A new random id, for devices that give no OAID: 32 hex digits.
     */
    public static String generateUdid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The Wi-Fi MAC address (aa:bb:cc:dd:ee:ff), or an empty string when the system hides it
     * (it answers 02:00:00:00:00:00 from Android 6 on) or there is no Wi-Fi interface.
     */
    public static String getDeviceMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                String value = sb.toString();
                return "02:00:00:00:00:00".equals(value) ? "" : value;
            }
        } catch (Throwable e) {
            // no readable interface
        }
        return "";
    }

    private static TelephonyManager telephony() {
        Context context = GlobalApp.getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
