package ringtone;

import android.content.Context;
import android.net.Uri;
import app.ringtone.ConfigManager;
import com.android.theme.xiu.core.ringtone.RingInfo;

/**
 * Registers an audio file in MediaStore so that it can be given to a contact or the system as a
 * ringtone.
 */
public class RingtoneUriHelper {

    /**
     * The MediaStore URI of ringInfo's file (inserted when needed); null when that fails.
     */
    public static Uri insertRingtone(Context context, RingInfo ringInfo, boolean asRingtone) {
        return ConfigManager.getRingUri(context, ringInfo, asRingtone);
    }
}
