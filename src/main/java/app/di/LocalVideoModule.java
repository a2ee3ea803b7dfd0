package app.di;

import com.android.theme.xiu.app.localfile.video.LocalVideoModel;
import localvideo.LocalVideoModelContract;
import localvideo.LocalVideoView;

public class LocalVideoModule {
  private LocalVideoView delegate;

  public LocalVideoModule(LocalVideoView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the model itself under the LocalVideoModelContract type. A null argument is returned
   * as null.
   */
  LocalVideoModelContract asContract(LocalVideoModel delegate) {
    return delegate;
  }

  LocalVideoView getDelegate() {
    return delegate;
  }
}
