/*
 * Declares the single inject entry point for SkinListFragment.
 */
package app.injection;

import com.android.theme.xiu.app.setskin.list.SkinListFragment;

public interface SkinListInjector {
  void inject(SkinListFragment skinListFragment);
}
