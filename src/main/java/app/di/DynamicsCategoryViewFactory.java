package app.di;

import category.di.CategoryListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicsCategoryViewFactory implements Factory<CategoryListView> {
  private final DynamicsCategoryModule module;

  public DynamicsCategoryViewFactory(DynamicsCategoryModule module) {
    this.module = module;
  }

  @Override
  public CategoryListView get() {
    return provide(module);
  }

  public static DynamicsCategoryViewFactory create(DynamicsCategoryModule module) {
    return new DynamicsCategoryViewFactory(module);
  }

  public static CategoryListView provide(DynamicsCategoryModule instance) {
    // Adds nothing beyond provideNonNull; both static forms let callers skip creating a factory.
    return provideNonNull(instance);
  }

  public static CategoryListView provideNonNull(DynamicsCategoryModule instance) {
    // A module built with a null view makes this throw a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
