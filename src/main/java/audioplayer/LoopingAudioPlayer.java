/*
 * Plays one file on an endless loop at full volume and starts as soon as asynchronous preparation
 * finishes. Compared with AudioPlayer it has no seek handling and no controls beyond stop and
 * release. It catches Throwable, so even errors are only logged.
 */
package audioplayer;

import android.media.MediaPlayer;
import android.text.TextUtils;

import app.util2.FileUtils2;
import app.util2.StorageUtils;
import util.Logger;

public class LoopingAudioPlayer implements MediaPlayer.OnPreparedListener {

    public static final String TAG = "a";

    private MediaPlayer player;


    /**
     * An empty or null path falls back to the default file, and a missing fallback leaves the
     * player null.
     */
    public LoopingAudioPlayer(String absoluteFilePath) {
        try {
            if (TextUtils.isEmpty(absoluteFilePath)) {
                absoluteFilePath = StorageUtils.getDefaultMediaPath();
                if (!FileUtils2.isFileExists(absoluteFilePath)) {
                    return;
                }
            }
            player = new MediaPlayer();
            player.setDataSource(absoluteFilePath);
            player.setVolume(1.0f, 1.0f);
            player.setLooping(true);
            player.setOnPreparedListener(this);
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }

    public void prepare() {
        try {
            player.prepareAsync();
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }

    public void release() {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> release", e);
        }
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> stop", e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // After release() the field is null; the resulting exception is caught as a Throwable and
        // logged.
        try {
            player.start();
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> onPrepared", e);
        }
    }
}
