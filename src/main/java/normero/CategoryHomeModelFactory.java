package normero;

import com.android.theme.xiu.app.category.home.CategoryHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import lf.RepositoryManager;

/**
 * Dagger factory that builds a CategoryHomeModel from a RepositoryManager provider.
 */
public final class CategoryHomeModelFactory implements Factory<CategoryHomeModel> {
  private final Provider<RepositoryManager> api;

  public CategoryHomeModelFactory(Provider<RepositoryManager> api) {
    this.api = api;
  }

  @Override
  public CategoryHomeModel get() {
    return newInstance(api);
  }

  public static CategoryHomeModelFactory create(Provider<RepositoryManager> api) {
    return new CategoryHomeModelFactory(api);
  }

  /**
   * Resolves the provider on every call, so each get() returns a new model.
   */
  public static CategoryHomeModel newInstance(Provider<RepositoryManager> api) {
    return new CategoryHomeModel(api.get());
  }
}
