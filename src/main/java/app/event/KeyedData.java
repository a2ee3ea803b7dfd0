package app.event;

import android.text.TextUtils;

/**
 * Event carrying a key (the screen or action it is meant for) and a payload: the ad show type for
 * MainActivity, or a Boolean for "action_network_error". The third value is the sender, when given.
 */
public class KeyedData {
    private final String key;
    private final Object data;
    private final Object source;

    public KeyedData(String key, Object data) {
        this(key, data, null);
    }

    public KeyedData(String key, Object data, Object source) {
        this.key = key;
        this.data = data;
        this.source = source;
    }

    public boolean matchesKey(String name) {
        return TextUtils.equals(key, name);
    }

    public boolean hasKey(String name) {
        return matchesKey(name);
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }

    public Object getSource() {
        return source;
    }
}
