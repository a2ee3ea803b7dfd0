/*
 * Supplies the VideoListView stored in a CategoryListModule, read through getDelegate on each
 * get().
 */
package app.di;

import app.special.di.VideoListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListServiceFactory implements Factory<VideoListView> {
  private final CategoryListModule module;

  public CategoryListServiceFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public VideoListView get() {
    return provideFromModule(module);
  }

  public static CategoryListServiceFactory create(CategoryListModule module) {
    return new CategoryListServiceFactory(module);
  }

  public static VideoListView provideFromModule(CategoryListModule module) {
    return provideChecked(module);
  }

  /**
   * Throws a NullPointerException with this message when the module was constructed with a null
   * view, instead of returning null to the caller.
   */
  public static VideoListView provideChecked(CategoryListModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
