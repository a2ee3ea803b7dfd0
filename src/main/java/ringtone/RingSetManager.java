package ringtone;

import android.app.Activity;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.galmevio.base.core.localring.LocalRingInfo;

import java.io.File;

import app.callback.RingSelectListener;
import app.util2.ThreadUtils;
import util.Logger;

/**
 * Sets a ring file on the device as a system sound. The type is RingtoneManager's: 1 ringtone,
 * 2 notification, 4 alarm. The file goes into the media store first; the listener hears, on the
 * main thread, the file path and whether it worked.
 */
public class RingSetManager {

    private static final RingSetManager instance = new RingSetManager();

    public static RingSetManager getInstance() {
        return instance;
    }

    private RingSetManager() {
    }

    public void setRing(Activity activity, int type, LocalRingInfo ringInfo, RingSelectListener listener) {
        ThreadUtils.execute(() -> {
            boolean success = apply(activity, type, ringInfo);
            String path = ringInfo == null ? null : ringInfo.getFilePath();
            ThreadUtils.runOnUiThread(() -> {
                if (listener != null) {
                    listener.onRingSelected(null, path, success);
                }
            });
        });
    }

    static boolean apply(Activity activity, int type, LocalRingInfo ringInfo) {
        try {
            if (activity == null || ringInfo == null || ringInfo.getFilePath() == null) {
                return false;
            }
            File file = new File(ringInfo.getFilePath());
            if (!file.exists()) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
            values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
            Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
            return true;
        } catch (Throwable e) {
            Logger.debug("ring", "setRing failed: " + e);
            return false;
        }
    }
}
