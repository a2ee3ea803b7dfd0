/*
 * Returns the CategoryView stored in a CategoryModule; get routes through provide and
 * provideInstance to getRepository. The value is fixed once the module is built, so a null view
 * makes every get throw NullPointerException.
 */
package app.di;

import category.CategoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRepositoryFactory implements Factory<CategoryView> {
  private final CategoryModule module;

  public CategoryRepositoryFactory(CategoryModule module) {
    this.module = module;
  }

  public static CategoryRepositoryFactory create(CategoryModule module) {
    return new CategoryRepositoryFactory(module);
  }

  public static CategoryView provide(CategoryModule module) {
    return provideInstance(module);
  }

  public static CategoryView provideInstance(CategoryModule module) {
    return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryView get() {
    return provide(module);
  }
}
