/*
 * Supplies a WallpaperService2: each get() fetches a WallpaperGravityModel from modelProvider and
 * returns it via WallpaperGravityModule.asContract, which hands back the same object. The service
 * given out is therefore the model instance itself, and the null check fails only when the
 * provider yields null. The static provide and proxyPresentationBinding hold the whole path; get()
 * supplies the stored module and provider.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaper2.WallpaperService2;

public final class WallpaperGravityPresenterFactory implements Factory<WallpaperService2> {
  private final WallpaperGravityModule module;
  private final Provider<WallpaperGravityModel> modelProvider;

  public WallpaperGravityPresenterFactory(WallpaperGravityModule module,
      Provider<WallpaperGravityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WallpaperGravityPresenterFactory create(WallpaperGravityModule module,
      Provider<WallpaperGravityModel> modelProvider) {
    return new WallpaperGravityPresenterFactory(module, modelProvider);
  }

  public static WallpaperService2 provide(WallpaperGravityModule instance,
      Provider<WallpaperGravityModel> modelProvider) {
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link WallpaperGravityModule#asContract(WallpaperGravityModel)}.
   */
  public static WallpaperService2 proxyPresentationBinding(WallpaperGravityModule instance,
      WallpaperGravityModel delegate) {
    // Because asContract adds no wrapping, this check only guards against a null model from the
    // provider and throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperService2 get() {
    return provide(module, modelProvider);
  }
}
