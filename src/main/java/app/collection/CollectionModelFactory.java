package app.collection;

import com.android.theme.xiu.app.collection.CollectionModel;

import app.repository.RepositoryManager;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new CollectionModel and reads the repository provider again.
 */
public final class CollectionModelFactory implements b_2<CollectionModel> {
  private final a_2<RepositoryManager> repositoryManager;

  public CollectionModelFactory(a_2<RepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public CollectionModel get() {
    return newInstance(repositoryManager);
  }

  public static CollectionModelFactory create(a_2<RepositoryManager> repositoryManager) {
    return new CollectionModelFactory(repositoryManager);
  }

  /**
   * Resolves the repository only at call time, not when the factory is created.
   */
  public static CollectionModel newInstance(a_2<RepositoryManager> repositoryManager) {
    return new CollectionModel(repositoryManager.get());
  }
}
