/*
 * Wraps one Android MediaPlayer that loops a single file at full volume. The constructor registers
 * both callbacks, so prepare() starts playback asynchronously through onPrepared and rewind()
 * restarts from the top through onSeekComplete. Most methods catch exceptions and only log or
 * print them, so failures never reach the caller.
 */
package audioplayer;

import android.media.MediaPlayer;
import android.text.TextUtils;

import app.util2.FileUtils2;
import app.util2.StorageUtils;
import util.Logger;

public class AudioPlayer implements MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener {

    public static final String TAG = "b";

    /**
     * Null when the fallback file is missing, and again after release().
     */
    private MediaPlayer player;


    /**
     * Only the fallback path used for an empty or null argument is checked for existence; if that
     * file is missing, the constructor returns with no player. A failing setDataSource is only
     * logged and can leave a player that has no source.
     */
    public AudioPlayer(String absoluteFilePath) {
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
            player.setOnSeekCompleteListener(this);
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    /**
     * Returns false when there is no player, instead of failing.
     */
    public boolean isPlaying() {
        if (null != player) {
            return player.isPlaying();
        } else {
            return false;
        }
    }

    public void pause() {
        try {
            if (player != null) {
                player.pause();
            }
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> pause", e);
        }
    }

    /**
     * Needs a data source already set. When preparation finishes, onPrepared starts playback, so
     * this is the call that begins sound.
     */
    public void prepare() {
        try {
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }

    public void release() {
        try {
            if (player != null) {

                player.release();
                // Clearing the field turns later null-checked calls into no-ops.
                player = null;
            }
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> release", e);
        }
    }

    /**
     * Only seeks to zero; restarting relies on onSeekComplete, which the constructor registers
     * as seek listener.
     */
    public void rewind() {
        try {

            if (player != null) {
                Logger.d("888888", "start pause");
                player.seekTo(0);
            }
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> stop", e);
        }
    }

    public void reset() {
        try {
            player.reset();
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }

    /**
     * 设置多媒体流的类型。创建MediaPlayer时，会默认一种音频流模式（profile），一般默认为STREAM_MUSIC。
     *
     * @param streamrType int streamrType：多媒体流的类型，类型参数如下： STREAM_MUSIC ，音乐回放即媒体音量。 STREAM_RING ，铃声。 STREAM_ALARM ，警报。
     */

    public void setStreamType(int streamrType) {
        // MediaPlayer applies the stream type only before preparation, so call this ahead of
        // prepare().
        try {
            player.setAudioStreamType(streamrType);
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }


    /**
     * 设置数据源
     *
     * @param path 数据源路径
     */
    public void setSource(String path) {
        // The constructor already set a source, so this works only after reset(). Otherwise
        // MediaPlayer throws IllegalStateException, which is only printed.
        try {
            if (player != null) {

                player.setDataSource(path);
                player.setVolume(1.0f, 1.0f);
                player.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        try {
            player.start();
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> play", e);
        }
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> stop", e);
        }
    }

    /**
     * The null check covers release() running before this async callback arrives.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            if (player != null) {

                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts after every completed seek, not only the one that rewind() issues.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {

        if (mp != null) {
            try {
                Logger.d("888888", "onSeekComplete restart");
                mp.start();
            } catch (Exception e) {
                Logger.e("neil", TAG + " -> stop", e);
            }
        }
    }
}
