package app.injection;

import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsFragment;

/**
 * Single-method contract for filling in a FestivalColumnsFragment's dependencies.
 */
public interface FestivalColumnsInjector {
  void inject(FestivalColumnsFragment fragment);
}
