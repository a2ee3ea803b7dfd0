/*
 * Supplies a VideoShowModelContract: get() pulls a VideoShowModel from the provider, passes it to
 * VideoShowModule.bindModel and throws a NullPointerException if that returns null. The static
 * helpers split these steps so each can be used without building the factory.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowModel;
import app.wallpaper.videoshow.VideoShowModelContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoShowProvideFactory implements Factory<VideoShowModelContract> {
  private final VideoShowModule module;

  private final Provider<VideoShowModel> provider;

  public VideoShowProvideFactory(VideoShowModule module, Provider<VideoShowModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VideoShowModelContract get() {
    return provideFromProvider(module, provider);
  }

  public static VideoShowProvideFactory create(VideoShowModule module, Provider<VideoShowModel> provider) {
    return new VideoShowProvideFactory(module, provider);
  }

  /**
   * Fetches exactly one model from the provider per call and keeps nothing, so every get() repeats
   * the fetch.
   */
  public static VideoShowModelContract provideFromProvider(VideoShowModule module, Provider<VideoShowModel> provider) {
    return provideChecked(module, provider.get());
  }

  public static VideoShowModelContract provideChecked(VideoShowModule module, VideoShowModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
