package app.injection;

import com.android.theme.xiu.app.wallpaper.special.AlnoRoFragment;

/**
 * Single-method contract for filling in a AlnoRoFragment's dependencies.
 */
public interface AlnoRoInjector {
  void inject(AlnoRoFragment fragment);
}
