/*
 * Eagerly built singleton holding one AdAppConfig; getSettings returns that same object for every
 * flavorIndex, typed as AppInfo2.
 */
package appinfo;

import app.ads2.AdAppConfig;

public class AppConfig2 {

    public final static AppConfig2 instance = new AppConfig2();
    private final AdAppConfig settings;

    private AppConfig2() {
        settings = new AdAppConfig();
    }

    public static AppConfig2 getInstance() {
        return instance;
    }

    public AppInfo2 getSettings(int flavorIndex) {
        return settings;
    }
}
