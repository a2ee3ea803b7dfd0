/*
 * Declares one method that injects a HomeCreateFragment's members.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.create.HomeCreateFragment;

public interface HomeCreateFragmentInjector {
    void inject(HomeCreateFragment homeCreateFragment);
}
