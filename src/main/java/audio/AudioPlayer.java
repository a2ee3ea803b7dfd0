package audio;

import android.media.MediaPlayer;

import util.Logger;

/**
 * One shared MediaPlayer for short widget sounds. A new play() stops the sound that is playing;
 * the listener hears only the end of its own sound.
 */
public class AudioPlayer {

    public static final String TAG = "AudioPlayer";

    private static volatile AudioPlayer instance;

    private MediaPlayer player;

    public interface OnCompletionListener {
        void onCompletion();
    }

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the file once. Errors while opening the file are thrown to the caller, which logs them.
     */
    public synchronized void play(String path, final OnCompletionListener listener) throws Exception {
        stop();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setDataSource(path);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                synchronized (AudioPlayer.this) {
                    if (player == mp) {
                        player = null;
                    }
                }
                mp.release();
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Logger.log(TAG, "stop -> " + e.getMessage());
            }
            player.release();
            player = null;
        }
    }
}
