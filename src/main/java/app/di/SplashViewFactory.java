package app.di;

import app.splash.BzSplashView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<BzSplashView> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public BzSplashView get() {
    return provide(module);
  }

  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  public static BzSplashView provide(SplashModule instance) {
    return provideNonNull(instance);
  }

  public static BzSplashView provideNonNull(SplashModule instance) {
    // A null view causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
