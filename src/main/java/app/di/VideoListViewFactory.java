package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import videolist.VideoListView;

public final class VideoListViewFactory implements Factory<VideoListView> {
  private final VideoListModule module;

  public VideoListViewFactory(VideoListModule module) {
    this.module = module;
  }

  @Override
  public VideoListView get() {
    return provide(module);
  }

  public static VideoListViewFactory create(VideoListModule module) {
    // Equivalent to the constructor.
    return new VideoListViewFactory(module);
  }

  public static VideoListView provide(VideoListModule instance) {
    return provideNonNull(instance);
  }

  public static VideoListView provideNonNull(VideoListModule instance) {
    // A null view raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
