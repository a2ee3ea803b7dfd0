package app.injection;

import com.android.theme.xiu.app.special.home.SpecialHomeFragment;

/**
 * Injects a SpecialHomeFragment; the implementation decides which fields get set.
 */
public interface SpecialHomeInjector {
    void inject(SpecialHomeFragment fragment);
}
