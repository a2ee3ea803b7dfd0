package config;

import com.android.theme.xiu.model.entity.Video;

import app.account.AppConfig2;
import app.util2.DeviceInfo;

/**
 * What the play and set screens ask about the user's state: whether the user is a member (the
 * stored is_vip / icshow_is_vip flags or a running 30-minute grant, see DeviceInfo.isVip), and the
 * video being handed to the next screen (kept in AppConfig2, where that screen reads it).
 */
public class ConfigManager {

    private static volatile ConfigManager instance;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isVip() {
        return DeviceInfo.isVip();
    }

    /**
     * Same question as isVip; the lock screen calls it by this name.
     */
    public boolean isMemberOnly() {
        return isVip();
    }

    public void setVideo(Video video) {
        AppConfig2.getInstance().setVideo(video);
    }
}
