/*
 * Declares one method that injects a VideoShowFragment's members.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowFragment;

public interface VideoShowFragmentInjector {
    void inject(VideoShowFragment videoShowFragment);
}
