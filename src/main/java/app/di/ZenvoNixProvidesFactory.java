package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zenvonix.ZenvoNixView;

/**
 * Supplies the ZenvoNixView held by ZenvoNixActivityModule, the same module
 * ZenvoNixActivityModelProvidesFactory takes. It is re-read on each get().
 */
public final class ZenvoNixProvidesFactory implements Factory<ZenvoNixView> {
  private final ZenvoNixActivityModule module;

  public ZenvoNixProvidesFactory(ZenvoNixActivityModule module) {
    this.module = module;
  }

  public static ZenvoNixProvidesFactory create(ZenvoNixActivityModule module) {
    return new ZenvoNixProvidesFactory(module);
  }

  public static ZenvoNixView provideFromModule(ZenvoNixActivityModule module) {
    return provide(module);
  }

  public static ZenvoNixView provide(ZenvoNixActivityModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZenvoNixView get() {
    return provideFromModule(module);
  }
}
