package app.di;

import wallpaperhome.WallpaperHomeDataSource;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeModel;
import si.b_2;
import si.d_2;
import ti.a_2;

/**
 * Supplies WallpaperHomeDataSource by passing a WallpaperHomeModel from modelProvider through
 * module.asContract. Every get() asks the provider again.
 */
public final class WallpaperHomeModelProvidesFactory implements b_2<WallpaperHomeDataSource> {
  private final WallpaperHomeModule module;

  private final a_2<WallpaperHomeModel> modelProvider;

  public WallpaperHomeModelProvidesFactory(WallpaperHomeModule module,
      a_2<WallpaperHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WallpaperHomeModelProvidesFactory create(WallpaperHomeModule module,
      a_2<WallpaperHomeModel> modelProvider) {
    return new WallpaperHomeModelProvidesFactory(module, modelProvider);
  }

  public static WallpaperHomeDataSource provideFromProvider(WallpaperHomeModule module,
      a_2<WallpaperHomeModel> modelProvider) {
    // The model is fetched before asContract runs. The result then goes to d_2.b with the non-null
    // binding message.
    return d_2.b(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WallpaperHomeDataSource provideWithModel(WallpaperHomeModule module,
                        WallpaperHomeModel model) {
    return d_2.b(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomeDataSource get() {
    return provideFromProvider(module, modelProvider);
  }
}
