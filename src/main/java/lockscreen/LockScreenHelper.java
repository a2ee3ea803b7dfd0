package lockscreen;

import android.media.MediaPlayer;

/**
 * Holds the player of the lock-screen video; the main page stops it and lets it go when it is
 * destroyed.
 */
public class LockScreenHelper {

    private static final LockScreenHelper INSTANCE = new LockScreenHelper();

    private MediaPlayer player;

    public static LockScreenHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable ignored) {
            }
        }
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
