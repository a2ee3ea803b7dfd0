package app.di;

import app.category.select.HomeCategoryView;
import si.b_2;
import si.d_2;

/**
 * Supplies the HomeCategoryView given to the HomeCategorySelectModule constructor. The module
 * stores it with no null check, so a null one arrives at d_2.b.
 */
public final class HomeCategorySelectProvidesFactory implements b_2<HomeCategoryView> {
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
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeCategoryView get() {
    return provideFromModule(module);
  }
}
