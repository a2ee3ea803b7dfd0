/*
 * Supplies a FunnyHomeViewContract taken from FunnyHomeModule.getRepository and checked for null
 * on each get(). The factory holds only the module, so every call reads it again and nothing is
 * cached.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import funny.home.di.FunnyHomeViewContract;

public final class ModuleBindingFactory
  implements Factory<FunnyHomeViewContract> {
  private final FunnyHomeModule module;

  public ModuleBindingFactory(FunnyHomeModule module) {
    this.module = module;
  }

  public static ModuleBindingFactory create(FunnyHomeModule module) {
    return new ModuleBindingFactory(module);
  }

  public static FunnyHomeViewContract provide(FunnyHomeModule instance) {
    return proxyModuleBinding(instance);
  }

  /**
   * Proxies {@link FunnyHomeModule#getRepository()}.
   */
  public static FunnyHomeViewContract proxyModuleBinding(FunnyHomeModule instance) {
    // A null from getRepository throws NullPointerException with this message at get() time.
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FunnyHomeViewContract get() {
    return provide(module);
  }
}
