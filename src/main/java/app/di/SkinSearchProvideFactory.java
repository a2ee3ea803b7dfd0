package app.di;

import app.skinsearch.SkinSearchRepository;
import com.android.theme.xiu.app.setskin.search.SkinSearchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SkinSearchRepository: the SkinSearchModel from the provider, passed through
 * SkinSearchModule.adaptModel unchanged.
 */
public final class SkinSearchProvideFactory implements Factory<SkinSearchRepository> {
  private final SkinSearchModule module;

  private final Provider<SkinSearchModel> provider;

  public SkinSearchProvideFactory(SkinSearchModule module, Provider<SkinSearchModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SkinSearchRepository get() {
    return provideFromProvider(module, provider);
  }

  public static SkinSearchProvideFactory create(SkinSearchModule module, Provider<SkinSearchModel> provider) {
    return new SkinSearchProvideFactory(module, provider);
  }

  public static SkinSearchRepository provideFromProvider(SkinSearchModule module, Provider<SkinSearchModel> provider) {
    // provider.get() is called on each get(). Whether the instance is reused depends on the
    // provider's scope.
    return provideChecked(module, provider.get());
  }

  public static SkinSearchRepository provideChecked(SkinSearchModule module, SkinSearchModel model) {
    // A null model from the provider ends here as NullPointerException.
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
