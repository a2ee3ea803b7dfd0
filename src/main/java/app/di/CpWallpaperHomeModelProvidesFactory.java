/*
 * Supplies CpWallpaperHomeModelContract by taking a CpWallpaperHomeModel from modelProvider and
 * handing it to CpWallpaperHomeModule.asContract. get() forwards to provideFromProvider, and
 * provideWithModel is the same step for a model the caller already has. The asContract result is
 * returned only if non-null; otherwise Preconditions.checkNotNull throws NullPointerException
 * carrying the binding message. No instance is kept, so whether callers share one depends on
 * modelProvider.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import cpcontract.CpWallpaperHomeModelContract;

public final class CpWallpaperHomeModelProvidesFactory implements Factory<CpWallpaperHomeModelContract> {
  private final CpWallpaperHomeModule module;

  private final Provider<CpWallpaperHomeModel> modelProvider;

  public CpWallpaperHomeModelProvidesFactory(CpWallpaperHomeModule module,
      Provider<CpWallpaperHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CpWallpaperHomeModelProvidesFactory create(CpWallpaperHomeModule module,
      Provider<CpWallpaperHomeModel> modelProvider) {
    return new CpWallpaperHomeModelProvidesFactory(module, modelProvider);
  }

  public static CpWallpaperHomeModelContract provideFromProvider(CpWallpaperHomeModule module,
      Provider<CpWallpaperHomeModel> modelProvider) {
    // The provider is read first, once per call. The result then goes to Preconditions.b with the non-null
    // binding message.
    return Preconditions.checkNotNull(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Skips modelProvider entirely, so the caller decides where the model comes from.
   */
  public static CpWallpaperHomeModelContract provideWithModel(CpWallpaperHomeModule module,
                        CpWallpaperHomeModel model) {
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CpWallpaperHomeModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
