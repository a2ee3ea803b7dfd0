package app.di;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainModel;
import wallpapermain.WallpaperMainModel2;
import si.b_2;
import si.d_2;
import ti.a_2;

/**
 * Supplies WallpaperMainModel2 as the WallpaperMainModel from modelProvider, which
 * module.bindModel returns unchanged. Each get() asks the provider again.
 */
public final class WallpaperMainModelProvidesFactory implements b_2<WallpaperMainModel2> {
  private final WallpaperMainModule module;

  private final a_2<WallpaperMainModel> modelProvider;

  public WallpaperMainModelProvidesFactory(WallpaperMainModule module,
      a_2<WallpaperMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WallpaperMainModelProvidesFactory create(WallpaperMainModule module,
      a_2<WallpaperMainModel> modelProvider) {
    return new WallpaperMainModelProvidesFactory(module, modelProvider);
  }

  public static WallpaperMainModel2 provideFromProvider(WallpaperMainModule module,
      a_2<WallpaperMainModel> modelProvider) {
    // The model is fetched before bindModel runs. The result then reaches d_2.b with the non-null
    // binding message.
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WallpaperMainModel2 provideWithModel(WallpaperMainModule module,
                        WallpaperMainModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperMainModel2 get() {
    return provideFromProvider(module, modelProvider);
  }
}
