package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hotrank.HotRankListView;

public final class HotRankListViewFactory implements Factory<HotRankListView> {
  private final HotRankListModule module;

  public HotRankListViewFactory(HotRankListModule module) {
    this.module = module;
  }

  @Override
  public HotRankListView get() {
    return provide(module);
  }

  public static HotRankListViewFactory create(HotRankListModule module) {
    // Same as calling the constructor; the module reference is stored for later get() calls.
    return new HotRankListViewFactory(module);
  }

  public static HotRankListView provide(HotRankListModule instance) {
    return provideNonNull(instance);
  }

  public static HotRankListView provideNonNull(HotRankListModule instance) {
    // Throws a NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
