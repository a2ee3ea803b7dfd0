/*
 * Applies a RingInfo as ringtone, returning whether it succeeded.
 */
package app.ringtone;

import com.android.theme.xiu.core.ringtone.RingInfo;

public interface RingtoneWriter {
    boolean setRingtone(RingInfo ringInfo);
}
