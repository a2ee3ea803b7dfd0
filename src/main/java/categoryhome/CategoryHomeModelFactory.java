/*
 * Builds CategoryHomeModel instances for Dagger by fetching an IRepositoryManager from the
 * supplied provider and passing it to the model's constructor. get() delegates to the static
 * newInstance, so both paths create a new model on every call.
 */
package categoryhome;

import com.android.theme.xiu.app.category.home.CategoryHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds a CategoryHomeModel from a IRepositoryManager provider.
 */
public final class CategoryHomeModelFactory implements Factory<CategoryHomeModel> {
  /**
   * Only queried inside newInstance, so the manager is fetched per built model rather than when
   * the factory is created.
   */
  private final Provider<IRepositoryManager> api;

  public CategoryHomeModelFactory(Provider<IRepositoryManager> api) {
    this.api = api;
  }

  @Override
  public CategoryHomeModel get() {
    return newInstance(api);
  }

  public static CategoryHomeModelFactory create(Provider<IRepositoryManager> api) {
    return new CategoryHomeModelFactory(api);
  }

  public static CategoryHomeModel newInstance(Provider<IRepositoryManager> api) {
    return new CategoryHomeModel(api.get());
  }
}
