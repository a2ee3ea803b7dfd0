package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import editcontract.PermissionUtil;

/**
 * Supplies the PermissionUtil held by the given UserInfoEditModule. get() reads
 * module.getDelegate() again each time.
 */
public final class ThemeProvidesFactory implements Factory<PermissionUtil> {
  private final UserInfoEditModule module;

  public ThemeProvidesFactory(UserInfoEditModule module) {
    this.module = module;
  }

  public static ThemeProvidesFactory create(UserInfoEditModule module) {
    return new ThemeProvidesFactory(module);
  }

  public static PermissionUtil provideFromModule(UserInfoEditModule module) {
    return provide(module);
  }

  public static PermissionUtil provide(UserInfoEditModule module) {
    // A null delegate is passed on to Preconditions.b with the non-null message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionUtil get() {
    return provideFromModule(module);
  }
}
