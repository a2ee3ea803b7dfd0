package app.di;

import com.android.theme.xiu.app.videolist.VideoListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import videolist.VideoListApi;

public final class VideoListModelFactory implements Factory<VideoListApi> {
  private final VideoListModule module;
  /**
   * Resolved only when a value is requested.
   */
  private final Provider<VideoListModel> modelProvider;

  public VideoListModelFactory(VideoListModule module, Provider<VideoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoListApi get() {
    return provide(module, modelProvider);
  }

  public static VideoListModelFactory create(VideoListModule module,
      Provider<VideoListModel> modelProvider) {
    return new VideoListModelFactory(module, modelProvider);
  }

  public static VideoListApi provide(VideoListModule instance,
      Provider<VideoListModel> modelProvider) {
    // Exactly one provider lookup per call.
    return provideNonNull(instance, modelProvider.get());
  }

  public static VideoListApi provideNonNull(VideoListModule instance, VideoListModel model) {
    // checkNotNull throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
