package com.android.theme.xiu.core.ringtone;

/**
 * A ringtone to apply: the title shown in the system ringtone list and the audio file's path.
 */
public class RingInfo {
    private String name;
    private String path;

    public RingInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
