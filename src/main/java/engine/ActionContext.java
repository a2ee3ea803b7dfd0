package engine;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * What the actions of one scripted scene share: its variables (kept as text) and its named sounds.
 * Sound files are looked up under resourcePath.
 */
public class ActionContext {

    public String resourcePath = "";

    private final Map<String, String> variables = new HashMap<>();
    private final Map<String, Float> soundValues = new HashMap<>();
    private final Map<String, MediaPlayer> sounds = new HashMap<>();

    public void setVariable(String name, String value) {
        if (name != null) {
            variables.put(name, value);
        }
    }

    public String getVariable(String name) {
        return variables.get(name);
    }

    /**
     * Remembers the volume (0..1) of the named sound; a sound loaded later starts at it.
     */
    public void setSoundValue(String name, float value) {
        soundValues.put(name, value);
    }

    /**
     * Sets the volume (0..1) of the named sound if it is loaded.
     */
    public void applySoundValue(String name, float value) {
        MediaPlayer player = sounds.get(name);
        if (player != null) {
            float volume = Math.max(0f, Math.min(1f, value));
            player.setVolume(volume, volume);
        }
    }

    /**
     * Loads the file at path as the named sound, replacing one loaded before under that name. The
     * param values say which entry of the scene asked for it; the file alone decides the sound.
     */
    public void loadSound(String name, String path, String paramName, int paramIndex, String paramValue, String paramOption) {
        release(name);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            Float value = soundValues.get(name);
            if (value != null) {
                float volume = Math.max(0f, Math.min(1f, value));
                player.setVolume(volume, volume);
            }
            sounds.put(name, player);
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    /**
     * Starts (play true) or pauses the named sound; reset rewinds it first.
     */
    public void playSound(String name, boolean play, boolean reset) {
        MediaPlayer player = sounds.get(name);
        if (player == null) {
            return;
        }
        try {
            if (reset) {
                player.seekTo(0);
            }
            if (play) {
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void release(String name) {
        MediaPlayer old = sounds.remove(name);
        if (old != null) {
            old.release();
        }
    }

    public void releaseSounds() {
        for (MediaPlayer player : sounds.values()) {
            player.release();
        }
        sounds.clear();
    }
}
