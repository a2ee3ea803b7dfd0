package ringtone;

import android.content.Context;
import app.ringtone.DefaultRingtoneManager;
import com.android.theme.xiu.core.ringtone.RingInfo;

/**
 * Makes an audio file the phone's default ringtone.
 */
public class RingtoneSetter {
    private final Context context;

    public RingtoneSetter(Context context) {
        this.context = context;
    }

    /**
     * True when the system ringtone now points at ringInfo's file.
     */
    public boolean setDefaultRingtone(RingInfo ringInfo) {
        if (context == null || ringInfo == null) {
            return false;
        }
        return new DefaultRingtoneManager(context).setRingtone(ringInfo);
    }
}
