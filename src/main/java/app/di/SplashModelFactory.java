package app.di;

import app.splash.BzSplashDataSource;
import com.android.theme.xiu.app.splash.BzSplashModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashModelFactory implements Factory<BzSplashDataSource> {
  private final SplashModule module;
  /**
   * Consulted only when a value is requested.
   */
  private final Provider<BzSplashModel> modelProvider;

  public SplashModelFactory(SplashModule module, Provider<BzSplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BzSplashDataSource get() {
    return provide(module, modelProvider);
  }

  public static SplashModelFactory create(SplashModule module,
      Provider<BzSplashModel> modelProvider) {
    return new SplashModelFactory(module, modelProvider);
  }

  public static BzSplashDataSource provide(SplashModule instance,
      Provider<BzSplashModel> modelProvider) {
    // Exactly one modelProvider.get() per call.
    return provideNonNull(instance, modelProvider.get());
  }

  public static BzSplashDataSource provideNonNull(SplashModule instance, BzSplashModel model) {
    // checkNotNull throws a NullPointerException with this message on null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
