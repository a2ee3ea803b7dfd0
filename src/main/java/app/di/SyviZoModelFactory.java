package app.di;

import com.android.theme.xiu.app.syvizo.SyviZoFragmentModel;

import syvizo.TemplateModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TemplateModel2: the SyviZoFragmentModel from the provider, returned unchanged by
 * SyviZoModule.asContract.
 */
public final class SyviZoModelFactory implements Factory<TemplateModel2> {
  private final SyviZoModule module;

  private final Provider<SyviZoFragmentModel> modelProvider;

  public SyviZoModelFactory(SyviZoModule module, Provider<SyviZoFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SyviZoModelFactory create(SyviZoModule module, Provider<SyviZoFragmentModel> modelProvider) {
    return new SyviZoModelFactory(module, modelProvider);
  }

  public static TemplateModel2 provideChecked(SyviZoModule module, SyviZoFragmentModel model) {
    // A null model throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateModel2 get() {
    return provideChecked(module, modelProvider.get());
  }
}
