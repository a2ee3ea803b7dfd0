/*
 * Supplies TemplateModel2 by fetching a MainModel from modelProvider and passing it through
 * MainModule.bindModel, which returns it unchanged. get() calls provideFromProvider, and
 * provideWithModel takes the model directly. Preconditions.checkNotNull then throws
 * NullPointerException with the binding message if the result is null.
 */
package app.di;

import app.main.TemplateModel2;
import com.android.theme.xiu.app.main.MainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainModelProvidesFactory implements Factory<TemplateModel2> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModelProvidesFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MainModelProvidesFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModelProvidesFactory(module, modelProvider);
  }

  public static TemplateModel2 provideFromProvider(MainModule module,
      Provider<MainModel> modelProvider) {
    // Makes one modelProvider.get() per call, so whether the MainModel is fresh or shared depends
    // on how that provider is built.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TemplateModel2 provideWithModel(MainModule module, MainModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateModel2 get() {
    return provideFromProvider(module, modelProvider);
  }
}
