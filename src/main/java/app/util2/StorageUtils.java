package app.util2;

import android.content.Context;
import android.media.AudioManager;

import com.android.theme.xiu.app.GlobalApp;

/**
 * The charge screens' sound: the default sound file and the music volume the user chose there
 * (kept under "sp_charge_volume"; volume key presses on those screens move it by one step, as
 * the system does with the stream itself).
 */
public final class StorageUtils {

    public static final String KEY_CHARGE_VOLUME = "sp_charge_volume";

    private StorageUtils() {
    }

    /** The charge sound file (StoragePaths.getChargeSoundPath). */
    public static String getDefaultMediaPath() {
        Context ctx = GlobalApp.getContext();
        return ctx == null ? "" : StoragePaths.getChargeSoundPath(ctx);
    }

    /** The stored volume, or the music stream's current volume when none is stored. */
    public static int getVolume(AudioManager audioManager) {
        int current = audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return SpHelper.getInstance().getInt(KEY_CHARGE_VOLUME, current);
    }

    /** Makes sure the folder ring files are kept in exists (StoragePaths.getRingDir creates it). */
    public static String ensureRingDir(Context context) {
        return StoragePaths.getRingDir(context == null ? GlobalApp.getContext() : context);
    }

    /**
     * The title a ring made from a video is stored under: the video's name without the characters
     * a file name can't hold, or a dated default when the name is empty.
     */
    public static String buildRingFileName(String name) {
        String title = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]+", "_").trim();
        if (title.isEmpty()) {
            title = "ring_" + System.currentTimeMillis();
        }
        return title;
    }

    /** The file of the phone's current default ringtone, or "" when it can't be read. */
    public static String getDefaultRingPath() {
        Context ctx = GlobalApp.getContext();
        if (ctx == null) {
            return "";
        }
        com.android.theme.xiu.core.ringtone.RingInfo info = new app.ringtone.DefaultRingtoneManager(ctx).getCurrentRingtone();
        return info == null || info.getPath() == null ? "" : info.getPath();
    }

    public static void onVolumeUp() {
        step(1);
    }

    public static void onVolumeDown() {
        step(-1);
    }

    private static void step(int delta) {
        Context ctx = GlobalApp.getContext();
        if (ctx == null) {
            return;
        }
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int v = Math.max(0, Math.min(max, getVolume(am) + delta));
        SpHelper.getInstance().putInt(KEY_CHARGE_VOLUME, v);
    }
}
