package app.di;

import category.di.CategoryListModel2;
import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DynamicsCategoryModelFactory implements Factory<CategoryListModel2> {
  private final DynamicsCategoryModule module;
  /**
   * Queried lazily, once for each value produced.
   */
  private final Provider<DynamicsCategoryModel> modelProvider;

  public DynamicsCategoryModelFactory(DynamicsCategoryModule module,
      Provider<DynamicsCategoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CategoryListModel2 get() {
    return provide(module, modelProvider);
  }

  public static DynamicsCategoryModelFactory create(DynamicsCategoryModule module,
      Provider<DynamicsCategoryModel> modelProvider) {
    return new DynamicsCategoryModelFactory(module, modelProvider);
  }

  public static CategoryListModel2 provide(DynamicsCategoryModule instance,
      Provider<DynamicsCategoryModel> modelProvider) {
    // The provider is asked once per call; its result is not cached here.
    return provideNonNull(instance, modelProvider.get());
  }

  public static CategoryListModel2 provideNonNull(DynamicsCategoryModule instance,
      DynamicsCategoryModel model) {
    // checkNotNull throws a NullPointerException with this message on null, so the contract's
    // non-null guarantee holds for every injected CategoryListModel2.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
