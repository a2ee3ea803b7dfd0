package app.di;

import app.skinlist.VideoListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinListSetViewFactory implements Factory<VideoListView> {
  private final SkinListSetModule2 module;

  public SkinListSetViewFactory(SkinListSetModule2 module) {
    this.module = module;
  }

  @Override
  public VideoListView get() {
    return provide(module);
  }

  public static SkinListSetViewFactory create(SkinListSetModule2 module) {
    // Equivalent to the constructor; it keeps the module for later get() calls.
    return new SkinListSetViewFactory(module);
  }

  public static VideoListView provide(SkinListSetModule2 instance) {
    return provideNonNull(instance);
  }

  public static VideoListView provideNonNull(SkinListSetModule2 instance) {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
