package app.di;

import si.b_2;
import si.d_2;
import avatarhome.AvatarHomeView;

/**
 * Supplies the AvatarHomeView held by AvatarHomeModule, the module AvatarHomeModelProvidesFactory
 * also takes. It is re-read on every get().
 */
public final class AvatarHomeProvidesFactory implements b_2<AvatarHomeView> {
  private final AvatarHomeModule module;

  public AvatarHomeProvidesFactory(AvatarHomeModule module) {
    this.module = module;
  }

  public static AvatarHomeProvidesFactory create(AvatarHomeModule module) {
    return new AvatarHomeProvidesFactory(module);
  }

  public static AvatarHomeView provideFromModule(AvatarHomeModule module) {
    return provide(module);
  }

  public static AvatarHomeView provide(AvatarHomeModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarHomeView get() {
    return provideFromModule(module);
  }
}
