package app.di;

import com.android.theme.xiu.app.create.recommend.template.TemplateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import contract.TemplateModelContract;

public final class TemplateModelFactory implements Factory<TemplateModelContract> {
  private final TemplateModule module;
  /**
   * Not resolved until a value is requested.
   */
  private final Provider<TemplateModel> modelProvider;

  public TemplateModelFactory(TemplateModule module, Provider<TemplateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TemplateModelContract get() {
    return provide(module, modelProvider);
  }

  public static TemplateModelFactory create(TemplateModule module,
      Provider<TemplateModel> modelProvider) {
    return new TemplateModelFactory(module, modelProvider);
  }

  public static TemplateModelContract provide(TemplateModule instance,
      Provider<TemplateModel> modelProvider) {
    // One provider lookup per call, with no caching.
    return provideNonNull(instance, modelProvider.get());
  }

  public static TemplateModelContract provideNonNull(TemplateModule instance, TemplateModel model) {
    // checkNotNull throws a NullPointerException carrying this message when the result is null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
