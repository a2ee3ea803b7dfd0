/*
 * Hands out the CollectionView held by a CollectionModule: each get() calls getRepository on the
 * stored module and rejects a null result with NullPointerException carrying the message below.
 */
package app.di;

import app.collection.CollectionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionViewFactory implements Factory<CollectionView> {
  private final CollectionModule module;

  public CollectionViewFactory(CollectionModule module) {
    this.module = module;
  }

  public static CollectionViewFactory create(CollectionModule module) {
    return new CollectionViewFactory(module);
  }

  public static CollectionView provide(CollectionModule instance) {
    return proxyViewBinding(instance);
  }

  /**
   * Proxies {@link CollectionModule#getRepository()}.
   */
  public static CollectionView proxyViewBinding(CollectionModule instance) {
    // The check runs per call, so a module returning null fails on first use rather than at
    // construction.
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CollectionView get() {
    return provide(module);
  }
}
