/*
 * Supplies the HomeCategoryApi binding: a HomeCategorySelectModel is obtained from modelProvider
 * and returned through HomeCategorySelectModule.bindModel, which hands it back unchanged as
 * HomeCategoryApi. get() runs provideFromProvider, and provideWithModel does the same for a model
 * passed in directly. Both return through Preconditions.checkNotNull, so a null model becomes a
 * NullPointerException with the binding message instead of a null return.
 */
package app.di;

import app.category.select.HomeCategoryApi;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeCategorySelectModelProvidesFactory implements Factory<HomeCategoryApi> {
  private final HomeCategorySelectModule module;

  private final Provider<HomeCategorySelectModel> modelProvider;

  public HomeCategorySelectModelProvidesFactory(HomeCategorySelectModule module,
      Provider<HomeCategorySelectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HomeCategorySelectModelProvidesFactory create(HomeCategorySelectModule module,
      Provider<HomeCategorySelectModel> modelProvider) {
    return new HomeCategorySelectModelProvidesFactory(module, modelProvider);
  }

  public static HomeCategoryApi provideFromProvider(HomeCategorySelectModule module,
      Provider<HomeCategorySelectModel> modelProvider) {
    // Makes one provider call per get(), so whether callers share a model depends on
    // modelProvider. The result goes to Preconditions.b with the non-null message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used when a model instance already exists; no provider call happens here.
   */
  public static HomeCategoryApi provideWithModel(HomeCategorySelectModule module,
                        HomeCategorySelectModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeCategoryApi get() {
    return provideFromProvider(module, modelProvider);
  }
}
