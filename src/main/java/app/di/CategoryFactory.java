/*
 * Supplies a CategoryService by taking one CategoryModel from modelProvider on each get and
 * passing it through CategoryModule.bindModel, which returns it unchanged. The null check
 * therefore fails only when the provider itself yields null.
 */
package app.di;

import com.android.theme.xiu.app.category.list.CategoryModel;
import category.CategoryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryFactory implements Factory<CategoryService> {
  private final CategoryModule module;

  private final Provider<CategoryModel> modelProvider;

  public CategoryFactory(CategoryModule module, Provider<CategoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CategoryFactory create(CategoryModule module,
      Provider<CategoryModel> modelProvider) {
    return new CategoryFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() once per invocation, so whether callers share one model depends on
   * how that provider is bound.
   */
  public static CategoryService provideFromProvider(CategoryModule module,
      Provider<CategoryModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static CategoryService provideInstance(CategoryModule module, CategoryModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryService get() {
    return provideFromProvider(module, modelProvider);
  }
}
