/*
 * Builds CategoryListModel objects for Dagger. get() calls newInstance, which asks the
 * repository-manager provider for a value and passes it straight to the model constructor. Each
 * get() returns a new model, and no members are injected afterwards.
 */
package app.special.di;

import com.android.theme.xiu.app.special.list.CategoryListModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListModelFactory implements Factory<CategoryListModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public CategoryListModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CategoryListModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new CategoryListModelFactory(repositoryProvider);
  }

  public static CategoryListModel newInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new CategoryListModel(repositoryProvider.get());
  }

  @Override
  public CategoryListModel get() {
    return newInstance(repositoryProvider);
  }
}
