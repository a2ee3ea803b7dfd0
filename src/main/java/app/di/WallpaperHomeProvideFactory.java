package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hotlist.HotRankView;

/**
 * Supplies HotRankView from HotRankModule.getView. It takes no provider, so every get() asks the
 * module again.
 */
public final class WallpaperHomeProvideFactory implements Factory<HotRankView> {
  private final HotRankModule module;

  public WallpaperHomeProvideFactory(HotRankModule module) {
    this.module = module;
  }

  @Override
  public HotRankView get() {
    return provideFromModule(module);
  }

  public static WallpaperHomeProvideFactory create(HotRankModule module) {
    return new WallpaperHomeProvideFactory(module);
  }

  public static HotRankView provideFromModule(HotRankModule module) {
    return provideChecked(module);
  }

  public static HotRankView provideChecked(HotRankModule module) {
    // A null view throws NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
