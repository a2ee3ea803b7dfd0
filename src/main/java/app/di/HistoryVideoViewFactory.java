/*
 * Returns the HistoryVideoView stored in a HistoryVideoModule. get() calls getDelegate, which
 * hands back the module's constructor argument, and a null there becomes a NullPointerException
 * here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import history.HistoryVideoView;

public final class HistoryVideoViewFactory implements Factory<HistoryVideoView> {
  private final HistoryVideoModule module;

  public HistoryVideoViewFactory(HistoryVideoModule module) {
    this.module = module;
  }

  public static HistoryVideoViewFactory create(HistoryVideoModule module) {
    return new HistoryVideoViewFactory(module);
  }

  public static HistoryVideoView provide(HistoryVideoModule instance) {
    return proxyDelegate(instance);
  }

  /**
   * Proxies {@link HistoryVideoModule#getDelegate()}.
   */
  public static HistoryVideoView proxyDelegate(HistoryVideoModule instance) {
    // A module built with a null view can still be created and passed to create; the failure comes
    // at the first get().
    return Preconditions.checkNotNull(instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistoryVideoView get() {
    return provide(module);
  }
}
