/*
 * Supplies WallpaperHomeDataSource from a WallpaperHomeModel. provideFromProvider obtains the
 * model from modelProvider and passes it to WallpaperHomeModule.asContract, and get() calls it
 * each time without caching. provideWithModel applies asContract to a model supplied by the
 * caller. A null result makes Preconditions.checkNotNull throw NullPointerException with the
 * binding message.
 */
package app.di;

import wallpaperhome.WallpaperHomeDataSource;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperHomeModelProvidesFactory implements Factory<WallpaperHomeDataSource> {
  private final WallpaperHomeModule module;

  private final Provider<WallpaperHomeModel> modelProvider;

  public WallpaperHomeModelProvidesFactory(WallpaperHomeModule module,
      Provider<WallpaperHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WallpaperHomeModelProvidesFactory create(WallpaperHomeModule module,
      Provider<WallpaperHomeModel> modelProvider) {
    return new WallpaperHomeModelProvidesFactory(module, modelProvider);
  }

  public static WallpaperHomeDataSource provideFromProvider(WallpaperHomeModule module,
      Provider<WallpaperHomeModel> modelProvider) {
    // The model is fetched before asContract runs. The result then goes to Preconditions.b with the non-null
    // binding message.
    return Preconditions.checkNotNull(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No provider is involved, so the caller decides which WallpaperHomeModel instance is bound.
   */
  public static WallpaperHomeDataSource provideWithModel(WallpaperHomeModule module,
                        WallpaperHomeModel model) {
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomeDataSource get() {
    return provideFromProvider(module, modelProvider);
  }
}
