/*
 * Supplies the HotSearchView stored in a HotSearchModule, reading it through getDelegate each time
 * get() is called.
 */
package app.di;

import hotsearch.HotSearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotSearchServiceFactory implements Factory<HotSearchView> {
  private final HotSearchModule module;

  public HotSearchServiceFactory(HotSearchModule module) {
    this.module = module;
  }

  @Override
  public HotSearchView get() {
    return provideFromModule(module);
  }

  public static HotSearchServiceFactory create(HotSearchModule module) {
    return new HotSearchServiceFactory(module);
  }

  public static HotSearchView provideFromModule(HotSearchModule module) {
    return provideChecked(module);
  }

  /**
   * Turns a null view from the module into a NullPointerException with this message rather than
   * returning null.
   */
  public static HotSearchView provideChecked(HotSearchModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
