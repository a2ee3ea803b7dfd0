/*
 * Supplies the VideoShowViewContract returned by VideoShowModule.getView, checked for null each
 * time get() runs.
 */
package app.di;

import app.wallpaper.videoshow.VideoShowViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoShowServiceFactory implements Factory<VideoShowViewContract> {
  private final VideoShowModule module;

  public VideoShowServiceFactory(VideoShowModule module) {
    this.module = module;
  }

  @Override
  public VideoShowViewContract get() {
    return provideFromModule(module);
  }

  public static VideoShowServiceFactory create(VideoShowModule module) {
    return new VideoShowServiceFactory(module);
  }

  public static VideoShowViewContract provideFromModule(VideoShowModule module) {
    return provideChecked(module);
  }

  /**
   * A null view from the module ends in a NullPointerException with this message rather than a
   * null return.
   */
  public static VideoShowViewContract provideChecked(VideoShowModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
