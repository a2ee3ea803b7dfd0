/*
 * Provides a LocalVideoModelContract by taking a LocalVideoModel from modelProvider on each get()
 * and returning it through LocalVideoModule.asContract, which passes the object through unchanged.
 * The result is therefore the model itself, and the not-null check throws NullPointerException
 * only when the provider yields null.
 */
package app.di;

import com.android.theme.xiu.app.localfile.video.LocalVideoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import localvideo.LocalVideoModelContract;

public final class LocalVideoPresenterFactory implements Factory<LocalVideoModelContract> {
  private final LocalVideoModule module;
  private final Provider<LocalVideoModel> modelProvider;

  public LocalVideoPresenterFactory(LocalVideoModule module,
      Provider<LocalVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LocalVideoPresenterFactory create(LocalVideoModule module,
      Provider<LocalVideoModel> modelProvider) {
    return new LocalVideoPresenterFactory(module, modelProvider);
  }

  public static LocalVideoModelContract provide(LocalVideoModule instance,
      Provider<LocalVideoModel> modelProvider) {
    // modelProvider.get() is evaluated before proxyPresentationBinding runs, so an exception from
    // the provider escapes before the module is touched.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link LocalVideoModule#asContract(LocalVideoModel)}.
   */
  public static LocalVideoModelContract proxyPresentationBinding(LocalVideoModule instance,
      LocalVideoModel delegate) {
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalVideoModelContract get() {
    return provide(module, modelProvider);
  }
}
