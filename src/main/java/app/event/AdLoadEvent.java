package app.event;

import android.text.TextUtils;

/**
 * Event: the screen named by key should load more ads; data carries the ad show type (an Integer).
 */
public class AdLoadEvent {
    private final String key;
    private final Object data;

    public AdLoadEvent(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public boolean matchesKey(String name) {
        return TextUtils.equals(key, name);
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
