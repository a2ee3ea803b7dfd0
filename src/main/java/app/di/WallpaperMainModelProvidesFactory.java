/*
 * Supplies WallpaperMainModel2 by fetching a WallpaperMainModel from modelProvider and passing it
 * through WallpaperMainModule.bindModel, which returns it unchanged. get() calls
 * provideFromProvider, and provideWithModel does the bindModel step for a model already in hand.
 * Preconditions.checkNotNull throws NullPointerException with the binding message when the result
 * is null, and nothing is cached between calls.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainModel;
import wallpapermain.WallpaperMainModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperMainModelProvidesFactory implements Factory<WallpaperMainModel2> {
  private final WallpaperMainModule module;

  private final Provider<WallpaperMainModel> modelProvider;

  public WallpaperMainModelProvidesFactory(WallpaperMainModule module,
      Provider<WallpaperMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WallpaperMainModelProvidesFactory create(WallpaperMainModule module,
      Provider<WallpaperMainModel> modelProvider) {
    return new WallpaperMainModelProvidesFactory(module, modelProvider);
  }

  public static WallpaperMainModel2 provideFromProvider(WallpaperMainModule module,
      Provider<WallpaperMainModel> modelProvider) {
    // The model is fetched before bindModel runs. The result then reaches Preconditions.b with the non-null
    // binding message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A null model reaches bindModel unchanged and is rejected only by the null check.
   */
  public static WallpaperMainModel2 provideWithModel(WallpaperMainModule module,
                        WallpaperMainModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperMainModel2 get() {
    return provideFromProvider(module, modelProvider);
  }
}
