/*
 * Declares injection of dependencies into a MineFragment instance.
 */
package app.injection;

import com.android.theme.xiu.app.mine.MineFragment;

public interface MineInjector {
  void inject(MineFragment instance);
}
