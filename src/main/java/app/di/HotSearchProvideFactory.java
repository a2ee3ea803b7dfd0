/*
 * Supplies a HotSearchService: get() takes a HotSearchModel from the provider,
 * HotSearchModule.adaptModel hands back that same object as a HotSearchService, and a null result
 * raises a NullPointerException.
 */
package app.di;

import hotsearch.HotSearchService;
import com.android.theme.xiu.app.search.hotsearch.HotSearchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotSearchProvideFactory implements Factory<HotSearchService> {
  private final HotSearchModule module;

  private final Provider<HotSearchModel> provider;

  public HotSearchProvideFactory(HotSearchModule module, Provider<HotSearchModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HotSearchService get() {
    return provideFromProvider(module, provider);
  }

  public static HotSearchProvideFactory create(HotSearchModule module, Provider<HotSearchModel> provider) {
    return new HotSearchProvideFactory(module, provider);
  }

  /**
   * Reads the provider once per call; create only stores the module and provider, so nothing is
   * fetched until get() or this method runs.
   */
  public static HotSearchService provideFromProvider(HotSearchModule module, Provider<HotSearchModel> provider) {
    return provideChecked(module, provider.get());
  }

  public static HotSearchService provideChecked(HotSearchModule module, HotSearchModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
