/*
 * Declares one inject entry point that takes a FunnyHomeFragment.
 */
package app.injection;

import com.android.theme.xiu.app.funny.FunnyHomeFragment;

public interface FunnyHomeFragmentInjector {

  void inject(FunnyHomeFragment fragment);

}
