package app.injection;

import com.android.theme.xiu.app.splash.BzSplashActivity;

/**
 * Single-method contract for filling in a BzSplashActivity's dependencies.
 */
public interface SplashInjector {
  void inject(BzSplashActivity instance);
}
