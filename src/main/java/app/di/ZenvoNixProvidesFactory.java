package app.di;

import si.b_2;
import si.d_2;
import zenvonix.ZenvoNixView;

/**
 * Supplies the ZenvoNixView held by ZenvoNixActivityModule, the same module
 * ZenvoNixActivityModelProvidesFactory takes. It is re-read on each get().
 */
public final class ZenvoNixProvidesFactory implements b_2<ZenvoNixView> {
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
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZenvoNixView get() {
    return provideFromModule(module);
  }
}
