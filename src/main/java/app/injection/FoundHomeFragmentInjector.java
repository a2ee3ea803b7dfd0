/*
 * Declares one method that takes a FoundHomeFragment to be injected, with no other members.
 */
package app.injection;

import com.android.theme.xiu.app.found.FoundHomeFragment;

public interface FoundHomeFragmentInjector {
  void inject(FoundHomeFragment fragment);
}
