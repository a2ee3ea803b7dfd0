/*
 * Keeps a HistoryVideoView, set once by the constructor, for getDelegate, and asContract returns a
 * HistoryVideoModel as HistoryVideoRepository without wrapping it, so a null model comes back as
 * null.
 */
package app.di;

import com.android.theme.xiu.app.history.HistoryVideoModel;
import history.HistoryVideoRepository;
import history.HistoryVideoView;

public class HistoryVideoModule {
  private HistoryVideoView delegate;

  public HistoryVideoModule(HistoryVideoView delegate) {
    this.delegate = delegate;
  }

  HistoryVideoRepository asContract(HistoryVideoModel delegate) {
    return delegate;
  }

  HistoryVideoView getDelegate() {
    return delegate;
  }
}
