/*
 * Source of the currently configured ringtone as a RingInfo.
 */
package app.ringtone;

import com.android.theme.xiu.core.ringtone.RingInfo;

public interface RingtoneProvider {
    RingInfo getCurrentRingtone();
}
