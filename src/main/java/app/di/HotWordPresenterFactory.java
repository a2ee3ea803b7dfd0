/*
 * Supplies a SearchVideoService: each get() asks modelProvider for a HotWordModel, passes it to
 * HotWordModule.bindModel and returns the result after a not-null check. The static provide and
 * proxyPresentationBinding hold the whole path, and get() only feeds them the stored module and
 * provider.
 */
package app.di;

import app.search.SearchVideoService;
import com.android.theme.xiu.app.search.hotword.HotWordModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotWordPresenterFactory implements Factory<SearchVideoService> {
  private final HotWordModule module;
  private final Provider<HotWordModel> modelProvider;

  public HotWordPresenterFactory(HotWordModule module,
      Provider<HotWordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HotWordPresenterFactory create(HotWordModule module,
      Provider<HotWordModel> modelProvider) {
    return new HotWordPresenterFactory(module, modelProvider);
  }

  public static SearchVideoService provide(HotWordModule instance,
      Provider<HotWordModel> modelProvider) {
    // The provider is called per request, not at construction, so each provide call may see a
    // different model unless the provider returns a shared one.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link HotWordModule#bindModel(HotWordModel)}.
   */
  public static SearchVideoService proxyPresentationBinding(HotWordModule instance,
      HotWordModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchVideoService get() {
    return provide(module, modelProvider);
  }
}
