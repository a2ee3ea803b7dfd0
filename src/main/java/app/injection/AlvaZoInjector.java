package app.injection;

import com.android.theme.xiu.app.special.home.AlvaZoFragment;

/**
 * Injects a AlvaZoFragment; the implementation decides which fields get set.
 */
public interface AlvaZoInjector {
    void inject(AlvaZoFragment fragment);
}
