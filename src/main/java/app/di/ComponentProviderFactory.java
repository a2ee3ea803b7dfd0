/*
 * Supplies a RankListViewContract by asking RankListModule.getDelegate for it on every get,
 * through provide and provideInstance.
 */
package app.di;

import rank.list.di.RankListViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentProviderFactory implements Factory<RankListViewContract> {
  private final RankListModule module;

  public ComponentProviderFactory(RankListModule module) {
    this.module = module;
  }

  public static ComponentProviderFactory create(RankListModule module) {
    return new ComponentProviderFactory(module);
  }

  public static RankListViewContract provide(RankListModule module) {
    return provideInstance(module);
  }

  /**
   * checkNotNull throws NullPointerException with the given message when getDelegate returns null,
   * so callers never receive a null contract from here.
   */
  public static RankListViewContract provideInstance(RankListModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RankListViewContract get() {
    return provide(module);
  }
}
