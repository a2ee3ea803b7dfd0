package app.di;

import rank.list.di.RankListViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RankListViewContract that RankListModule received in its constructor.
 */
public final class RankListViewFactory implements Factory<RankListViewContract> {
  private final RankListModule module;

  public RankListViewFactory(RankListModule module) {
    this.module = module;
  }

  public static RankListViewFactory create(RankListModule module) {
    return new RankListViewFactory(module);
  }

  @Override
  public RankListViewContract get() {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
