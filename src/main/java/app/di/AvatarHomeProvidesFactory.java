/*
 * Supplies the AvatarHomeView held by an AvatarHomeModule. get() goes through provideFromModule to
 * provide, which reads module.getDelegate() each time and passes it to Preconditions.checkNotNull.
 * A view left null in the module constructor therefore surfaces as a NullPointerException at
 * get(), not when the module is built.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import avatarhome.AvatarHomeView;

public final class AvatarHomeProvidesFactory implements Factory<AvatarHomeView> {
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
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarHomeView get() {
    return provideFromModule(module);
  }
}
