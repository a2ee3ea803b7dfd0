package app.di;

import si.b_2;
import si.d_2;
import useredit.UserInfoEditView;

/**
 * Supplies the UserInfoEditView held by the given UserInfoEditModule. get() reads
 * module.getDelegate() again each time.
 */
public final class ThemeProvidesFactory implements b_2<UserInfoEditView> {
  private final UserInfoEditModule module;

  public ThemeProvidesFactory(UserInfoEditModule module) {
    this.module = module;
  }

  public static ThemeProvidesFactory create(UserInfoEditModule module) {
    return new ThemeProvidesFactory(module);
  }

  public static UserInfoEditView provideFromModule(UserInfoEditModule module) {
    return provide(module);
  }

  public static UserInfoEditView provide(UserInfoEditModule module) {
    // A null delegate is passed on to d_2.b with the non-null message.
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoEditView get() {
    return provideFromModule(module);
  }
}
