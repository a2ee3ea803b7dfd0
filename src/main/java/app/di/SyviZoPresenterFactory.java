package app.di;

import syvizo.TemplateModel2;
import com.android.theme.xiu.app.syvizo.SyviZoFragmentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TemplateModel2 by passing the provider's SyviZoFragmentModel through
 * SyviZoModule.asContract.
 */
public final class SyviZoPresenterFactory implements Factory<TemplateModel2> {
  private final SyviZoModule module;
  private final Provider<SyviZoFragmentModel> modelProvider;

  public SyviZoPresenterFactory(SyviZoModule module,
      Provider<SyviZoFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SyviZoPresenterFactory create(SyviZoModule module,
      Provider<SyviZoFragmentModel> modelProvider) {
    return new SyviZoPresenterFactory(module, modelProvider);
  }

  public static TemplateModel2 provide(SyviZoModule instance,
      Provider<SyviZoFragmentModel> modelProvider) {
    // The provider is asked once per call. asContract returns its argument as is, so the result is
    // exactly the provider's object.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link SyviZoModule#asContract(SyviZoFragmentModel)}.
   */
  public static TemplateModel2 proxyPresentationBinding(SyviZoModule instance,
      SyviZoFragmentModel delegate) {
    // A null model from the provider passes through asContract unchanged and fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateModel2 get() {
    return provide(module, modelProvider);
  }
}
