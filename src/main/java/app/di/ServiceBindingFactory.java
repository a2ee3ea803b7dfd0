/*
 * Supplies a SoundFragmentView by calling SoundFragmentModule.getRepository on each get() and
 * rejecting null. The factory stores only the module and caches nothing between calls.
 */
package app.di;

import app.sound.SoundFragmentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceBindingFactory implements Factory<SoundFragmentView> {
  private final SoundFragmentModule module;

  public ServiceBindingFactory(SoundFragmentModule module) {
    this.module = module;
  }

  public static ServiceBindingFactory create(SoundFragmentModule module) {
    return new ServiceBindingFactory(module);
  }

  public static SoundFragmentView provide(SoundFragmentModule instance) {
    return proxyServiceBinding(instance);
  }

  /**
   * Proxies {@link SoundFragmentModule#getRepository()}.
   */
  public static SoundFragmentView proxyServiceBinding(SoundFragmentModule instance) {
    // The NullPointerException thrown here carries this message, so a missing view shows at first
    // use, not at construction.
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundFragmentView get() {
    return provide(module);
  }
}
