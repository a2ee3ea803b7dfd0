/*
 * Reads and writes the device ringtone while absorbing failures: reads go through
 * SystemRingtoneProvider, and writes go through a RingtoneSetter built from the current Build
 * model, manufacturer and brand. Errors are logged under the "devlog" tag and turned into null or
 * false instead of propagating.
 */
package app.ringtone;

import android.content.Context;
import android.os.Build;

import com.android.theme.xiu.core.ringtone.RingInfo;

import java.io.File;

import util.Logger;

public class DefaultRingtoneManager implements RingtoneProvider, RingtoneWriter {
    private Context context;

    public DefaultRingtoneManager(Context context) {
        this.context = context;
    }

    @Override
    public RingInfo getCurrentRingtone() {
        // Stays null when the provider throws, so callers must handle a null result.
        RingInfo ringInfo = null;
        try {
            ringInfo = new SystemRingtoneProvider(this.context).getCurrentRingtone();
        } catch (Exception e) {
            Logger.e("devlog", DefaultRingtoneManager.class.getSimpleName(), e);
        }
        return ringInfo;
    }

    @Override
    public boolean setRingtone(RingInfo ringInfo) {
        boolean result;
        boolean success = false;
        try {
            // True only when the file at the ring's path exists and RingtoneSetter reports
            // success; a missing file, a null ringInfo or path, or any thrown exception yields
            // false.
            if (new File(ringInfo.getPath()).exists()) {
                DeviceInfo deviceInfo = new DeviceInfo(Build.MODEL, Build.MANUFACTURER, Build.BRAND);
                boolean applied = new RingtoneSetter(deviceInfo, this.context).setRingtone(ringInfo);
                if (applied) {
                    result = applied;
                    success = result;
                } else {
                    success = applied;
                }
            }
        } catch (Exception e) {
            result = success;
            Logger.e("devlog", DefaultRingtoneManager.class.getSimpleName(), e);
            success = result;
        }
        return success;
    }
}
