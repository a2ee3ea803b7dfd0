package app.di;

import app.skinlist.VideoListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinListSetViewBaseFactory implements Factory<VideoListView> {
  /**
   * Typed as SkinListSetModule, unlike SkinListSetViewFactory, which reads the same view type from
   * SkinListSetModule2.
   */
  private final SkinListSetModule module;

  public SkinListSetViewBaseFactory(SkinListSetModule module) {
    this.module = module;
  }

  @Override
  public VideoListView get() {
    return provide(module);
  }

  public static SkinListSetViewBaseFactory create(SkinListSetModule module) {
    return new SkinListSetViewBaseFactory(module);
  }

  public static VideoListView provide(SkinListSetModule instance) {
    return provideNonNull(instance);
  }

  public static VideoListView provideNonNull(SkinListSetModule instance) {
    // Throws a NullPointerException with this message if getView returns null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
