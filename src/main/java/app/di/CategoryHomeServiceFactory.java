/*
 * Supplies the CategoryHomeView returned by CategoryHomeModule.getView, checked for null on every
 * get().
 */
package app.di;

import categoryhome.CategoryHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryHomeServiceFactory implements Factory<CategoryHomeView> {
  private final CategoryHomeModule module;

  public CategoryHomeServiceFactory(CategoryHomeModule module) {
    this.module = module;
  }

  @Override
  public CategoryHomeView get() {
    return provideFromModule(module);
  }

  public static CategoryHomeServiceFactory create(CategoryHomeModule module) {
    return new CategoryHomeServiceFactory(module);
  }

  public static CategoryHomeView provideFromModule(CategoryHomeModule module) {
    return provideChecked(module);
  }

  /**
   * A null from getView is turned into a NullPointerException carrying this message, so the
   * failure surfaces here, at the point where the view is requested.
   */
  public static CategoryHomeView provideChecked(CategoryHomeModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
