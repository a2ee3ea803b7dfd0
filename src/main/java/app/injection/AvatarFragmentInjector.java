/*
 * Declares one method that takes an AvatarFragment to be injected, with no other members.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarFragment;

public interface AvatarFragmentInjector {
  void inject(AvatarFragment fragment);
}
