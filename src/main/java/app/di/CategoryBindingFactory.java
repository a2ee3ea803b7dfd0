/*
 * Supplies a CategoryView by reading it from the held AvatarCategoryModule's getRepository on
 * every get(), throwing NullPointerException instead of returning null. No other dependency is
 * involved, so the value depends only on the module given to create or the constructor.
 */
package app.di;

import app.avatar.CategoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryBindingFactory implements Factory<CategoryView> {
  private final AvatarCategoryModule module;

  public CategoryBindingFactory(AvatarCategoryModule module) {
    this.module = module;
  }

  public static CategoryBindingFactory create(AvatarCategoryModule module) {
    return new CategoryBindingFactory(module);
  }

  public static CategoryView provide(AvatarCategoryModule instance) {
    return proxyCategoryBinding(instance);
  }

  /**
   * Proxies {@link AvatarCategoryModule#getRepository()}.
   */
  public static CategoryView proxyCategoryBinding(AvatarCategoryModule instance) {
    // A null from getRepository shows up here, at get() time, not when the factory is built.
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryView get() {
    return provide(module);
  }
}
