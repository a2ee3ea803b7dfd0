package app.di;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeModel;
import si.b_2;
import si.d_2;
import ti.a_2;
import v4.CpWallpaperHomeModelContract;

/**
 * Supplies the contract by passing a model from modelProvider through module.asContract. Nothing
 * is cached here, so each get() asks the provider again.
 */
public final class CpWallpaperHomeModelProvidesFactory implements b_2<CpWallpaperHomeModelContract> {
  private final CpWallpaperHomeModule module;

  private final a_2<CpWallpaperHomeModel> modelProvider;

  public CpWallpaperHomeModelProvidesFactory(CpWallpaperHomeModule module,
      a_2<CpWallpaperHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CpWallpaperHomeModelProvidesFactory create(CpWallpaperHomeModule module,
      a_2<CpWallpaperHomeModel> modelProvider) {
    return new CpWallpaperHomeModelProvidesFactory(module, modelProvider);
  }

  public static CpWallpaperHomeModelContract provideFromProvider(CpWallpaperHomeModule module,
      a_2<CpWallpaperHomeModel> modelProvider) {
    // The provider is read first, once per call. The result then goes to d_2.b with the non-null
    // binding message.
    return d_2.b(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CpWallpaperHomeModelContract provideWithModel(CpWallpaperHomeModule module,
                        CpWallpaperHomeModel model) {
    return d_2.b(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CpWallpaperHomeModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
