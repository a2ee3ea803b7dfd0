package app.injection;

import com.android.theme.xiu.app.soundsuit.SoundSuitActivity;

/**
 * Injects a SoundSuitActivity; the implementation decides which fields get set.
 */
public interface SoundSuitInjector {
    void inject(SoundSuitActivity activity);
}
