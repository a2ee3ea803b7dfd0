/*
 * Stores a LocalVideoViewContract for getDelegate and turns a LocalVideoModel into a
 * LocalVideoModelContract by returning the same object.
 */
package app.di;

import com.android.theme.xiu.app.localfile.video.LocalVideoModel;
import localvideo.LocalVideoModelContract;
import localvideo.LocalVideoViewContract;

public class LocalVideoModule {
  private LocalVideoViewContract delegate;

  public LocalVideoModule(LocalVideoViewContract delegate) {
    this.delegate = delegate;
  }

  /**
   * A null argument comes back as null, which LocalVideoPresenterFactory then rejects.
   */
  LocalVideoModelContract asContract(LocalVideoModel delegate) {
    return delegate;
  }

  LocalVideoViewContract getDelegate() {
    return delegate;
  }
}
