/*
 * Returns the SoundMainView held by a SoundMainModule, that is the module's constructor argument,
 * after a null check on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sound.di.SoundMainView;

public final class SoundMainViewFactory implements Factory<SoundMainView> {
  private final SoundMainModule module;

  public SoundMainViewFactory(SoundMainModule module) {
    this.module = module;
  }

  public static SoundMainViewFactory create(SoundMainModule module) {
    return new SoundMainViewFactory(module);
  }

  public static SoundMainView provide(SoundMainModule instance) {
    return proxyDelegate(instance);
  }

  /**
   * Proxies {@link SoundMainModule#getDelegate()}.
   */
  public static SoundMainView proxyDelegate(SoundMainModule instance) {
    // A null value throws NullPointerException with this message when get() runs, not when the
    // factory is built.
    return Preconditions.checkNotNull(instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundMainView get() {
    return provide(module);
  }
}
