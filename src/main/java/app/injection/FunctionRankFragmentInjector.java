/*
 * Declares one method that takes a FunctionRankFragment to be injected, with no other members.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankFragment;

public interface FunctionRankFragmentInjector {
  void inject(FunctionRankFragment o);
}
