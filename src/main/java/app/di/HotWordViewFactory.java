/*
 * Gives out the SearchVideoView from HotWordModule.getRepository, checked for null on every get();
 * the factory keeps only the module and holds no state of its own.
 */
package app.di;

import app.search.SearchVideoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotWordViewFactory implements Factory<SearchVideoView> {
  private final HotWordModule module;

  public HotWordViewFactory(HotWordModule module) {
    this.module = module;
  }

  public static HotWordViewFactory create(HotWordModule module) {
    return new HotWordViewFactory(module);
  }

  public static SearchVideoView provide(HotWordModule instance) {
    return proxyViewBinding(instance);
  }

  /**
   * Proxies {@link HotWordModule#getRepository()}.
   */
  public static SearchVideoView proxyViewBinding(HotWordModule instance) {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchVideoView get() {
    return provide(module);
  }
}
