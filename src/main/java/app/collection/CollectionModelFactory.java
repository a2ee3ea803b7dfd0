/*
 * Dagger factory that builds a CollectionModel from the repository manager provider. get and
 * newInstance resolve the provider on every call, so each call yields a new model.
 */
package app.collection;

import com.android.theme.xiu.app.collection.CollectionModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionModelFactory implements Factory<CollectionModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public CollectionModelFactory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public CollectionModel get() {
    return newInstance(repositoryManager);
  }

  public static CollectionModelFactory create(Provider<IRepositoryManager> repositoryManager) {
    return new CollectionModelFactory(repositoryManager);
  }

  /**
   * The provider is resolved here rather than at construction, so the manager is looked up only
   * when a model is built.
   */
  public static CollectionModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new CollectionModel(repositoryManager.get());
  }
}
