/*
 * Reads the actual default ringtone URI for the type ConfigManager resolves from the name
 * TYPE_RINGTONE, then has ConfigManager.queryRingInfo build the RingInfo; exceptions reach the
 * caller.
 */
package app.ringtone;

import android.content.Context;
import android.media.RingtoneManager;

import com.android.theme.xiu.core.ringtone.RingInfo;

public class SystemRingtoneProvider implements RingtoneProvider {
    private Context context;

    public SystemRingtoneProvider(Context context) {
        this.context = context;
    }

    @Override
    public RingInfo getCurrentRingtone() {
        return ConfigManager.queryRingInfo(context, RingtoneManager.getActualDefaultRingtoneUri(context, ConfigManager.getTypeValue("TYPE_RINGTONE")));
    }
}
