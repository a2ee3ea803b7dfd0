/*
 * Supplies a VideoListModel2 built from a CategoryListModel: get() asks the provider for the
 * model, CategoryListModule.adaptModel returns that same object under the VideoListModel2 type,
 * and a null result is rejected with a NullPointerException.
 */
package app.di;

import app.special.di.VideoListModel2;
import com.android.theme.xiu.app.special.list.CategoryListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryListModelFactory implements Factory<VideoListModel2> {
  private final CategoryListModule module;

  private final Provider<CategoryListModel> provider;

  public CategoryListModelFactory(CategoryListModule module, Provider<CategoryListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VideoListModel2 get() {
    return provideFromProvider(module, provider);
  }

  public static CategoryListModelFactory create(CategoryListModule module, Provider<CategoryListModel> provider) {
    return new CategoryListModelFactory(module, provider);
  }

  /**
   * Each call pulls one model from the provider; whether that is a fresh instance depends on how
   * the provider is bound.
   */
  public static VideoListModel2 provideFromProvider(CategoryListModule module, Provider<CategoryListModel> provider) {
    return provideChecked(module, provider.get());
  }

  public static VideoListModel2 provideChecked(CategoryListModule module, CategoryListModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
