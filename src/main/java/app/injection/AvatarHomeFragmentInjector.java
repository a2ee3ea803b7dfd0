/*
 * Declares one inject entry point that takes an AvatarHomeFragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeFragment;

public interface AvatarHomeFragmentInjector {

  void inject(AvatarHomeFragment fragment);

}
