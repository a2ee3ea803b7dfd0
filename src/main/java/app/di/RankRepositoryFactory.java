/*
 * Returns the RankView held by a RankModule; every path from get ends in getRepository plus a null
 * check. A module created with a null view therefore makes each get throw.
 */
package app.di;

import app.rank.RankView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankRepositoryFactory implements Factory<RankView> {
  private final RankModule module;

  public RankRepositoryFactory(RankModule module) {
    this.module = module;
  }

  public static RankRepositoryFactory create(RankModule module) {
    return new RankRepositoryFactory(module);
  }

  public static RankView provide(RankModule module) {
    return provideInstance(module);
  }

  public static RankView provideInstance(RankModule module) {
    return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RankView get() {
    return provide(module);
  }
}
