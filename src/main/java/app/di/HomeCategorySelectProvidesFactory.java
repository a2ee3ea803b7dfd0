package app.di;

import app.category.select.HomeCategoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the HomeCategoryView given to the HomeCategorySelectModule constructor. The module
 * stores it with no null check, so a null one arrives at Preconditions.b.
 */
public final class HomeCategorySelectProvidesFactory implements Factory<HomeCategoryView> {
  private final HomeCategorySelectModule module;

  public HomeCategorySelectProvidesFactory(HomeCategorySelectModule module) {
    this.module = module;
  }

  public static HomeCategorySelectProvidesFactory create(HomeCategorySelectModule module) {
    return new HomeCategorySelectProvidesFactory(module);
  }

  public static HomeCategoryView provideFromModule(HomeCategorySelectModule module) {
    return provide(module);
  }

  public static HomeCategoryView provide(HomeCategorySelectModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeCategoryView get() {
    return provideFromModule(module);
  }
}
