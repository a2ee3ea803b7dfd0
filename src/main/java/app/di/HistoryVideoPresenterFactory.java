/*
 * Produces a HistoryVideoRepository by fetching a HistoryVideoModel from modelProvider on each
 * get() and passing it through HistoryVideoModule.asContract. Because asContract returns its
 * argument as is, the repository handed out is the model object itself. The not-null check
 * therefore fails exactly when the provider yields null.
 */
package app.di;

import com.android.theme.xiu.app.history.HistoryVideoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import history.HistoryVideoRepository;
import javax.inject.Provider;

public final class HistoryVideoPresenterFactory implements Factory<HistoryVideoRepository> {
  private final HistoryVideoModule module;
  private final Provider<HistoryVideoModel> modelProvider;

  public HistoryVideoPresenterFactory(HistoryVideoModule module,
      Provider<HistoryVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HistoryVideoPresenterFactory create(HistoryVideoModule module,
      Provider<HistoryVideoModel> modelProvider) {
    return new HistoryVideoPresenterFactory(module, modelProvider);
  }

  public static HistoryVideoRepository provide(HistoryVideoModule instance,
      Provider<HistoryVideoModel> modelProvider) {
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link HistoryVideoModule#asContract(HistoryVideoModel)}.
   */
  public static HistoryVideoRepository proxyPresentationBinding(HistoryVideoModule instance,
      HistoryVideoModel delegate) {
    // Preconditions.checkNotNull throws NullPointerException with this message on null; otherwise
    // the same reference passes straight through.
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistoryVideoRepository get() {
    return provide(module, modelProvider);
  }
}
