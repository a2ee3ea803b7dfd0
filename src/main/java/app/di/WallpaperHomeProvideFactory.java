/*
 * Exposes the HotSearchView from a HotRankModule through a Factory, plus static helpers that run
 * the same lookup without an instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.hotlist.HotSearchView;

/**
 * Supplies HotSearchView from HotRankModule.getView. It takes no provider, so every get() asks the
 * module again.
 */
public final class WallpaperHomeProvideFactory implements Factory<HotSearchView> {
  private final HotRankModule module;

  public WallpaperHomeProvideFactory(HotRankModule module) {
    this.module = module;
  }

  @Override
  public HotSearchView get() {
    return provideFromModule(module);
  }

  public static WallpaperHomeProvideFactory create(HotRankModule module) {
    return new WallpaperHomeProvideFactory(module);
  }

  public static HotSearchView provideFromModule(HotRankModule module) {
    return provideChecked(module);
  }

  /**
   * A null from getView becomes a NullPointerException with the message below, so get() either
   * returns a non-null view or throws.
   */
  public static HotSearchView provideChecked(HotRankModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
