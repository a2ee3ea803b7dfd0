package com.android.theme.xiu.app.themewidget.utils;

/**
 * A second SoundPlayer, so that a screen can play two sounds side by side (the two voices of a
 * pair) without one stopping the other.
 */
public class SoundPlayerTwo extends SoundPlayer {

    private static volatile SoundPlayerTwo instance;

    private SoundPlayerTwo() {
    }

    public static SoundPlayerTwo getInstance() {
        if (instance == null) {
            synchronized (SoundPlayerTwo.class) {
                if (instance == null) {
                    instance = new SoundPlayerTwo();
                }
            }
        }
        return instance;
    }
}
