/*
 * Turns a CategoryHomeModel drawn from the injected provider into a CategoryHomeRepository by way
 * of the module's bindModel, and fails fast if that yields null. get(), create,
 * provideFromProvider and provideChecked are layered so each later step can be called on its own.
 */
package app.di;

import categoryhome.CategoryHomeRepository;
import com.android.theme.xiu.app.category.home.CategoryHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryHomeProvideFactory implements Factory<CategoryHomeRepository> {
  private final CategoryHomeModule module;

  private final Provider<CategoryHomeModel> provider;

  public CategoryHomeProvideFactory(CategoryHomeModule module, Provider<CategoryHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CategoryHomeRepository get() {
    return provideFromProvider(module, provider);
  }

  public static CategoryHomeProvideFactory create(CategoryHomeModule module, Provider<CategoryHomeModel> provider) {
    return new CategoryHomeProvideFactory(module, provider);
  }

  public static CategoryHomeRepository provideFromProvider(CategoryHomeModule module, Provider<CategoryHomeModel> provider) {
    return provideChecked(module, provider.get());
  }

  /**
   * Takes a model that is already built, so a caller holding its own CategoryHomeModel can skip
   * the provider.
   */
  public static CategoryHomeRepository provideChecked(CategoryHomeModule module, CategoryHomeModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
