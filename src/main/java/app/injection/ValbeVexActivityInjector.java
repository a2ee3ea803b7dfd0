package app.injection;

import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivity;

/**
 * Has one method, which injects the given ValbeVexActivity and returns nothing.
 */
public interface ValbeVexActivityInjector {
    void inject(ValbeVexActivity activity);
}
