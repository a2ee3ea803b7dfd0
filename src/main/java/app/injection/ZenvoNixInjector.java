package app.injection;

import com.android.theme.xiu.app.zenvonix.ZenvoNixActivity;

/**
 * Injects a ZenvoNixActivity; the implementation decides which fields get set.
 */
public interface ZenvoNixInjector {
    void inject(ZenvoNixActivity activity);
}
