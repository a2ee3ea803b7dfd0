package app.injection;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;

/**
 * Declares a single method that injects a SkinListSetActivity and returns nothing.
 */
public interface SkinListSetInjector {
  void inject(SkinListSetActivity instance);
}
