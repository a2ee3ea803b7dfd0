/*
 * Sets a ringtone URI as the phone's default ringtone, then copies it into vendor-specific
 * second-SIM settings chosen by brand and manufacturer. setRingtone resolves a RingInfo to a URI
 * through ConfigManager and delegates to setRingtoneUri. A null URI or a failure of the primary
 * write gives false; once that write succeeds, vendor-side errors are only printed and the result
 * is true.
 */
package app.ringtone;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.core.ringtone.RingInfo;

import util.Logger;

public class RingtoneSetter implements RingtoneWriter {
    private DeviceInfoBase deviceInfo;
    private Context context;

    public RingtoneSetter(DeviceInfoBase deviceInfo, Context context) {
        this.deviceInfo = deviceInfo;
        this.context = context;
    }

    // Reads the second-SIM ringtone type from Huawei's RingtoneManagerEx; 8 when the class is absent.
    private static int getHuaweiRingtoneType() {
        // If the Huawei class loads but the field is missing or not an Integer, value stays 0 and
        // 0 is returned, not 8.
        int value = 0;
        int type = 8;
        try {
            // ReflectionUtil turns a missing field into null, so only a missing class reaches the
            // catch below.
            Object fieldValue = ReflectionUtil.getFieldValue(Class.forName("com.huawei.android.media.RingtoneManagerEx"), "TYPE_RINGTONE2", Class.forName("com.huawei.android.media.RingtoneManagerEx").getInterfaces());
            if (fieldValue instanceof Integer) {
                value = ((Integer) fieldValue).intValue();
            }
            type = value;
        } catch (ClassNotFoundException e) {
        }
        return type;
    }

    @Override
    public boolean setRingtone(RingInfo ringInfo) {
        Uri u = ConfigManager.getRingUri(this.context, ringInfo, true);
        return setRingtoneUri(u);
    }

    public boolean setRingtoneUri(Uri uri) {
        try {
            Logger.debug("dddddd", "queryRingtone uri:" + uri);
            if (uri == null) {
                return false;
            }
            // Type 1 is RingtoneManager.TYPE_RINGTONE; it is written before any vendor key, and a
            // failure here reaches the outer catch and returns false.
            RingtoneManager.setActualDefaultRingtoneUri(this.context, 1, uri);
            // Vendor-specific settings keys for the second SIM slot's ringtone
            try {
                // Matching ignores case, so a brand of "Samsung" writes ringtone_2; a null brand
                // throws inside this try, is printed, and the Huawei step still runs.
                if (this.deviceInfo.getBrand().equalsIgnoreCase("vivo")) {
                    Settings.System.putString(this.context.getContentResolver(), "ringtone_sim2", uri.toString());
                } else if (this.deviceInfo.getBrand().equalsIgnoreCase("oppo")) {
                    Settings.System.putString(this.context.getContentResolver(), "ringtone_sim2", uri.toString());
                } else if (this.deviceInfo.getBrand().equalsIgnoreCase("samsung")) {
                    Settings.System.putString(this.context.getContentResolver(), "ringtone_2", uri.toString());
                } else if (this.deviceInfo.getBrand().equalsIgnoreCase("tct")) {
                    Settings.System.putString(this.context.getContentResolver(), "ringtone_2", uri.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Checked by manufacturer rather than brand, so Huawei or Honor devices write
                // ringtone2 and also set the type from getHuaweiRingtoneType.
                if (this.deviceInfo.getManufacturer().equalsIgnoreCase("huawei") || this.deviceInfo.getManufacturer().equalsIgnoreCase("honor")) {
                    try {
                        Settings.System.putString(this.context.getContentResolver(), "ringtone2", uri.toString());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(this.context, getHuaweiRingtoneType(), uri);
                        return true;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return true;
                    }
                }
                return true;
            } catch (Exception e4) {
                e4.printStackTrace();
                return true;
            }
        } catch (Exception e5) {
            Logger.e("devlog", RingtoneSetter.class.getSimpleName(), e5);
            return false;
        }
    }
}
